/*
 * Receives the RefreshLayout together with its previous and new RefreshState on each state change.
 */
package app.refresh;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface ViewStateListener {

    /**
     * Marked for library, library-group and subclass use only, so lint flags calls from other
     * code.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout event,
                        @NonNull RefreshState oldState,
                        @NonNull RefreshState newState);
}
