/*
 * Binds R.layout.z1, a ConstraintLayout item with a cover image and two text views. bind uses the
 * root itself as container, then looks up the image, the author text and the title text in that
 * order. It throws a NullPointerException naming the first id not found, so a returned binding
 * always has every field set. The getter aliases return the same instances as the public fields,
 * so callers may use either path.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeNewsCollectionHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root view itself, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ShapeableImageView img;

    @NonNull
    public final AppCompatTextView textAuthor;

    @NonNull
    public final AppCompatTextView textTitle;

    private ItemHomeNewsCollectionHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mClNewsContainer, @NonNull ShapeableImageView mImgNewsCover,
            @NonNull AppCompatTextView mTxtNewsAuthor, @NonNull AppCompatTextView mTxtNewsTitle) {
        this.rootView = rootView;
        this.container = mClNewsContainer;
        this.img = mImgNewsCover;
        this.textAuthor = mTxtNewsAuthor;
        this.textTitle = mTxtNewsTitle;
    }

    // The names the news card holder reads these views under.
    public ShapeableImageView getMImgNewsCover() { return img; }
    /**
     * Returns the textTitle field, the view found under R.id.u7, as getAuthor returns textAuthor
     * from R.id.t7.
     */
    public AppCompatTextView getTitle() { return textTitle; }
    public AppCompatTextView getAuthor() { return textAuthor; }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeNewsCollectionHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeNewsCollectionHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for LayoutParams only. addView attaches the root when asked, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.z1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeNewsCollectionHolderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // Cast before any id is assigned, so a root of another type fails with
            // ClassCastException before any lookup.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.M5;
            ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // Example: if the image under R.id.M5 exists but nothing has R.id.t7, the block breaks
            // here with id set to R.id.t7, and the title is never searched for.
            id = R.id.t7;
            AppCompatTextView textAuthor = ViewBindings.findChildViewById(rootView, id);
            if (textAuthor == null) {
                break missingId;
            }

            id = R.id.u7;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as container; both are
            // the same object.
            return new ItemHomeNewsCollectionHolderBinding((ConstraintLayout) rootView, container,
                    img, textAuthor, textTitle);
        }
        // id holds the last id assigned before the break, which is the first of M5, t7 and u7
        // whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
