/*
 * Wraps R.layout.w1 without binding any child view, giving typed access to its ConstraintLayout
 * root through getRoot.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.daltefen.ipshanghai.R;

public final class ItemHomeFragmnetBannerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemHomeFragmnetBannerLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeFragmnetBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeFragmnetBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind gets the new root rather than the parent. addView
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.w1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeFragmnetBannerLayoutBinding bind(@NonNull View rootView) {
        // The null check runs before the cast. A non-null root of another class passes it and then
        // fails with ClassCastException on the return line.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemHomeFragmnetBannerLayoutBinding((ConstraintLayout) rootView);
    }
}
