/*
 * Binds layout dialog_advertise_win: a ConstraintLayout root with five ImageViews, a
 * RelativeLayout, a TextView, a FrameLayout and a PPVideoViewAd. inflate creates the layout and
 * passes its root to bind. bind resolves the nine children by id, in field order, and either
 * returns a new binding holding all of them or throws naming the first one missing. The views are
 * then read through the public final fields, and the root through getRoot.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.bratetia.player.video.PPVideoViewAd;

/**
 * The private constructor is reached only from bind after all lookups succeed, so every field here
 * refers to a real view.
 */
public final class DialogAdvertiseWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adMark;

  @NonNull
  public final ImageView closePhoto;

  /**
   * Although it is named frameLayout, this field and its lookup are typed RelativeLayout; the
   * FrameLayout in this layout is videoLayout.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView secondNum;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageView videoPlay;

  /**
   * The view found under id videoView is assigned to this type, so any other class at that id
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final PPVideoViewAd videoView;

  @NonNull
  public final ImageView videoVoice;

  private DialogAdvertiseWinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adMark,
      @NonNull ImageView closePhoto, @NonNull RelativeLayout frameLayout,
      @NonNull ImageView imageView, @NonNull TextView secondNum, @NonNull FrameLayout videoLayout,
      @NonNull ImageView videoPlay, @NonNull PPVideoViewAd videoView,
      @NonNull ImageView videoVoice) {
    this.rootView = rootView;
    this.adMark = adMark;
    this.closePhoto = closePhoto;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.secondNum = secondNum;
    this.videoLayout = videoLayout;
    this.videoPlay = videoPlay;
    this.videoView = videoView;
    this.videoVoice = videoVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvertiseWinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, with layout params not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvertiseWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root instead of the parent,
    // which is what bind expects. The root is attached afterwards only when asked, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_advertise_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvertiseWinBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so after a break, id is the first one not found. For
    // example, a layout lacking frameLayout and videoView reports frameLayout, because it is
    // checked earlier.
    missingId: {
      id = R.id.adMark;
      ImageView adMark = ViewBindings.findChildViewById(rootView, id);
      if (adMark == null) {
        break missingId;
      }

      id = R.id.closePhoto;
      ImageView closePhoto = ViewBindings.findChildViewById(rootView, id);
      if (closePhoto == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.secondNum;
      TextView secondNum = ViewBindings.findChildViewById(rootView, id);
      if (secondNum == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.videoView;
      PPVideoViewAd videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoVoice;
      ImageView videoVoice = ViewBindings.findChildViewById(rootView, id);
      if (videoVoice == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogAdvertiseWinBinding((ConstraintLayout) rootView, adMark, closePhoto,
          frameLayout, imageView, secondNum, videoLayout, videoPlay, videoView, videoVoice);
    }
    // The message carries the full resource name, for example one ending in id/videoLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
