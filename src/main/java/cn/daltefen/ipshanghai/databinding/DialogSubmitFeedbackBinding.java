/*
 * Binds the views of the dialog_submit_feedback layout: a ConstraintLayout root with cancel and
 * retry texts, a content text, an image, a progress bar with its text and a Lottie animation view.
 * inflate creates the layout and delegates to bind, which resolves the seven children in order and
 * wraps them together with the root. All holder fields are final, so a binding reflects one view
 * tree for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogSubmitFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final LottieAnimationView submitAnimation;

  private DialogSubmitFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView contentText, @NonNull ImageView image,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull TextView retryButton, @NonNull LottieAnimationView submitAnimation) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.image = image;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.retryButton = retryButton;
    this.submitAnimation = submitAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of parent, which is what
    // bind expects. Attaching, when asked for, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_submit_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmitFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Five fields are named differently from their ids. cancel feeds cancelButton, content feeds
    // contentText, progressStr feeds progressText, retry feeds retryButton and submitLottie feeds
    // submitAnimation. Renaming an id in the layout means changing the lookup here, not the field.
    missingId: {
      id = R.id.cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressStr;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.submitLottie;
      LottieAnimationView submitAnimation = ViewBindings.findChildViewById(rootView, id);
      if (submitAnimation == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all seven lookups, so a root of another type fails
      // with ClassCastException only once every child has been found.
      return new DialogSubmitFeedbackBinding((ConstraintLayout) rootView, cancelButton, contentText,
          image, progressBar, progressText, retryButton, submitAnimation);
    }
    // With cancel, content, image and progressBar found but progressStr absent, id is
    // R.id.progressStr, and the message names that resource rather than the progressText field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
