/*
 * Contract an activity implements: it must supply a layout resource id and a state-saving hook,
 * plus onCreateCompat, which does nothing unless it is overridden.
 */
package cn.bratetia.android.compat.activity;

import android.os.Bundle;

import androidx.annotation.LayoutRes;

import annotations.NonNull2;
import annotations.Nullable2;

public interface ActivityCallback {

    default void onCreateCompat(@Nullable2 Bundle savedInstanceState) {
    }

    @LayoutRes
    int getLayoutResId();

    void onSaveState(@Nullable2 Bundle outState);

    final class Helper {
        public static void prepare(@NonNull2 ActivityCallback callback, @Nullable2 Bundle bundle) {
        }
    }
}
