/*
 * Binds a layout rooted in a LinearLayout to an image view and a text view, failing fast with a
 * NullPointerException if either is absent. It looks up the same two ids as
 * ItemCommentEmptyLowBinding and differs only in the layout it inflates. Both layouts must
 * therefore keep those ids for either binding to work.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemCommentEmptyHighBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView noneText;

    private ItemCommentEmptyHighBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
                                        @NonNull TextView noneText) {
        this.rootView = rootView;
        this.image = image;
        this.noneText = noneText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentEmptyHighBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentEmptyHighBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // No attachment happens during inflation, so bind always gets the layout root; addView
        // attaches it afterwards when requested.
        View root = inflater.inflate(R.layout.d1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentEmptyHighBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // The image is checked first, so when both are missing this id is the one named.
            id = R.id.h0;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.i0;
            TextView noneText = ViewBindings.findChildViewById(rootView, id);
            if (noneText == null) {
                break missingId;
            }

            // The LinearLayout cast runs last, after both children were found.
            return new ItemCommentEmptyHighBinding((LinearLayout) rootView, image, noneText);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
