/*
 * Callback interface that receives a non-null RefreshLayout through onAttach.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface AttachListener {

    void onAttach(@NonNull RefreshLayout event);
}
