/*
 * Binds the video picker layout to typed fields, including a PreviewVideoView player alongside the
 * shared preview, list and empty-state views. inflate always reaches bind, and bind checks each
 * required view in order. It throws a NullPointerException naming the first ID it can't find, and
 * otherwise passes them all to the private constructor. Unlike the image picker binding, it has no
 * nested binding, so every field is a plain view reference.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.ui.photo.widget.PreviewVideoView;
import cn.daltefen.paper.lib.mediapicker.ui.view.PreviewLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutFragmentVideoPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fakeStatuesBar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final CoordinatorLayout layoutImage;

  @NonNull
  public final TextView ok;

  @NonNull
  public final PreviewLayout preview;

  @NonNull
  public final PreviewVideoView previewPlayer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tipEmpty;

  /**
   * Reachable only from bind, after every argument has been checked for null; it just stores each
   * reference.
   */
  private LayoutFragmentVideoPickerBinding(@NonNull LinearLayout rootView,
      @NonNull View fakeStatuesBar, @NonNull TextView fipCancel, @NonNull ImageView fipImageEmpty,
      @NonNull ConstraintLayout fipLayoutEmpty, @NonNull CoordinatorLayout fipLayoutImage,
      @NonNull TextView fipOk, @NonNull PreviewLayout fipPreview,
      @NonNull PreviewVideoView fipPreviewPlayer, @NonNull RecyclerView fipRecycler,
      @NonNull SmartRefreshLayout fipRefresh, @NonNull TextView fipTipEmpty) {
    this.rootView = rootView;
    this.fakeStatuesBar = fakeStatuesBar;
    this.cancel = fipCancel;
    this.imageEmpty = fipImageEmpty;
    this.layoutEmpty = fipLayoutEmpty;
    this.layoutImage = fipLayoutImage;
    this.ok = fipOk;
    this.preview = fipPreview;
    this.previewPlayer = fipPreviewPlayer;
    this.recycler = fipRecycler;
    this.refresh = fipRefresh;
    this.tipEmpty = fipTipEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the new root; attaching, if requested,
    // is done separately below.
    View root = inflater.inflate(R.layout.layout_fragment_video_picker, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVideoPickerBinding bind(@NonNull View rootView) {
    // Set just before each lookup so the failing ID survives the break and can be named in the
    // exception.
    int id;
    // Leaving this block early is the only way to reach the throw; checks run top to bottom, so
    // fake_statues_bar is reported first if it and later views are absent.
    missingId: {
      id = R.id.fake_statues_bar;
      View fakeStatuesBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatuesBar == null) {
        break missingId;
      }

      id = R.id.fip_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fip_image_empty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.fip_layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.fip_layout_image;
      CoordinatorLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.fip_ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.fip_preview;
      PreviewLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.fip_preview_player;
      // A view found with this ID that is not a PreviewVideoView throws ClassCastException here
      // instead of the missing-ID error.
      PreviewVideoView previewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (previewPlayer == null) {
        break missingId;
      }

      id = R.id.fip_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.fip_refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.fip_tip_empty;
      TextView tipEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tipEmpty == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so missing views are always reported before
      // a wrongly typed root.
      return new LayoutFragmentVideoPickerBinding((LinearLayout) rootView, fakeStatuesBar, cancel,
          imageEmpty, layoutEmpty, layoutImage, ok, preview, previewPlayer, recycler, refresh,
          tipEmpty);
    }
    // Converts the ID to its resource name; for example, a missing fip_preview_player yields a
    // message ending in id/fip_preview_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
