/*
 * Gives typed access to the views of one inflated layout, so callers reach its buttons, text
 * views, images, containers, refresh and scroll views without doing their own lookups. An instance
 * is made either by inflate, which inflates R.layout.D0 and passes the root on, or by calling bind
 * on a view that is already inflated. bind searches for each child by resource ID in a fixed order
 * and wraps the one included sub-layout in a LayoutIpShanghaiLineBinding. Only after every search
 * succeeds does it call the private constructor, so an instance exists only when all views were
 * found. The first view that is missing ends binding with a NullPointerException that names that
 * ID's resource.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once by the private constructor, so a binding always points at the
 * same views for its whole life.
 */
public final class FragmentHomeMineBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the other fields, this holds a binding object rather than a view: bind finds the
   * included layout's root by ID and wraps it, so that layout's children are reached through this
   * object's own members.
   */
  @NonNull
  public final LayoutIpShanghaiLineBinding incomeCenterLine;

  @NonNull
  public final AppCompatTextView btnAboutUs;

  @NonNull
  public final AppCompatTextView btnAccountSecurity;

  @NonNull
  public final AppCompatTextView btnCleanCache;

  @NonNull
  public final AppCompatTextView btnCommentsFeedback;

  @NonNull
  public final AppCompatTextView btnEvaluate;

  @NonNull
  public final AppCompatTextView btnIncomeCenter;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatTextView btnMineCollection;

  @NonNull
  public final AppCompatTextView btnMineDownload;

  @NonNull
  public final AppCompatTextView btnMineProduction;

  @NonNull
  public final AppCompatTextView btnSettingPrivacy;

  @NonNull
  public final AppCompatTextView btnSettingPush;

  @NonNull
  public final AppCompatTextView btnUserProtocol;

  @NonNull
  public final AppCompatImageView iconMessage;

  @NonNull
  public final AppCompatImageView iconTrophy;

  @NonNull
  public final LinearLayout layoutMineCenterContainer;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView userDesc;

  @NonNull
  public final ConstraintLayout userLoginContainer;

  @NonNull
  public final ShapeableImageView userLogo;

  @NonNull
  public final AppCompatImageView userMore;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final FrameLayout userUnLoginContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topBg;

  private FragmentHomeMineBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutIpShanghaiLineBinding incomeCenterLine,
      @NonNull AppCompatTextView btnAboutUs, @NonNull AppCompatTextView btnAccountSecurity,
      @NonNull AppCompatTextView btnCleanCache, @NonNull AppCompatTextView btnCommentsFeedback,
      @NonNull AppCompatTextView btnEvaluate, @NonNull AppCompatTextView btnIncomeCenter,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatTextView btnMineCollection,
      @NonNull AppCompatTextView btnMineDownload, @NonNull AppCompatTextView btnMineProduction,
      @NonNull AppCompatTextView btnSettingPrivacy, @NonNull AppCompatTextView btnSettingPush,
      @NonNull AppCompatTextView btnUserProtocol, @NonNull AppCompatImageView iconMessage,
      @NonNull AppCompatImageView iconTrophy,
      @NonNull LinearLayout layoutMineCenterContainer, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull AppCompatTextView textMessage, @NonNull AppCompatTextView userDesc,
      @NonNull ConstraintLayout userLoginContainer, @NonNull ShapeableImageView userLogo,
      @NonNull AppCompatImageView userMore, @NonNull AppCompatTextView userName,
      @NonNull FrameLayout userUnLoginContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull View topBg) {
    this.rootView = rootView;
    this.incomeCenterLine = incomeCenterLine;
    this.btnAboutUs = btnAboutUs;
    this.btnAccountSecurity = btnAccountSecurity;
    this.btnCleanCache = btnCleanCache;
    this.btnCommentsFeedback = btnCommentsFeedback;
    this.btnEvaluate = btnEvaluate;
    this.btnIncomeCenter = btnIncomeCenter;
    this.btnLogin = btnLogin;
    this.btnMineCollection = btnMineCollection;
    this.btnMineDownload = btnMineDownload;
    this.btnMineProduction = btnMineProduction;
    this.btnSettingPrivacy = btnSettingPrivacy;
    this.btnSettingPush = btnSettingPush;
    this.btnUserProtocol = btnUserProtocol;
    this.iconMessage = iconMessage;
    this.iconTrophy = iconTrophy;
    this.layoutMineCenterContainer = layoutMineCenterContainer;
    this.smartRefresh = smartRefresh;
    this.textMessage = textMessage;
    this.userDesc = userDesc;
    this.userLoginContainer = userLoginContainer;
    this.userLogo = userLogo;
    this.userMore = userMore;
    this.userName = userName;
    this.userUnLoginContainer = userUnLoginContainer;
    this.nestedScrollView = nestedScrollView;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout object that bind received, which is the inflated layout root
    // when the binding came from inflate.
    return rootView;
  }

  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left detached, so the
    // caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout
    // attributes. Attaching is left to the explicit addView below, so the view handed to bind is
    // always the layout root and never the parent.
    View root = inflater.inflate(R.layout.D0, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so if a child is missing bind still throws even
    // though the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, such as one passed into a fragment. The view must be this
   * layout's root, must be a FrameLayout, and must contain every listed ID among its descendants.
   */
  @NonNull
  public static FragmentHomeMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, ready for the error message below.
    int id;
    // Each step follows one pattern: set id, search, and break out of this block on null. The
    // block can only end by a break or by the return at its end.
    missingId: {
      id = R.id.i2;
      View incomeCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (incomeCenterLine == null) {
        break missingId;
      }
      // The included layout's root is found like any other view and then bound by its own binding
      // class; that binding, not the raw view, is what the constructor receives.
      LayoutIpShanghaiLineBinding binding_incomeCenterLine = LayoutIpShanghaiLineBinding.bind(incomeCenterLine);

      // Lookups run in field order, so only the first missing view is reported. For example, if
      // both R.id.t4 and R.id.u4 were absent, the block breaks at t4 and the message names t4's
      // resource.
      id = R.id.t4;
      AppCompatTextView btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.u4;
      AppCompatTextView btnAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountSecurity == null) {
        break missingId;
      }

      id = R.id.z4;
      AppCompatTextView btnCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanCache == null) {
        break missingId;
      }

      id = R.id.E4;
      AppCompatTextView btnCommentsFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentsFeedback == null) {
        break missingId;
      }

      id = R.id.I4;
      AppCompatTextView btnEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluate == null) {
        break missingId;
      }

      id = R.id.K4;
      AppCompatTextView btnIncomeCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnIncomeCenter == null) {
        break missingId;
      }

      id = R.id.Q4;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.T4;
      AppCompatTextView btnMineCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnMineCollection == null) {
        break missingId;
      }

      id = R.id.U4;
      AppCompatTextView btnMineDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnMineDownload == null) {
        break missingId;
      }

      id = R.id.V4;
      AppCompatTextView btnMineProduction = ViewBindings.findChildViewById(rootView, id);
      if (btnMineProduction == null) {
        break missingId;
      }

      id = R.id.a5;
      AppCompatTextView btnSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.b5;
      AppCompatTextView btnSettingPush = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingPush == null) {
        break missingId;
      }

      id = R.id.d5;
      AppCompatTextView btnUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (btnUserProtocol == null) {
        break missingId;
      }

      id = R.id.x5;
      AppCompatImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = R.id.y5;
      AppCompatImageView iconTrophy = ViewBindings.findChildViewById(rootView, id);
      if (iconTrophy == null) {
        break missingId;
      }

      id = R.id.X5;
      LinearLayout layoutMineCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineCenterContainer == null) {
        break missingId;
      }

      id = R.id.N6;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.S6;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.R7;
      AppCompatTextView userDesc = ViewBindings.findChildViewById(rootView, id);
      if (userDesc == null) {
        break missingId;
      }

      id = R.id.S7;
      ConstraintLayout userLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (userLoginContainer == null) {
        break missingId;
      }

      id = R.id.T7;
      ShapeableImageView userLogo = ViewBindings.findChildViewById(rootView, id);
      if (userLogo == null) {
        break missingId;
      }

      id = R.id.U7;
      AppCompatImageView userMore = ViewBindings.findChildViewById(rootView, id);
      if (userMore == null) {
        break missingId;
      }

      id = R.id.V7;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.W7;
      FrameLayout userUnLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (userUnLoginContainer == null) {
        break missingId;
      }

      id = R.id.o8;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.oc;
      // Fetched as plain View, so a view of any type carrying this ID satisfies the lookup.
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to FrameLayout happens here, after the
      // searches, so a root of another type throws ClassCastException only once all IDs have been
      // found.
      return new FragmentHomeMineBinding((FrameLayout) rootView, binding_incomeCenterLine,
          btnAboutUs, btnAccountSecurity, btnCleanCache, btnCommentsFeedback, btnEvaluate,
          btnIncomeCenter, btnLogin, btnMineCollection, btnMineDownload, btnMineProduction,
          btnSettingPrivacy, btnSettingPush, btnUserProtocol, iconMessage, iconTrophy,
          layoutMineCenterContainer, smartRefresh, textMessage, userDesc, userLoginContainer,
          userLogo, userMore, userName, userUnLoginContainer, nestedScrollView, topBg);
    }
    // Turns the failing numeric ID into its package:type/entry resource name so the message is
    // readable; the resources come from the root view's own context.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this from bind and from both inflate overloads, because each inflate ends by
    // calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
