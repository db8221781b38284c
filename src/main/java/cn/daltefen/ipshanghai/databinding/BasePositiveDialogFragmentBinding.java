/*
 * Holds the views of a card-shaped dialog layout with one content frame and one positive text-view
 * button. inflate creates the layout and passes its root to bind. bind finds the frame and then
 * the button by id, throws naming the first absent one, and casts the root to CardView.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class BasePositiveDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView mPositiveBtn;

  private BasePositiveDialogFragmentBinding(@NonNull CardView rootView,
      @NonNull FrameLayout container, @NonNull AppCompatTextView mPositiveBtn) {
    this.rootView = rootView;
    this.container = container;
    this.mPositiveBtn = mPositiveBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePositiveDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePositiveDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_positive_dialog_fragment, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and that case requires a non-null parent; the
      // inflater call above never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePositiveDialogFragmentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.m_positive_btn;
      // If container was already absent, this lookup never runs and the error names container
      // instead.
      AppCompatTextView mPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (mPositiveBtn == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a CardView
      // throws ClassCastException here, not the named-id error.
      return new BasePositiveDialogFragmentBinding((CardView) rootView, container, mPositiveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
