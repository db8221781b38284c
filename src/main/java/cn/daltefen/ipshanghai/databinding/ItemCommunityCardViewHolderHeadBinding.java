/*
 * Binds a header layout (R.layout.j1) whose LinearLayout root is itself exposed as
 * recommendedContainer, together with four LinearLayouts and a Space found by ID. inflate loads
 * the layout and passes its root to bind. bind first casts the root, then looks up R.id.e6, f6,
 * g6, h6 and F9 in that order. The first null result ends the search, and a NullPointerException
 * carrying that ID's resource name is thrown; otherwise all views go to the private constructor.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemCommunityCardViewHolderHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind stores the root view here, so this field and getRoot() always refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout recommendedContainer;

  @NonNull
  public final LinearLayout recommendedOrganization;

  @NonNull
  public final LinearLayout recommendedOrganizationData;

  @NonNull
  public final LinearLayout recommendedPersonal;

  @NonNull
  public final LinearLayout recommendedPersonalData;

  /**
   * Typed as androidx.legacy.widget.Space, so the view under R.id.F9 must be an instance of that
   * class for the lookup's assignment to succeed.
   */
  @NonNull
  public final Space spacer;

  /**
   * Five parameters are LinearLayouts, so the argument order in bind must match this list;
   * swapping two of them compiles but binds fields to the wrong views.
   */
  private ItemCommunityCardViewHolderHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLlRecommendedContainer,
      @NonNull LinearLayout mLlRecommendedOrganization,
      @NonNull LinearLayout mLlRecommendedOrganizationData,
      @NonNull LinearLayout mLlRecommendedPersonal,
      @NonNull LinearLayout mLlRecommendedPersonalData, @NonNull Space space) {
    this.rootView = rootView;
    this.recommendedContainer = mLlRecommendedContainer;
    this.recommendedOrganization = mLlRecommendedOrganization;
    this.recommendedOrganizationData = mLlRecommendedOrganizationData;
    this.recommendedPersonal = mLlRecommendedPersonal;
    this.recommendedPersonalData = mLlRecommendedPersonalData;
    this.spacer = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityCardViewHolderHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCardViewHolderHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params fit the parent's type; attaching by hand
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.j1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityCardViewHolderHeadBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was
    // absent.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any ID is checked.
      LinearLayout mLlRecommendedContainer = (LinearLayout) rootView;

      id = R.id.e6;
      LinearLayout mLlRecommendedOrganization = ViewBindings.findChildViewById(rootView, id);
      if (mLlRecommendedOrganization == null) {
        break missingId;
      }

      id = R.id.f6;
      LinearLayout mLlRecommendedOrganizationData = ViewBindings.findChildViewById(rootView, id);
      if (mLlRecommendedOrganizationData == null) {
        break missingId;
      }

      id = R.id.g6;
      LinearLayout mLlRecommendedPersonal = ViewBindings.findChildViewById(rootView, id);
      if (mLlRecommendedPersonal == null) {
        break missingId;
      }

      id = R.id.h6;
      LinearLayout mLlRecommendedPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (mLlRecommendedPersonalData == null) {
        break missingId;
      }

      id = R.id.F9;
      // The assignment fixes the type: a view under R.id.F9 of any other class throws
      // ClassCastException here instead of reaching the missing-view path.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mLlRecommendedContainer, which is why both
      // fields hold one object.
      return new ItemCommunityCardViewHolderHeadBinding((LinearLayout) rootView,
          mLlRecommendedContainer, mLlRecommendedOrganization,
          mLlRecommendedOrganizationData, mLlRecommendedPersonal, mLlRecommendedPersonalData,
          space);
    }
    // Runs only after a break, with id still set to the first failed lookup, whose full resource
    // name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
