/*
 * Binds the fullscreen control bar layout item_player_bottom_fullscreen to the same set of fields
 * and child ids as the normal control bar binding, ItemPlayerBottomBinding. Code can therefore
 * read time text, icons and the SeekBar the same way in either mode. inflate builds the tree and
 * passes it to bind. bind finds five children in a fixed order, reuses the root as layoutBottom,
 * and throws a NullPointerException naming the first missing id.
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

public final class ItemPlayerBottomFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView fullscreen;

  /**
   * Same instance as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ImageView playBottom;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView totalTime;

  private ItemPlayerBottomFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentTime, @NonNull ImageView fullscreen,
      @NonNull LinearLayout layoutBottom, @NonNull ImageView playBottom,
      @NonNull SeekBar progress, @NonNull TextView totalTime) {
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
  public static ItemPlayerBottomFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBottomFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params. When attachToParent is
    // true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_player_bottom_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBottomFullscreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The ids match the non-fullscreen bar, so each lookup resolves within this layout's own
      // tree.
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

      // The root itself is taken without a lookup, so id is unchanged and this view cannot appear
      // in the missing-id message.
      LinearLayout layoutBottom = (LinearLayout) rootView;

      id = R.id.pp_play_bottom;
      ImageView playBottom = ViewBindings.findChildViewById(rootView, id);
      if (playBottom == null) {
        break missingId;
      }

      id = R.id.pp_progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This is the last lookup, so passing it means all five children were found and the
      // constructor can run.
      id = R.id.pp_total;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      return new ItemPlayerBottomFullscreenBinding((LinearLayout) rootView, currentTime, fullscreen,
          layoutBottom, playBottom, progress, totalTime);
    }
    // For example, if pp_current is absent, the first lookup breaks out and the message names
    // pp_current.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
