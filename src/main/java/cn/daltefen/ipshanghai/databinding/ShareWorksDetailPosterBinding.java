/*
 * Binds the seven views of layout e4 to typed fields under a ConstraintLayout root. inflate
 * creates the tree and passes it to bind, which checks the seven IDs in declaration order and
 * throws a NullPointerException naming the first one absent. A caller therefore gets either every
 * field filled or no binding at all. ivCover is typed as the app's CustomRoundAngleImageView, so
 * the view under that ID must be of that class.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.CustomRoundAngleImageView;

public final class ShareWorksDetailPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBlurCover;

  /**
   * Typed as CustomRoundAngleImageView rather than ImageView, so callers can use that widget's own
   * methods without casting.
   */
  @NonNull
  public final CustomRoundAngleImageView ivCover;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivShareIcon;

  /**
   * A container, not a text view; tvAuthorName is bound separately.
   */
  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final AppCompatTextView tvAuthorName;

  @NonNull
  public final TextView tvTitle;

  private ShareWorksDetailPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBlurCover, @NonNull CustomRoundAngleImageView ivCover,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivShareIcon,
      @NonNull LinearLayout llUsername, @NonNull AppCompatTextView tvAuthorName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBlurCover = ivBlurCover;
    this.ivCover = ivCover;
    this.ivQrCode = ivQrCode;
    this.ivShareIcon = ivShareIcon;
    this.llUsername = llUsername;
    this.tvAuthorName = tvAuthorName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareWorksDetailPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareWorksDetailPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; the parent only supplies LayoutParams, and the attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.e4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareWorksDetailPosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.s2;
      ImageView ivBlurCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurCover == null) {
        break missingId;
      }

      id = R.id.B2;
      // The same ID, B2, is bound as a plain ImageView in ShareScreenDailySignBinding; here the
      // declared type requires a CustomRoundAngleImageView, or the assignment throws
      // ClassCastException.
      CustomRoundAngleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.M2;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.V2;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.W3;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.qa;
      AppCompatTextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.Ob;
      // Declared as TextView, so a TextView or any subclass of it under Ob passes.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups have passed.
      return new ShareWorksDetailPosterBinding((ConstraintLayout) rootView, ivBlurCover, ivCover,
          ivQrCode, ivShareIcon, llUsername, tvAuthorName, tvTitle);
    }
    // Reached on the first missing view; id still holds that view's ID when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
