/*
 * Binds the login background layout to typed fields. Its ConstraintLayout root holds a background
 * view, a header ConstraintLayout, close and logo AppCompatImageViews, and a FrameLayout for the
 * login content. Both inflate overloads end in bind, which resolves the five children by id in
 * order. The binding is built only when all five are present; otherwise bind throws a
 * NullPointerException with the name of the first missing id.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ActivityLoginBackgroundComponentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class under this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View backgroundLoginImage;

  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final FrameLayout loginContainer;

  private ActivityLoginBackgroundComponentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundLoginImage, @NonNull ConstraintLayout headContainer,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView logoImage,
      @NonNull FrameLayout loginContainer) {
    this.rootView = rootView;
    this.backgroundLoginImage = backgroundLoginImage;
    this.headContainer = headContainer;
    this.closeButton = closeButton;
    this.logoImage = logoImage;
    this.loginContainer = loginContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBackgroundComponentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBackgroundComponentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching goes through addView and needs a non-null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_background_components, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBackgroundComponentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The five ids are checked in the order below; the first one absent is left in id and
    // reported.
    missingId: {
      id = R.id.m_background_login_img;
      View backgroundLoginImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLoginImage == null) {
        break missingId;
      }

      id = R.id.m_constraint_layout_head_container;
      ConstraintLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.m_img_btn_close;
      // A view with this id that is not an AppCompatImageView throws ClassCastException at this
      // assignment rather than taking the missing-view path.
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.m_img_logo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.m_login_container;
      FrameLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root runs last, after every child lookup has succeeded.
      return new ActivityLoginBackgroundComponentsBinding((ConstraintLayout) rootView,
          backgroundLoginImage, headContainer, closeButton, logoImage, loginContainer);
    }
    // For example, with m_img_logo absent but the three earlier ids present, the message ends in
    // ":id/m_img_logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
