package app.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import api.RefreshEvent;
import api.StyleIdSourceExtended;

public interface HeaderCreator {

    /**
     * Never returns null. The context and event are both required.
     */
    @NonNull
    StyleIdSourceExtended createHeader(@NonNull Context context, @NonNull RefreshEvent event);
}
