/*
 * Gives typed access to a layout inflated from R.layout.L3: its ConstraintLayout root plus seven
 * views found inside it. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up every view once and is the only caller of the private constructor. Callers may also
 * call bind directly on a tree inflated elsewhere, provided its root is a ConstraintLayout and
 * holds every id that bind checks.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.snaphelper.GravitySnapRecyclerView;

public final class PublishChangeCoverDialogBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot hands back this same instance for the caller to show or
   * attach.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView frameTv;

  @NonNull
  public final ImageView ivBack;

  /**
   * A second ConstraintLayout, separate from rootView, found by R.id.q8 somewhere under the root.
   */
  @NonNull
  public final ConstraintLayout operationRoot;

  @NonNull
  public final GravitySnapRecyclerView recyclerView;

  private PublishChangeCoverDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView album, @NonNull TextView confirm, @NonNull ImageView cover,
      @NonNull TextView frameTv, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout operationRoot, @NonNull GravitySnapRecyclerView recyclerView) {
    this.rootView = rootView;
    this.album = album;
    this.confirm = confirm;
    this.cover = cover;
    this.frameTv = frameTv;
    this.ivBack = ivBack;
    this.operationRoot = operationRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static PublishChangeCoverDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishChangeCoverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a given parent supply layout params for the root while this method
    // decides on attaching. The inflater then returns the layout's own root rather than the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.L3, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishChangeCoverDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves the id of the first absent
    // view. For example, if album and confirm resolve but nothing under rootView has R.id.u0, the
    // block exits with id equal to R.id.u0 and the remaining views are never searched.
    missingId: {
      id = R.id.u;
      TextView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.k0;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.u0;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.q1;
      TextView frameTv = ViewBindings.findChildViewById(rootView, id);
      if (frameTv == null) {
        break missingId;
      }

      id = R.id.r2;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.q8;
      ConstraintLayout operationRoot = ViewBindings.findChildViewById(rootView, id);
      if (operationRoot == null) {
        break missingId;
      }

      id = R.id.g9;
      GravitySnapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException even after all seven lookups succeed.
      return new PublishChangeCoverDialogBinding((ConstraintLayout) rootView, album, confirm,
          cover, frameTv, ivBack, operationRoot, recyclerView);
    }
    // getResourceName gives the id in full "package:type/entry" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
