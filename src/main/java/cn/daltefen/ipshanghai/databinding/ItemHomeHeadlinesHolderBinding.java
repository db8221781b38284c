/*
 * Binds R.layout.x1, a LinearLayout whose one required child is a Banner found by id. bind returns
 * a binding holding the root and that Banner, or throws a NullPointerException naming the Banner's
 * resource when it is absent. The headlines field and getBanner give the same instance.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.library.banner2.Banner;
import cn.daltefen.ipshanghai.R;

public final class ItemHomeHeadlinesHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner headlines;

    private ItemHomeHeadlinesHolderBinding(@NonNull LinearLayout rootView,
            @NonNull Banner mHomeBanner) {
        this.rootView = rootView;
        this.headlines = mHomeBanner;
    }

    // The name the headline holder and the home screen read the carousel under.
    public Banner getBanner() { return headlines; }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeHeadlinesHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeHeadlinesHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for LayoutParams only. addView attaches the root when asked, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.x1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeHeadlinesHolderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the view if it is missing.
        int id;
        missingId: {
            // This is the only lookup, so every failure reported by this method names R.id.t5.
            id = R.id.t5;
            Banner headlines = ViewBindings.findChildViewById(rootView, id);
            if (headlines == null) {
                break missingId;
            }

            // The cast follows the lookup, so a root that contains the Banner but is not a
            // LinearLayout fails with ClassCastException rather than the missing-view message.
            return new ItemHomeHeadlinesHolderBinding((LinearLayout) rootView, headlines);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
