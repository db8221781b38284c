/*
 * Wraps the dialog fragment layout, whose root is a CardView, in a ViewBinding. Both inflate
 * overloads inflate the layout and hand the view to bind. The one-argument overload passes no
 * parent and no attach. bind casts the view and exposes it through both rootView and getRoot.
 */
package cn.bratetia.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.bratetia.android.base.R;

public final class BaseDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final CardView root;
    @NonNull
    public final CardView rootView;

    private BaseDialogFragmentBinding(@NonNull CardView rootView) {
        this.root = rootView;
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.root;
    }

    @NonNull
    public static BaseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params.
        // Attaching is done afterwards by addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialogFragmentLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseDialogFragmentBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // A root that is not a CardView fails here with ClassCastException.
            CardView rootView2 = (CardView) rootView;
            return new BaseDialogFragmentBinding(rootView2);
        }
        throw new NullPointerException("rootView");
    }
}
