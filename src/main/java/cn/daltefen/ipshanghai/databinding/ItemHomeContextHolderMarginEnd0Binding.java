/*
 * Binds R.layout.u1, a LinearLayout holding a RecyclerView and a header view. bind finds the
 * RecyclerView, then finds the header and binds it with
 * ItemHomeContextHolderChildHeaderBinding.bind, so the header's views are reached through a nested
 * binding. A missing RecyclerView or header is reported here by its id. A header lacking its own
 * children throws from the nested bind with the inner id instead.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemHomeContextHolderMarginEnd0Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView homeRecycler;

    /**
     * Nested binding whose getRoot is the view found under R.id.x6.
     */
    @NonNull
    public final ItemHomeContextHolderChildHeaderBinding newsContainerHeader;

    private ItemHomeContextHolderMarginEnd0Binding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView mHomeRecycler,
            @NonNull ItemHomeContextHolderChildHeaderBinding mNewsContainerHeader) {
        this.rootView = rootView;
        this.homeRecycler = mHomeRecycler;
        this.newsContainerHeader = mNewsContainerHeader;
    }

    // The name the news row of the home feed reads its list under.
    public RecyclerView getRecycler() { return homeRecycler; }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeContextHolderMarginEnd0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeContextHolderMarginEnd0Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for LayoutParams only; addView attaches the root when asked, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.u1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeContextHolderMarginEnd0Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // The RecyclerView is checked first, so if both it and the header are missing, the
            // message names R.id.w5.
            id = R.id.w5;
            RecyclerView homeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (homeRecycler == null) {
                break missingId;
            }

            id = R.id.x6;
            // Taken as a plain View because the nested bind does the typed checks and casts it to
            // ConstraintLayout.
            View newsContainerHeader = ViewBindings.findChildViewById(rootView, id);
            if (newsContainerHeader == null) {
                break missingId;
            }
            // A failure inside this call propagates unchanged rather than through the missingId
            // label, so its message names the header's child id, not R.id.x6.
            ItemHomeContextHolderChildHeaderBinding binding__newsContainerHeader = ItemHomeContextHolderChildHeaderBinding.bind(newsContainerHeader);

            // The root is cast to LinearLayout only after both lookups succeed, so a wrong root
            // type shows up as ClassCastException only when both children exist.
            return new ItemHomeContextHolderMarginEnd0Binding((LinearLayout) rootView, homeRecycler,
                    binding__newsContainerHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
