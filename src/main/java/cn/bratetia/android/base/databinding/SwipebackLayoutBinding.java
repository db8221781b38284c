/*
 * Wraps the swipe-back layout, whose root is a SwipeLayout, in a ViewBinding. Both inflate
 * overloads inflate the layout and hand the view to bind. The one-argument overload passes no
 * parent and no attach. bind casts the view and exposes it through both rootView and getRoot.
 */
package cn.bratetia.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bratetia.android.base.R;
import cn.bratetia.android.compat.activity.swipe.SwipeLayout;

public final class SwipebackLayoutBinding implements ViewBinding {
    @NonNull
    private final SwipeLayout root;
    @NonNull
    public final SwipeLayout rootView;

    private SwipebackLayoutBinding(@NonNull SwipeLayout rootView) {
        this.root = rootView;
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public SwipeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params.
        // Attaching is done afterwards by addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.swipebackLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipebackLayoutBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // A root that is not a SwipeLayout fails here with ClassCastException.
            SwipeLayout rootView2 = (SwipeLayout) rootView;
            return new SwipebackLayoutBinding(rootView2);
        }
        throw new NullPointerException("rootView");
    }
}
