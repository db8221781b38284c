package app.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import api.RefreshEvent;

public interface LayoutInitializer {

    /**
     * Returns nothing, so any effect comes from working on the arguments.
     */
    void initializeLayout(@NonNull Context context, @NonNull RefreshEvent event);
}
