/*
 * Binds the player control bar layout item_player_bottom to typed fields: current and total time
 * text, fullscreen and play icons, and a SeekBar. inflate builds the tree and passes the root to
 * bind. bind looks up five children by id, uses the root itself as layoutBottom, and either
 * returns the immutable binding or throws a NullPointerException naming the first missing id.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemPlayerBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView fullscreen;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ImageView playBottom;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView totalTime;

  private ItemPlayerBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView currentTime,
      @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom,
      @NonNull ImageView playBottom, @NonNull SeekBar progress, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.playBottom = playBottom;
    this.progress = progress;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only yields layout params here. Attaching happens through addView below, which
    // fails with a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_player_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Child ids use the pp_ prefix, while the field names differ (pp_current becomes
      // currentTime), so lookups must stay in step with these ids.
      id = R.id.pp_current;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.pp_fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      // The root itself serves as layoutBottom, so there is no lookup or null check and id keeps
      // its last value. This view can never be the reported missing id.
      LinearLayout layoutBottom = (LinearLayout) rootView;

      id = R.id.pp_play_bottom;
      ImageView playBottom = ViewBindings.findChildViewById(rootView, id);
      if (playBottom == null) {
        break missingId;
      }

      id = R.id.pp_progress;
      // Assigned as SeekBar, so a different view type under pp_progress throws ClassCastException.
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.pp_total;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      return new ItemPlayerBottomBinding((LinearLayout) rootView, currentTime, fullscreen,
          layoutBottom, playBottom, progress, totalTime);
    }
    // For example, if pp_play_bottom is found but pp_progress is not, id equals pp_progress and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
