package app.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import api.Footer;
import api.RefreshEvent;

public interface FooterCreator {

    /**
     * Never returns null. The context and event are both required.
     */
    @NonNull
    Footer createFooter(@NonNull Context context, @NonNull RefreshEvent event);
}
