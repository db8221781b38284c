/*
 * Wraps R.layout.v1 without binding any child view, so the binding only gives access to the
 * inflated root through getRoot.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.daltefen.ipshanghai.R;

public final class ItemHomeContextRecommendDistancBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItemHomeContextRecommendDistancBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeContextRecommendDistancBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeContextRecommendDistancBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for LayoutParams only. addView below attaches the root when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeContextRecommendDistancBinding bind(@NonNull View rootView) {
        // With no child lookups to fail first, this explicit check is the only validation. The
        // root is kept as a plain View without a cast, so any view type is accepted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemHomeContextRecommendDistancBinding(rootView);
    }
}
