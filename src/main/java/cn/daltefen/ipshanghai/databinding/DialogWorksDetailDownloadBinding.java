/*
 * Binds the views of the dialog_works_detail_download layout under a ConstraintLayout root. The
 * views are an icon, a Lottie download animation, a message, a progress bar with its percentage
 * text, a divider and two text buttons. inflate builds the layout and hands its root to bind,
 * which resolves all eight children before the constructor runs. The constructor's parameter names
 * do not match the public fields, so its argument order is the only link between what bind found
 * and where it is stored.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogWorksDetailDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the vDivider id satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final LottieAnimationView lavDownload;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final AppCompatTextView mNegativeBtn;

  @NonNull
  public final AppCompatTextView mPositiveBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPercent;

  private DialogWorksDetailDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LottieAnimationView downloadAnimation,
      @NonNull ImageView iconImage, @NonNull TextView messageText,
      @NonNull AppCompatTextView negativeButton, @NonNull AppCompatTextView positiveButton,
      @NonNull ProgressBar progressBar, @NonNull TextView progressNumText) {
    this.rootView = rootView;
    this.vDivider = divider;
    this.lavDownload = downloadAnimation;
    this.ivIcon = iconImage;
    this.tvMessage = messageText;
    this.mNegativeBtn = negativeButton;
    this.mPositiveBtn = positiveButton;
    this.progressBar = progressBar;
    this.tvPercent = progressNumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorksDetailDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorksDetailDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflating, so bind always receives the layout itself.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_works_detail_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorksDetailDownloadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookups follow the order of the layout ids, not the field order, and the first miss wins.
      // Two field names differ from ids: tvDownloadMessage to tvMessage, tvProgressNum to
      // tvPercent.
      id = R.id.ivIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.lavDownload;
      LottieAnimationView downloadAnimation = ViewBindings.findChildViewById(rootView, id);
      if (downloadAnimation == null) {
        break missingId;
      }

      id = R.id.mNegativeBtn;
      AppCompatTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.mPositiveBtn;
      AppCompatTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // This id is written with an underscore, progress_bar, while the field is progressBar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDownloadMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvProgressNum;
      TextView progressNumText = ViewBindings.findChildViewById(rootView, id);
      if (progressNumText == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with divider first and progressNumText
      // last, which is not the lookup order above.
      return new DialogWorksDetailDownloadBinding((ConstraintLayout) rootView, divider,
          downloadAnimation, iconImage, messageText, negativeButton, positiveButton, progressBar,
          progressNumText);
    }
    // For example, if every lookup through tvProgressNum resolves but vDivider is absent, id is
    // R.id.vDivider and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
