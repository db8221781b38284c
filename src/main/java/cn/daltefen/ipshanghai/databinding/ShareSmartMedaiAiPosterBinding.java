/*
 * Binds layout d4's two ImageView children to typed fields under a LinearLayout root. inflate
 * builds the tree and passes it to bind, which looks up ivQrCode and then ivShareCover and throws
 * a NullPointerException naming the first ID it cannot find.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ShareSmartMedaiAiPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivShareCover;

  private ShareSmartMedaiAiPosterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivShareCover) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.ivShareCover = ivShareCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSmartMedaiAiPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSmartMedaiAiPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d4, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSmartMedaiAiPosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.M2 is also the ID that the daily-sign and works-detail bindings in this package use
      // for their ivQrCode.
      id = R.id.M2;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.U2;
      ImageView ivShareCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCover == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ShareSmartMedaiAiPosterBinding((LinearLayout) rootView, ivQrCode, ivShareCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
