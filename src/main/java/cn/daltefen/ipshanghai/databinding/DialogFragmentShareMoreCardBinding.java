/*
 * Binds a ConstraintLayout-rooted sharing layout, R.layout.h0, to typed fields. Four fields are
 * direct views and two are nested bindings. bind resolves six ids in a fixed order. The views at
 * r3 and C9 are each handed to their own binding's bind, so this object exposes them as whole
 * bindings rather than as bare views. A missing direct child ends the labelled block and throws
 * with that id's name. A failure inside a nested bind throws from that bind and leaves this method
 * directly.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

/**
 * Instances come only from bind, because the constructor is private; each field refers to a view
 * inside the same inflated tree.
 */
public final class DialogFragmentShareMoreCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogFragmentToolbarShareMenuBinding layoutShareMenu;

  @NonNull
  public final AppCompatTextView mShareBtnCancel;

  @NonNull
  public final RecyclerView mShareRecyclerView;

  @NonNull
  public final AppCompatTextView mTxtShareCoverTitle;

  @NonNull
  public final AppCompatTextView mTxtShareLinkTitle;

  @NonNull
  public final LayoutIpShanghaiLineBinding shareLine;

  private DialogFragmentShareMoreCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogFragmentToolbarShareMenuBinding layoutShareMenu,
      @NonNull AppCompatTextView mShareBtnCancel, @NonNull RecyclerView mShareRecyclerView,
      @NonNull AppCompatTextView mTxtShareCoverTitle,
      @NonNull AppCompatTextView mTxtShareLinkTitle,
      @NonNull LayoutIpShanghaiLineBinding shareLine) {
    this.rootView = rootView;
    this.layoutShareMenu = layoutShareMenu;
    this.mShareBtnCancel = mShareBtnCancel;
    this.mShareRecyclerView = mShareRecyclerView;
    this.mTxtShareCoverTitle = mTxtShareCoverTitle;
    this.mTxtShareLinkTitle = mTxtShareLinkTitle;
    this.shareLine = shareLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShareMoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShareMoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams; the root is attached, if
    // at all, by the explicit addView, so that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.h0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShareMoreCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.r3;
      // r3 is fetched as a plain View, because its typed wrapper is
      // DialogFragmentToolbarShareMenuBinding rather than a widget class.
      View layoutShareMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareMenu == null) {
        break missingId;
      }
      // This runs before the K6 lookup. If one of the menu's own seven children is missing, that
      // NullPointerException names the menu's id and is raised before any later id here is
      // checked.
      DialogFragmentToolbarShareMenuBinding binding_layoutShareMenu = DialogFragmentToolbarShareMenuBinding.bind(layoutShareMenu);

      id = R.id.K6;
      AppCompatTextView mShareBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mShareBtnCancel == null) {
        break missingId;
      }

      id = R.id.M6;
      // findChildViewById is generic, so assigning its result to RecyclerView casts it; a view of
      // another class at M6 throws ClassCastException instead of taking the missingId path.
      RecyclerView mShareRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mShareRecyclerView == null) {
        break missingId;
      }

      id = R.id.H7;
      AppCompatTextView mTxtShareCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTxtShareCoverTitle == null) {
        break missingId;
      }

      id = R.id.I7;
      AppCompatTextView mTxtShareLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTxtShareLinkTitle == null) {
        break missingId;
      }

      id = R.id.C9;
      View shareLine = ViewBindings.findChildViewById(rootView, id);
      if (shareLine == null) {
        break missingId;
      }
      // C9 is handled the same way as r3: it is found as a View and then wrapped by
      // LayoutIpShanghaiLineBinding.bind.
      LayoutIpShanghaiLineBinding binding_shareLine = LayoutIpShanghaiLineBinding.bind(shareLine);

      return new DialogFragmentShareMoreCardBinding((ConstraintLayout) rootView,
          binding_layoutShareMenu, mShareBtnCancel, mShareRecyclerView, mTxtShareCoverTitle,
          mTxtShareLinkTitle, binding_shareLine);
    }
    // Example: if r3, K6, M6 and H7 all resolve but I7 does not, id holds R.id.I7 and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
