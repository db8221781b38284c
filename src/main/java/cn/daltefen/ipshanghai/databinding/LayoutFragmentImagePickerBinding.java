/*
 * Holds typed references to every view of the image picker layout, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and the private constructor is reached
 * only through bind. bind resolves each required view in a fixed order. It stops at the first
 * absent one and throws a NullPointerException that names that ID. The permission dialog subtree
 * is exposed as its own DialogPermissionBinding rather than a plain view. Every field is final, so
 * one instance always refers to the single hierarchy it was bound to.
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
import cn.daltefen.paper.lib.mediapicker.ui.view.ExpandLayout;
import cn.daltefen.paper.lib.mediapicker.ui.view.PreviewLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutFragmentImagePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogPermissionBinding dialogPermission;

  @NonNull
  public final View fakeStatuesBar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ExpandLayout expandLayout;

  @NonNull
  public final ImageView folderIndicate;

  @NonNull
  public final LinearLayout folderLayout;

  @NonNull
  public final TextView folderName;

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
  public final ImageView previewImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerFolder;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final SmartRefreshLayout refreshFolder;

  @NonNull
  public final TextView tipEmpty;

  /**
   * Private so that bind, which has already checked every argument for null, is the only way in;
   * each fip-prefixed parameter is stored under the shorter field name.
   */
  private LayoutFragmentImagePickerBinding(@NonNull LinearLayout rootView,
      @NonNull DialogPermissionBinding dialogPermission, @NonNull View fakeStatuesBar,
      @NonNull TextView fipCancel, @NonNull ExpandLayout fipExpandLayout,
      @NonNull ImageView fipFolderIndicate, @NonNull LinearLayout fipFolderLayout,
      @NonNull TextView fipFolderName, @NonNull ImageView fipImageEmpty,
      @NonNull ConstraintLayout fipLayoutEmpty, @NonNull CoordinatorLayout fipLayoutImage,
      @NonNull TextView fipOk, @NonNull PreviewLayout fipPreview,
      @NonNull ImageView fipPreviewImage, @NonNull RecyclerView fipRecycler,
      @NonNull RecyclerView fipRecyclerFolder, @NonNull SmartRefreshLayout fipRefresh,
      @NonNull SmartRefreshLayout fipRefreshFolder, @NonNull TextView fipTipEmpty) {
    this.rootView = rootView;
    this.dialogPermission = dialogPermission;
    this.fakeStatuesBar = fakeStatuesBar;
    this.cancel = fipCancel;
    this.expandLayout = fipExpandLayout;
    this.folderIndicate = fipFolderIndicate;
    this.folderLayout = fipFolderLayout;
    this.folderName = fipFolderName;
    this.imageEmpty = fipImageEmpty;
    this.layoutEmpty = fipLayoutEmpty;
    this.layoutImage = fipLayoutImage;
    this.ok = fipOk;
    this.preview = fipPreview;
    this.previewImage = fipPreviewImage;
    this.recycler = fipRecycler;
    this.recyclerFolder = fipRecyclerFolder;
    this.refresh = fipRefresh;
    this.refreshFolder = fipRefreshFolder;
    this.tipEmpty = fipTipEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not resolved against any container;
    // use the three-argument overload when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true it would return the parent rather
    // than the new root that bind needs. The parent still supplies the root's layout parameters,
    // and attaching happens through addView below.
    View root = inflater.inflate(R.layout.layout_fragment_image_picker, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentImagePickerBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the ID that failed and the
    // error below can name it.
    int id;
    // Breaking out of this labeled block is the single failure path. Because lookups run in the
    // listed order, only the first absent view is reported when several are missing; for example,
    // with both dialog_permission and fip_ok gone, the message names dialog_permission.
    missingId: {
      id = R.id.dialog_permission;
      View dialogPermission = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermission == null) {
        break missingId;
      }
      // The whole included view is handed over, and DialogPermissionBinding resolves that
      // subtree's children itself.
      DialogPermissionBinding binding_dialogPermission = DialogPermissionBinding.bind(dialogPermission);

      id = R.id.fake_statues_bar;
      View fakeStatuesBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatuesBar == null) {
        break missingId;
      }

      id = R.id.fip_cancel;
      // findChildViewById is generic, so a view found under this ID but of another class fails
      // here with ClassCastException rather than the missing-ID error.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fip_expand_layout;
      ExpandLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.fip_folder_indicate;
      ImageView folderIndicate = ViewBindings.findChildViewById(rootView, id);
      if (folderIndicate == null) {
        break missingId;
      }

      id = R.id.fip_folder_layout;
      LinearLayout folderLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderLayout == null) {
        break missingId;
      }

      id = R.id.fip_folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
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

      id = R.id.fip_preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.fip_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.fip_recycler_folder;
      RecyclerView recyclerFolder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFolder == null) {
        break missingId;
      }

      id = R.id.fip_refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.fip_refresh_folder;
      SmartRefreshLayout refreshFolder = ViewBindings.findChildViewById(rootView, id);
      if (refreshFolder == null) {
        break missingId;
      }

      id = R.id.fip_tip_empty;
      TextView tipEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tipEmpty == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, so a missing view is reported
      // before a root of the wrong type throws ClassCastException.
      return new LayoutFragmentImagePickerBinding((LinearLayout) rootView, binding_dialogPermission,
          fakeStatuesBar, cancel, expandLayout, folderIndicate, folderLayout, folderName,
          imageEmpty, layoutEmpty, layoutImage, ok, preview, previewImage, recycler,
          recyclerFolder, refresh, refreshFolder, tipEmpty);
    }
    // Turns the numeric ID back into its resource name; a missing fip_ok, for example, gives a
    // message ending in id/fip_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
