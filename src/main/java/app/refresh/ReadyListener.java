/*
 * Callback interface that receives a non-null RefreshLayout through onReady.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface ReadyListener {

    void onReady(@NonNull RefreshLayout event);
}
