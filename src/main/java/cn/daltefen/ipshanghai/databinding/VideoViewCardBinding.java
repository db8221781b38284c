/*
 * Binds layout i4 to typed fields under a RelativeLayout root, including a PPImageView from the
 * com.bratetia.player.view package. inflate builds the tree and passes it to bind. Unlike the
 * other bindings, bind takes ppContainer from the root itself instead of looking it up. It then
 * fetches seven child views by ID in order and throws a NullPointerException naming the first one
 * missing. As a result, ppContainer and getRoot return the same object.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.bratetia.player.view.PPImageView;

public final class VideoViewCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout ppContainer;

  @NonNull
  public final ProgressBar ppLoading;

  @NonNull
  public final ImageView ppOpenPip;

  @NonNull
  public final ProgressBar ppProgressMini;

  @NonNull
  public final View ppShadeAll;

  @NonNull
  public final ImageView ppStart;

  @NonNull
  public final FrameLayout ppSurfaceContainer;

  /**
   * Typed as the player library's PPImageView, so callers can use that class's methods without
   * casting.
   */
  @NonNull
  public final PPImageView ppThumb;

  private VideoViewCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ppContainer, @NonNull ProgressBar ppLoading,
      @NonNull ImageView ppOpenPip, @NonNull ProgressBar ppProgressMini,
      @NonNull View ppShadeAll, @NonNull ImageView ppStart,
      @NonNull FrameLayout ppSurfaceContainer, @NonNull PPImageView ppThumb) {
    this.rootView = rootView;
    this.ppContainer = ppContainer;
    this.ppLoading = ppLoading;
    this.ppOpenPip = ppOpenPip;
    this.ppProgressMini = ppProgressMini;
    this.ppShadeAll = ppShadeAll;
    this.ppStart = ppStart;
    this.ppSurfaceContainer = ppSurfaceContainer;
    this.ppThumb = ppThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the container
      RelativeLayout ppContainer = (RelativeLayout) rootView;

      // From here on, id is set before each lookup so that the throw below can name whichever
      // lookup failed first.
      id = R.id.L8;
      ProgressBar ppLoading = ViewBindings.findChildViewById(rootView, id);
      if (ppLoading == null) {
        break missingId;
      }

      id = R.id.M8;
      ImageView ppOpenPip = ViewBindings.findChildViewById(rootView, id);
      if (ppOpenPip == null) {
        break missingId;
      }

      id = R.id.P8;
      ProgressBar ppProgressMini = ViewBindings.findChildViewById(rootView, id);
      if (ppProgressMini == null) {
        break missingId;
      }

      id = R.id.Q8;
      View ppShadeAll = ViewBindings.findChildViewById(rootView, id);
      if (ppShadeAll == null) {
        break missingId;
      }

      id = R.id.S8;
      ImageView ppStart = ViewBindings.findChildViewById(rootView, id);
      if (ppStart == null) {
        break missingId;
      }

      id = R.id.T8;
      FrameLayout ppSurfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (ppSurfaceContainer == null) {
        break missingId;
      }

      id = R.id.U8;
      // The view under U8 must be a PPImageView, or the assignment throws ClassCastException.
      PPImageView ppThumb = ViewBindings.findChildViewById(rootView, id);
      if (ppThumb == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same RelativeLayout already held in ppContainer.
      return new VideoViewCardBinding((RelativeLayout) rootView, ppContainer, ppLoading, ppOpenPip,
          ppProgressMini, ppShadeAll, ppStart, ppSurfaceContainer, ppThumb);
    }
    // Only the seven looked-up IDs can reach this line; the container needs no ID check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
