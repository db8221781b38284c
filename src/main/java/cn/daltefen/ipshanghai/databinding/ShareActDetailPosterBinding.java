/*
 * Binds a share poster layout with a blurred cover image, a rounded cover image, a QR code image,
 * a description and a title. inflate creates the ConstraintLayout root detached, attaches it only
 * on request, and hands it to bind. bind looks up the five ids in a fixed order and keeps each
 * view in a local named after its id. It passes them to the private constructor, which stores them
 * in shorter public fields without the iv and tv parts.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.CustomRoundAngleImageView;

public final class ShareActDetailPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurCover;

  @NonNull
  public final CustomRoundAngleImageView cover;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView title;

  /**
   * The parameter order differs from the field declaration order: the QR code image comes before
   * the description and the title. Arguments must follow this list, not the field list.
   */
  private ShareActDetailPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBlurCover, @NonNull CustomRoundAngleImageView ivCover,
      @NonNull ImageView ivQrCode, @NonNull AppCompatTextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurCover = ivBlurCover;
    this.cover = ivCover;
    this.qrCode = ivQrCode;
    this.desc = tvDesc;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareActDetailPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.share_act_detail_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareActDetailPosterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if iv_blur_cover and iv_cover are found but iv_qr_code is absent, id is
    // R.id.iv_qr_code at the break, so tv_desc and tv_title are never looked up.
    missingId: {
      id = R.id.iv_blur_cover;
      ImageView ivBlurCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CustomRoundAngleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ShareActDetailPosterBinding((ConstraintLayout) rootView, ivBlurCover, ivCover,
          ivQrCode, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShareActDetailPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
