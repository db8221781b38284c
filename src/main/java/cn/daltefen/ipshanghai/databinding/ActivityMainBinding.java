/*
 * Binds the main screen layout to typed fields. Its ConstraintLayout root holds a bottom
 * ConstraintLayout, two GrayFrameLayout containers, four AppCompatCheckedTextView icons, an
 * AppCompatImageView publish icon, a Lottie loading animation, a message text view and a Space.
 * inflate produces the view tree, and bind walks eleven ids in a fixed order, casting each found
 * view to its field type. The first absent id ends binding with a NullPointerException naming it,
 * so only a complete set reaches the private constructor. No included layouts appear here, so
 * every field is a direct view.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.gray.GrayFrameLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Fields are final and set once by the private constructor, so each instance is tied to one
 * inflated tree.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * Both containers are cast to GrayFrameLayout, so a plain FrameLayout under either id would
   * throw ClassCastException during bind.
   */
  @NonNull
  public final GrayFrameLayout homeCenterContainer;

  @NonNull
  public final GrayFrameLayout fragmentContainer;

  @NonNull
  public final AppCompatCheckedTextView iconCommunity;

  @NonNull
  public final AppCompatCheckedTextView iconHome;

  @NonNull
  public final AppCompatCheckedTextView iconMine;

  @NonNull
  public final AppCompatImageView iconPublish;

  @NonNull
  public final AppCompatCheckedTextView iconSearch;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final AppCompatTextView textMessage;

  /**
   * This is androidx.legacy.widget.Space, not android.widget.Space, so the view under R.id.space
   * must be of the androidx class to pass the cast.
   */
  @NonNull
  public final Space space;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull GrayFrameLayout homeCenterContainer,
      @NonNull GrayFrameLayout fragmentContainer, @NonNull AppCompatCheckedTextView iconCommunity,
      @NonNull AppCompatCheckedTextView iconHome, @NonNull AppCompatCheckedTextView iconMine,
      @NonNull AppCompatImageView iconPublish, @NonNull AppCompatCheckedTextView iconSearch,
      @NonNull LottieAnimationView lottieLoading, @NonNull AppCompatTextView textMessage,
      @NonNull Space space) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.homeCenterContainer = homeCenterContainer;
    this.fragmentContainer = fragmentContainer;
    this.iconCommunity = iconCommunity;
    this.iconHome = iconHome;
    this.iconMine = iconMine;
    this.iconPublish = iconPublish;
    this.iconSearch = iconSearch;
    this.lottieLoading = lottieLoading;
    this.textMessage = textMessage;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating detached lets the inflater derive the root's layout params
    // from it. The addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the listed order, so if both m_icon_home and space are missing, only
    // m_icon_home is reported.
    missingId: {
      id = R.id.home_bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.home_center_container;
      GrayFrameLayout homeCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeCenterContainer == null) {
        break missingId;
      }

      id = R.id.m_fragment_container;
      GrayFrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.m_icon_community;
      AppCompatCheckedTextView iconCommunity = ViewBindings.findChildViewById(rootView, id);
      if (iconCommunity == null) {
        break missingId;
      }

      id = R.id.m_icon_home;
      AppCompatCheckedTextView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.m_icon_mine;
      AppCompatCheckedTextView iconMine = ViewBindings.findChildViewById(rootView, id);
      if (iconMine == null) {
        break missingId;
      }

      // The publish icon is the only icon cast to AppCompatImageView; the other four must be
      // AppCompatCheckedTextView.
      id = R.id.m_icon_publish;
      AppCompatImageView iconPublish = ViewBindings.findChildViewById(rootView, id);
      if (iconPublish == null) {
        break missingId;
      }

      id = R.id.m_icon_search;
      AppCompatCheckedTextView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      // A view of another class under m_lottie_loading throws ClassCastException here instead of
      // being reported as missing.
      id = R.id.m_lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.m_text_message;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only now, after all eleven children are found.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomContainer,
          homeCenterContainer, fragmentContainer, iconCommunity, iconHome, iconMine, iconPublish,
          iconSearch, lottieLoading, textMessage, space);
    }
    // For a missing m_text_message, the message ends in ":id/m_text_message", with the package and
    // type prefix supplied by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
