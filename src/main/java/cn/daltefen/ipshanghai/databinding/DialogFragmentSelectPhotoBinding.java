/*
 * Binds a layout whose root is a LinearLayout to four AppCompatTextView fields. The layout is
 * inflated from R.layout.g0 through either inflate overload, and both end in bind; a root that is
 * already inflated can go straight to bind. bind looks up the children by id in a fixed order and
 * stops at the first one it cannot find, then throws with that id's resource name. All fields are
 * final and set only by the private constructor, so an instance exists only when every view was
 * found.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class DialogFragmentSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView albumSelect;

  @NonNull
  public final AppCompatTextView camera;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView lookImage;

  private DialogFragmentSelectPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView mBtnAlbumSelect, @NonNull AppCompatTextView mBtnCamera,
      @NonNull AppCompatTextView mBtnCancel, @NonNull AppCompatTextView mBtnLookImage) {
    this.rootView = rootView;
    this.albumSelect = mBtnAlbumSelect;
    this.camera = mBtnCamera;
    this.cancel = mBtnCancel;
    this.lookImage = mBtnLookImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root; with no parent, the inflater builds no
    // LayoutParams from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given: the parent only supplies
    // LayoutParams. Attaching is left to addView below, because inflating with true would return
    // the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.g0, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id of the view
      // that was not found.
      id = R.id.v4;
      AppCompatTextView mBtnAlbumSelect = ViewBindings.findChildViewById(rootView, id);
      if (mBtnAlbumSelect == null) {
        break missingId;
      }

      id = R.id.w4;
      AppCompatTextView mBtnCamera = ViewBindings.findChildViewById(rootView, id);
      if (mBtnCamera == null) {
        break missingId;
      }

      id = R.id.x4;
      AppCompatTextView mBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mBtnCancel == null) {
        break missingId;
      }

      id = R.id.S4;
      AppCompatTextView mBtnLookImage = ViewBindings.findChildViewById(rootView, id);
      if (mBtnLookImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogFragmentSelectPhotoBinding((LinearLayout) rootView, mBtnAlbumSelect,
          mBtnCamera, mBtnCancel, mBtnLookImage);
    }
    // Reached only through a break. For example, if v4 and w4 are found but x4 is not, id is still
    // R.id.x4, and getResourceName returns that entry in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
