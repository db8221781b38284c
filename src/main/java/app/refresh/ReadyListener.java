package app.refresh;

import androidx.annotation.NonNull;

import api.RefreshEvent;

public interface ReadyListener {

    /**
     * Receives the event, which is never null.
     */
    void onReady(@NonNull RefreshEvent event);
}
