/*
 * Binds the personal poster layout. inflate builds it from R.layout.layout_personal_poster, and
 * bind finds the QR code image, the user head image and the author text by id and returns them
 * with the FrameLayout root. A missing child makes bind throw with the name of the first id not
 * found.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutPersonalPosterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgQrCode;

  @NonNull
  public final ImageView imgUserHead;

  @NonNull
  public final AppCompatTextView textAuthor;

  private LayoutPersonalPosterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgQrCode, @NonNull ImageView imgUserHead,
      @NonNull AppCompatTextView textAuthor) {
    this.rootView = rootView;
    this.imgQrCode = imgQrCode;
    this.imgUserHead = imgUserHead;
    this.textAuthor = textAuthor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout attributes resolve against the parent while
    // still returning the root. addView below then attaches it, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_personal_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is imgQrCode, imgUserHead, textAuthor. If imgUserHead is absent, id is left at
    // R.id.imgUserHead and textAuthor is not searched.
    missingId: {
      id = R.id.imgQrCode;
      AppCompatImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.imgUserHead;
      ImageView imgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.textAuthor;
      AppCompatTextView textAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textAuthor == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind throws ClassCastException when given a
      // view that is not a FrameLayout.
      return new LayoutPersonalPosterBinding((FrameLayout) rootView, imgQrCode, imgUserHead,
          textAuthor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
