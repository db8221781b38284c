/*
 * Factory callback that builds a RefreshHeader from a Context and a RefreshLayout; both arguments
 * and the result are non-null.
 */
package app.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface HeaderCreator {

    @NonNull
    RefreshHeader createHeader(@NonNull Context context, @NonNull RefreshLayout event);
}
