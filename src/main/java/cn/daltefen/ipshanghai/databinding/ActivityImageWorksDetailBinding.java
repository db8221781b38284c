/*
 * Wraps the inflated activity_image_works_detail layout so callers reach its views through typed
 * final fields instead of repeated id lookups. Both inflate overloads inflate the layout and hand
 * the root to bind. bind finds each required child by id, wraps the six included sub-layouts in
 * their own binding classes, and calls the private constructor only once every view is found. The
 * root doubles as the state view, so getRoot and stateView return the same StateSwitchLayout. The
 * first absent required view stops binding with a NullPointerException that names its id.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.jsheng.stateswitchlayout.StateSwitchLayout;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so a
 * binding stays tied to the views it found and must be rebuilt for a newly inflated tree.
 */
public final class ActivityImageWorksDetailBinding implements ViewBinding {
  /**
   * Same object as stateView; it is typed as StateSwitchLayout because bind casts the root to that
   * class before storing it.
   */
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ConstraintLayout flTopContainer;

  /**
   * Each included* field is a nested binding over an included layout's root, so that layout's
   * children are reached through the nested binding's own fields rather than directly on this
   * class.
   */
  @NonNull
  public final LayoutWorksDetailBottomBinding includedBottom;

  @NonNull
  public final LayoutCollectionBinding includedCollection;

  @NonNull
  public final LayoutAuthorCommentBinding includedComment;

  @NonNull
  public final LayoutRelatedSuggestionBinding includedRelatedSuggestion;

  @NonNull
  public final LayoutWorksDetailToolbarBinding includedToolbar;

  @NonNull
  public final LayoutWorksDetailTopContentBinding includedTopContent;

  @NonNull
  public final ImageView ivSingleCover;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FrameLayout parentContainer;

  /**
   * Not looked up by id: the layout's root carries this role, so bind casts rootView itself into
   * this field instead of searching beneath it.
   */
  @NonNull
  public final StateSwitchLayout stateView;

  @NonNull
  public final View vCommentBottomSpace;

  @NonNull
  public final View vStatus;

  @NonNull
  public final View vWorkDetailBottomLine;

  @NonNull
  public final View vWorkDetailBottomSpace;

  private ActivityImageWorksDetailBinding(@NonNull StateSwitchLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ConstraintLayout flTopContainer,
      @NonNull LayoutWorksDetailBottomBinding includedBottom,
      @NonNull LayoutCollectionBinding includedCollection,
      @NonNull LayoutAuthorCommentBinding includedComment,
      @NonNull LayoutRelatedSuggestionBinding includedRelatedSuggestion,
      @NonNull LayoutWorksDetailToolbarBinding includedToolbar,
      @NonNull LayoutWorksDetailTopContentBinding includedTopContent,
      @NonNull ImageView ivSingleCover, @NonNull NestedScrollView nestedScrollView,
      @NonNull FrameLayout parentContainer, @NonNull StateSwitchLayout stateView,
      @NonNull View vCommentBottomSpace, @NonNull View vStatus,
      @NonNull View vWorkDetailBottomLine, @NonNull View vWorkDetailBottomSpace) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flTopContainer = flTopContainer;
    this.includedBottom = includedBottom;
    this.includedCollection = includedCollection;
    this.includedComment = includedComment;
    this.includedRelatedSuggestion = includedRelatedSuggestion;
    this.includedToolbar = includedToolbar;
    this.includedTopContent = includedTopContent;
    this.ivSingleCover = ivSingleCover;
    this.nestedScrollView = nestedScrollView;
    this.parentContainer = parentContainer;
    this.stateView = stateView;
    this.vCommentBottomSpace = vCommentBottomSpace;
    this.vStatus = vStatus;
    this.vWorkDetailBottomLine = vWorkDetailBottomLine;
    this.vWorkDetailBottomSpace = vWorkDetailBottomSpace;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageWorksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; placing getRoot() on screen is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageWorksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params for that container,
    // but the inflater's attach flag is false on every call; attaching is done only by the addView
    // below.
    View root = inflater.inflate(R.layout.activity_image_works_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing child, the root has already been added to parent when
    // attachToParent was true, and it stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityImageWorksDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order of checks decides which id is reported: with both fl_container and v_status
    // missing, the break happens at fl_container and v_status is never examined.
    missingId: {
      id = R.id.fl_container;
      // findChildViewById returns the view cast to the declared type, so a view with this id but
      // of another class throws ClassCastException at this assignment instead of taking the break.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_top_container;
      ConstraintLayout flTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTopContainer == null) {
        break missingId;
      }

      id = R.id.included_bottom;
      View includedBottom = ViewBindings.findChildViewById(rootView, id);
      if (includedBottom == null) {
        break missingId;
      }
      // The included root is bound right away, so any failure inside that nested bind surfaces
      // before the remaining ids here are checked.
      LayoutWorksDetailBottomBinding binding_includedBottom = LayoutWorksDetailBottomBinding.bind(includedBottom);

      id = R.id.included_collection;
      View includedCollection = ViewBindings.findChildViewById(rootView, id);
      if (includedCollection == null) {
        break missingId;
      }
      LayoutCollectionBinding binding_includedCollection = LayoutCollectionBinding.bind(includedCollection);

      id = R.id.included_comment;
      View includedComment = ViewBindings.findChildViewById(rootView, id);
      if (includedComment == null) {
        break missingId;
      }
      LayoutAuthorCommentBinding binding_includedComment = LayoutAuthorCommentBinding.bind(includedComment);

      id = R.id.included_related_suggestion;
      View includedRelatedSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (includedRelatedSuggestion == null) {
        break missingId;
      }
      LayoutRelatedSuggestionBinding binding_includedRelatedSuggestion = LayoutRelatedSuggestionBinding.bind(includedRelatedSuggestion);

      id = R.id.included_toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      LayoutWorksDetailToolbarBinding binding_includedToolbar = LayoutWorksDetailToolbarBinding.bind(includedToolbar);

      id = R.id.included_top_content;
      View includedTopContent = ViewBindings.findChildViewById(rootView, id);
      if (includedTopContent == null) {
        break missingId;
      }
      LayoutWorksDetailTopContentBinding binding_includedTopContent = LayoutWorksDetailTopContentBinding.bind(includedTopContent);

      id = R.id.iv_single_cover;
      ImageView ivSingleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleCover == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.parent_container;
      FrameLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a StateSwitchLayout throws
      // ClassCastException here, but only after the eleven ids before it were all found.
      StateSwitchLayout stateView = (StateSwitchLayout) rootView;

      id = R.id.v_comment_bottom_space;
      View vCommentBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (vCommentBottomSpace == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.v_work_detail_bottom_line;
      View vWorkDetailBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vWorkDetailBottomLine == null) {
        break missingId;
      }

      id = R.id.v_work_detail_bottom_space;
      View vWorkDetailBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (vWorkDetailBottomSpace == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView is passed twice, once as the
      // root and once as stateView.
      return new ActivityImageWorksDetailBinding((StateSwitchLayout) rootView, flContainer,
          flTopContainer, binding_includedBottom, binding_includedCollection, binding_includedComment,
          binding_includedRelatedSuggestion, binding_includedToolbar, binding_includedTopContent,
          ivSingleCover, nestedScrollView, parentContainer, stateView, vCommentBottomSpace,
          vStatus, vWorkDetailBottomLine, vWorkDetailBottomSpace);
    }
    // getResourceName turns the numeric id that caused the break back into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the full resource, for example "Missing required view with ID:
    // cn.daltefen.ipshanghai:id/v_status".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
