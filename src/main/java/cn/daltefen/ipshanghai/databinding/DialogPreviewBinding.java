/*
 * Binds the views of the dialog_preview layout. inflate builds the layout, and bind resolves the
 * banner, the save icon and the number text under its LinearLayout root, failing on the first one
 * that is absent. The root is exposed twice, through getRoot and through the public root field,
 * and both are the same object.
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

import cn.bratetia.android.library.banner2.Banner;
import cn.daltefen.ipshanghai.R;

public final class DialogPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerPreview;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvNumber;

  private DialogPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerPreview, @NonNull ImageView ivSave, @NonNull LinearLayout root,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.bannerPreview = bannerPreview;
    this.ivSave = ivSave;
    this.root = root;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps root as the inflated layout rather than parent. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Checks run in the order banner, save icon, number text. Each break jumps to the throw below
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.bannerPreview;
      Banner bannerPreview = ViewBindings.findChildViewById(rootView, id);
      if (bannerPreview == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      // The root needs no lookup. This cast throws ClassCastException if the layout root is not a
      // LinearLayout, but only after the banner and icon were found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new DialogPreviewBinding((LinearLayout) rootView, bannerPreview, ivSave, root,
          tvNumber);
    }
    // For example, with the banner and icon present but no number text, id is tvNumber and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
