/*
 * Hook that receives a Context and a RefreshLayout to configure the layout, returning nothing.
 */
package app.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface LayoutInitializer {

    void initializeLayout(@NonNull Context context, @NonNull RefreshLayout event);
}
