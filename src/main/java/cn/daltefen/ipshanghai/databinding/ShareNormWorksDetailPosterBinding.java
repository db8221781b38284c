/*
 * Binds a share poster layout whose CardView root holds a QR code image, a rounded share cover, a
 * share icon, an author name and a share title. Both inflate overloads create the root detached,
 * attach it only when asked, and pass it to bind. bind looks up the five ids in order and stops at
 * the first missing one to throw its resource name. Otherwise it hands the found views to the
 * private constructor, which stores them in public final fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.CustomRoundAngleImageView;

public final class ShareNormWorksDetailPosterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final CustomRoundAngleImageView shareCover;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final AppCompatTextView authorName;

  @NonNull
  public final TextView shareTitle;

  /**
   * Arguments arrive in id lookup order and are stored in fields without the iv and tv parts.
   * Their types must match the lookups in bind, where tv_author_name is an AppCompatTextView and
   * iv_share_cover a CustomRoundAngleImageView.
   */
  private ShareNormWorksDetailPosterBinding(@NonNull CardView rootView,
      @NonNull ImageView ivQrCode, @NonNull CustomRoundAngleImageView ivShareCover,
      @NonNull ImageView ivShareIcon, @NonNull AppCompatTextView tvAuthorName,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.qrCode = ivQrCode;
    this.shareCover = ivShareCover;
    this.shareIcon = ivShareIcon;
    this.authorName = tvAuthorName;
    this.shareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareNormWorksDetailPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.share_norm_works_detail_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareNormWorksDetailPosterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if iv_qr_code and iv_share_cover exist but iv_share_icon does not, id holds
    // R.id.iv_share_icon at the break, and the two text views are never searched for.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_share_cover;
      CustomRoundAngleImageView ivShareCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCover == null) {
        break missingId;
      }

      id = R.id.iv_share_icon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      AppCompatTextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The CardView cast ties the binding to this layout's root type; a different root throws
      // ClassCastException rather than the missing-view error.
      return new ShareNormWorksDetailPosterBinding((CardView) rootView, ivQrCode, ivShareCover,
          ivShareIcon, tvAuthorName, tvShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShareNormWorksDetailPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
