/*
 * Binds a card layout (R.layout.k1, with a ConstraintLayout root) to one ImageView found by ID,
 * and also exposes the root as scaleParent. inflate loads the layout and passes the root to bind.
 * bind finds the image first and casts the root only afterwards, so a missing image is reported by
 * name before the root type is ever checked.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemDailyCardHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * The same object as getRoot(): bind assigns the cast root view here, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout scaleParent;

  private ItemDailyCardHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout scaleParent) {
    this.rootView = rootView;
    this.image = image;
    this.scaleParent = scaleParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyCardHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyCardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added to parent by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.k1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyCardHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.T1;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast runs only after the image is found; a root of another type throws
      // ClassCastException.
      ConstraintLayout scaleParent = (ConstraintLayout) rootView;

      return new ItemDailyCardHolderBinding((ConstraintLayout) rootView, image, scaleParent);
    }
    // Reachable only when the R.id.T1 lookup fails, since that is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
