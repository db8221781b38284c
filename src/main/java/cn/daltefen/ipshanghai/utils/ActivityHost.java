/*
 * Contract through which code drives a host's loading state and closing callbacks and obtains its
 * non-null Activity.
 */
package cn.daltefen.ipshanghai.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ActivityHost {
    void setLoading(boolean isLoading);

    void onDismiss();

    void onFinish();

    @NonNull Activity getActivity();
}
