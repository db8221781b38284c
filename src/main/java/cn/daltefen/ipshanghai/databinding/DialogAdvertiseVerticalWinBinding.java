/*
 * Binds layout dialog_advertise_vertical_win: a ConstraintLayout root holding five ImageViews, a
 * RelativeLayout, a TextView, a FrameLayout and a PPVideoViewAd. inflate creates the layout and
 * delegates to bind. bind fetches the nine children by id in a fixed order and builds the object
 * only if all of them are present; otherwise it throws. The result exposes the children as public
 * final fields and the root through getRoot. bind caches nothing, so callers must keep the
 * returned binding to reuse the same references.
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
 * Constructed only from bind once every lookup has succeeded, so all nine view fields stay
 * non-null for the life of the object.
 */
public final class DialogAdvertiseVerticalWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adMark;

  @NonNull
  public final ImageView closePhoto;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView secondNum;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageView videoPlay;

  /**
   * bind assigns the view found for id videoView to this type, so a view of any other class under
   * that id fails with ClassCastException.
   */
  @NonNull
  public final PPVideoViewAd videoView;

  @NonNull
  public final ImageView videoVoice;

  private DialogAdvertiseVerticalWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adMark, @NonNull ImageView closePhoto, @NonNull ImageView imageView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView secondNum,
      @NonNull FrameLayout videoLayout, @NonNull ImageView videoPlay,
      @NonNull PPVideoViewAd videoView, @NonNull ImageView videoVoice) {
    this.rootView = rootView;
    this.adMark = adMark;
    this.closePhoto = closePhoto;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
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
  public static DialogAdvertiseVerticalWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root whose layout params are
    // not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvertiseVerticalWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root itself, which bind
    // requires. Attaching is done separately below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_advertise_vertical_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvertiseVerticalWinBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first failed lookup, and id still holds that
    // lookup's id. The order is adMark, closePhoto, imageView, relativeLayout, secondNum,
    // videoLayout, videoPlay, videoView, videoVoice. So if both videoPlay and videoVoice are
    // absent, only videoPlay is named.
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      // Reached only when all nine lookups found a view; the cast also requires the root itself to
      // be a ConstraintLayout.
      return new DialogAdvertiseVerticalWinBinding((ConstraintLayout) rootView, adMark, closePhoto,
          imageView, relativeLayout, secondNum, videoLayout, videoPlay, videoView, videoVoice);
    }
    // Turns the failing id into its resource name for the exception text, for example a name
    // ending in id/secondNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
