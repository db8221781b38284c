/*
 * Binds header layout R.layout.t1, whose ConstraintLayout root holds an image and a text view
 * found by id. bind treats the root itself as container, looks up the two children in order, and
 * either returns a fully set binding or throws a NullPointerException naming the missing id.
 * ItemHomeContextHolderMarginEnd0Binding also runs this bind on a header view found inside its own
 * layout, so these checks apply there as well.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemHomeContextHolderChildHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root view itself, the same object getRoot returns, not a separate child.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView more;

    @NonNull
    public final AppCompatTextView title;

    private ItemHomeContextHolderChildHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mClHomeContextContainer, @NonNull AppCompatImageView mImgHomeContextMore,
            @NonNull AppCompatTextView mTxtHomeContextTitle) {
        this.rootView = rootView;
        this.container = mClHomeContextContainer;
        this.more = mImgHomeContextMore;
        this.title = mTxtHomeContextTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeContextHolderChildHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeContextHolderChildHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the inflated root, not the parent. parent
        // only supplies LayoutParams, and addView below attaches the root when asked.
        View root = inflater.inflate(R.layout.t1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeContextHolderChildHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // The cast comes before any id is assigned, so a root of another type fails with
            // ClassCastException and never reaches the message below.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.J5;
            AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.n7;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemHomeContextHolderChildHeaderBinding((ConstraintLayout) rootView,
                    container, more, title);
        }
        // id is R.id.J5 if the image is missing, otherwise R.id.n7 for the title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
