/*
 * Binds R.layout.y1, whose CardView root wraps one RecyclerView found by id. inflate builds the
 * tree and bind returns the binding, or throws a NullPointerException with the resource name when
 * the RecyclerView is absent, so highlight is non-null on every instance.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemHomeHighlightHolderBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Found below the CardView under R.id.u5, never the root itself.
     */
    @NonNull
    public final RecyclerView highlight;

    private ItemHomeHighlightHolderBinding(@NonNull CardView rootView,
            @NonNull RecyclerView mHomeHighlight) {
        this.rootView = rootView;
        this.highlight = mHomeHighlight;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeHighlightHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeHighlightHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the inflated CardView. addView attaches
        // it when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.y1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeHighlightHolderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the view if it is missing.
        int id;
        missingId: {
            id = R.id.u5;
            // The only lookup, so any missing-view failure names R.id.u5.
            RecyclerView highlight = ViewBindings.findChildViewById(rootView, id);
            if (highlight == null) {
                break missingId;
            }

            // The root is cast to CardView only after the RecyclerView is found; a different root
            // type fails here with ClassCastException.
            return new ItemHomeHighlightHolderBinding((CardView) rootView, highlight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
