/*
 * Wraps a layout rooted in a ConstraintLayout that has one required image view. inflate builds the
 * tree and delegates to bind, which finds that image by ID and stores it beside the root.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemShareHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView mImgShareImage;

  private ItemShareHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mImgShareImage) {
    this.rootView = rootView;
    this.mImgShareImage = mImgShareImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so bind always gets the inflated root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.Z1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareHolderBinding bind(@NonNull View rootView) {
    int id;
    // If the image view is absent, the break skips the return and falls through to the throw, with
    // id still set to R.id.S5.
    missingId: {
      id = R.id.S5;
      AppCompatImageView mImgShareImage = ViewBindings.findChildViewById(rootView, id);
      if (mImgShareImage == null) {
        break missingId;
      }

      return new ItemShareHolderBinding((ConstraintLayout) rootView, mImgShareImage);
    }
    // The message uses the resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
