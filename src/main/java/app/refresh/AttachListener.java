package app.refresh;

import androidx.annotation.NonNull;

import api.RefreshEvent;

public interface AttachListener {

    /**
     * Receives the event, which is never null.
     */
    void onAttach(@NonNull RefreshEvent event);
}
