/*
 * Binds R.layout.j0, a ConstraintLayout-rooted share preview layout, to twelve fields. These are a
 * ProgressBar, three LinearLayout containers, an ImageView, a cancel text view, four plain Views,
 * and two nested bindings for r3 and C9. bind resolves them in one fixed order, K2 first and C9
 * last, and stops at the first absent id with a NullPointerException naming it. The constructor
 * takes all twelve views plus the root positionally, so its parameter order and the argument order
 * in bind must stay in step.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class DialogFragmentSharePreviewCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar ivLoading;

  @NonNull
  public final DialogFragmentToolbarShareMenuBinding layoutShareMenu;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ImageView mImgPreview;

  @NonNull
  public final LinearLayout mLayoutContainer;

  @NonNull
  public final AppCompatTextView mShareBtnCancel;

  /**
   * The four fields mViewBottom, mViewEnd, mViewStart and mViewTop are typed as plain View, so any
   * widget class placed at X7, Y7, b8 and c8 binds without a cast failure.
   */
  @NonNull
  public final View mViewBottom;

  @NonNull
  public final View mViewEnd;

  @NonNull
  public final View mViewStart;

  @NonNull
  public final View mViewTop;

  @NonNull
  public final LayoutIpShanghaiLineBinding shareLine;

  /**
   * Several parameters share a type, for example three LinearLayouts and four Views. A swapped
   * argument would still compile but bind the wrong view, so the order matters.
   */
  private DialogFragmentSharePreviewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar ivLoading, @NonNull DialogFragmentToolbarShareMenuBinding layoutShareMenu,
      @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llContainer,
      @NonNull ImageView mImgPreview, @NonNull LinearLayout mLayoutContainer,
      @NonNull AppCompatTextView mShareBtnCancel, @NonNull View mViewBottom, @NonNull View mViewEnd,
      @NonNull View mViewStart, @NonNull View mViewTop,
      @NonNull LayoutIpShanghaiLineBinding shareLine) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.layoutShareMenu = layoutShareMenu;
    this.llBottomContainer = llBottomContainer;
    this.llContainer = llContainer;
    this.mImgPreview = mImgPreview;
    this.mLayoutContainer = mLayoutContainer;
    this.mShareBtnCancel = mShareBtnCancel;
    this.mViewBottom = mViewBottom;
    this.mViewEnd = mViewEnd;
    this.mViewStart = mViewStart;
    this.mViewTop = mViewTop;
    this.shareLine = shareLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSharePreviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSharePreviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the inflated root; the parent, when given, only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.j0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSharePreviewCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // K2 is checked first, so if it and any later view are both missing, the message names K2.
      id = R.id.K2;
      // The generic findChildViewById casts to the declared variable type; a non-ProgressBar view
      // at K2 throws ClassCastException here rather than taking the missingId path.
      ProgressBar ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.r3;
      View layoutShareMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareMenu == null) {
        break missingId;
      }
      // The menu binding is built before z3 is looked up. A missing child inside the menu
      // therefore throws from DialogFragmentToolbarShareMenuBinding.bind before any of the later
      // ten ids are checked.
      DialogFragmentToolbarShareMenuBinding binding_layoutShareMenu = DialogFragmentToolbarShareMenuBinding.bind(layoutShareMenu);

      id = R.id.z3;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.F3;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.O5;
      ImageView mImgPreview = ViewBindings.findChildViewById(rootView, id);
      if (mImgPreview == null) {
        break missingId;
      }

      id = R.id.V5;
      LinearLayout mLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutContainer == null) {
        break missingId;
      }

      id = R.id.K6;
      AppCompatTextView mShareBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mShareBtnCancel == null) {
        break missingId;
      }

      id = R.id.X7;
      // Typed as View, so only absence, not the widget class, can fail these four lookups.
      View mViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottom == null) {
        break missingId;
      }

      id = R.id.Y7;
      View mViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (mViewEnd == null) {
        break missingId;
      }

      id = R.id.b8;
      View mViewStart = ViewBindings.findChildViewById(rootView, id);
      if (mViewStart == null) {
        break missingId;
      }

      id = R.id.c8;
      View mViewTop = ViewBindings.findChildViewById(rootView, id);
      if (mViewTop == null) {
        break missingId;
      }

      id = R.id.C9;
      View shareLine = ViewBindings.findChildViewById(rootView, id);
      if (shareLine == null) {
        break missingId;
      }
      // C9 is the last lookup, so it is reported only when all eleven earlier entries resolved.
      LayoutIpShanghaiLineBinding binding_shareLine = LayoutIpShanghaiLineBinding.bind(shareLine);

      // The root cast requires a ConstraintLayout; another root type throws ClassCastException
      // even after every child was found.
      return new DialogFragmentSharePreviewCardBinding((ConstraintLayout) rootView, ivLoading,
          binding_layoutShareMenu, llBottomContainer, llContainer, mImgPreview, mLayoutContainer,
          mShareBtnCancel, mViewBottom, mViewEnd, mViewStart, mViewTop, binding_shareLine);
    }
    // Example: if K2 through b8 resolve but c8 is absent, id is R.id.c8 and the thrown message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
