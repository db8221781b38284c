/*
 * Gives typed access to the video work detail screen: a state-switching root holding a video view,
 * frames, plain spacer views and six included layouts, each wrapped in its own binding. inflate
 * builds the layout and passes its root to bind. bind looks up thirteen children by id in a fixed
 * sequence and stops at the first one it cannot find. Each include is bound as soon as it is
 * found, so a view absent inside an include fails from that include's bind before later ids here
 * are checked.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.ui.work.video.videoview.NormalVideoView;

import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class ActivityVideoWorksDetailBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Included layouts are exposed as their own binding objects, and their children are reached
   * through them rather than through this class.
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
  public final LayoutWorksDetailTopContentBinding includedTopContent;

  @NonNull
  public final FrameLayout parentContainer;

  /**
   * This is the same view that getRoot returns; bind casts the root rather than searching for it.
   */
  @NonNull
  public final StateSwitchLayout stateView;

  @NonNull
  public final LayoutWorksDetailToolbarBinding toolbar;

  /**
   * The four plain View fields are only null-checked during bind, so any view class in the layout
   * satisfies them.
   */
  @NonNull
  public final View vCommentBottomSpace;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final View vWorkDetailBottomLine;

  @NonNull
  public final View vWorkDetailBottomSpace;

  @NonNull
  public final NormalVideoView videoView;

  private ActivityVideoWorksDetailBinding(@NonNull StateSwitchLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LayoutWorksDetailBottomBinding includedBottom,
      @NonNull LayoutCollectionBinding includedCollection,
      @NonNull LayoutAuthorCommentBinding includedComment,
      @NonNull LayoutRelatedSuggestionBinding includedRelatedSuggestion,
      @NonNull LayoutWorksDetailTopContentBinding includedTopContent,
      @NonNull FrameLayout parentContainer,
      @NonNull StateSwitchLayout stateView, @NonNull LayoutWorksDetailToolbarBinding toolbar,
      @NonNull View vCommentBottomSpace, @NonNull View vStatusBar,
      @NonNull View vWorkDetailBottomLine, @NonNull View vWorkDetailBottomSpace,
      @NonNull NormalVideoView videoView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.includedBottom = includedBottom;
    this.includedCollection = includedCollection;
    this.includedComment = includedComment;
    this.includedRelatedSuggestion = includedRelatedSuggestion;
    this.includedTopContent = includedTopContent;
    this.parentContainer = parentContainer;
    this.stateView = stateView;
    this.toolbar = toolbar;
    this.vCommentBottomSpace = vCommentBottomSpace;
    this.vStatusBar = vStatusBar;
    this.vWorkDetailBottomLine = vWorkDetailBottomLine;
    this.vWorkDetailBottomSpace = vWorkDetailBottomSpace;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoWorksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoWorksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching happens below and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_works_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoWorksDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the error.
    int id;
    // Lookups run in the order shown, and a break leaves id holding the id that failed. For
    // example, if v_status_bar is absent, the error names that resource, and
    // v_work_detail_bottom_line, v_work_detail_bottom_space and video_view are never looked up.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.included_bottom;
      View workDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (workDetailBottom == null) {
        break missingId;
      }
      // Binding the include right after finding it means an error inside the bottom layout is
      // thrown here, ahead of any lookup further down.
      LayoutWorksDetailBottomBinding includedBottom = LayoutWorksDetailBottomBinding.bind(workDetailBottom);

      id = R.id.included_collection;
      View workDetailCollection = ViewBindings.findChildViewById(rootView, id);
      if (workDetailCollection == null) {
        break missingId;
      }
      LayoutCollectionBinding includedCollection = LayoutCollectionBinding.bind(workDetailCollection);

      id = R.id.included_comment;
      View workDetailCommentView = ViewBindings.findChildViewById(rootView, id);
      if (workDetailCommentView == null) {
        break missingId;
      }
      LayoutAuthorCommentBinding includedComment = LayoutAuthorCommentBinding.bind(workDetailCommentView);

      id = R.id.included_related_suggestion;
      View workDetailRecommend = ViewBindings.findChildViewById(rootView, id);
      if (workDetailRecommend == null) {
        break missingId;
      }
      LayoutRelatedSuggestionBinding includedRelatedSuggestion = LayoutRelatedSuggestionBinding.bind(workDetailRecommend);

      id = R.id.included_top_content;
      View workDetailTopContent = ViewBindings.findChildViewById(rootView, id);
      if (workDetailTopContent == null) {
        break missingId;
      }
      LayoutWorksDetailTopContentBinding includedTopContent = LayoutWorksDetailTopContentBinding.bind(workDetailTopContent);

      id = R.id.parent_container;
      FrameLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      // The cast happens only after parent_container is found. A root of another type then throws
      // ClassCastException instead of the named-id error.
      StateSwitchLayout stateView = (StateSwitchLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include gets its own binding class, distinct from the toolbar binding used by
      // other screens.
      LayoutWorksDetailToolbarBinding toolbarBinding = LayoutWorksDetailToolbarBinding.bind(toolbar);

      id = R.id.v_comment_bottom_space;
      View workDetailCommentBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (workDetailCommentBottomSpace == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View workDetailStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (workDetailStatusBar == null) {
        break missingId;
      }

      id = R.id.v_work_detail_bottom_line;
      View workDetailToMeBottom = ViewBindings.findChildViewById(rootView, id);
      if (workDetailToMeBottom == null) {
        break missingId;
      }

      id = R.id.v_work_detail_bottom_space;
      View workDetailToMeBottomView = ViewBindings.findChildViewById(rootView, id);
      if (workDetailToMeBottomView == null) {
        break missingId;
      }

      id = R.id.video_view;
      NormalVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Local names differ from the fields they fill: workDetailToMeBottom becomes
      // vWorkDetailBottomLine, and workDetailToMeBottomView becomes vWorkDetailBottomSpace. When
      // editing, keep each argument in the same position as its constructor parameter.
      return new ActivityVideoWorksDetailBinding((StateSwitchLayout) rootView, flContainer,
          includedBottom, includedCollection, includedComment, includedRelatedSuggestion,
          includedTopContent, parentContainer, stateView, toolbarBinding,
          workDetailCommentBottomSpace, workDetailStatusBar, workDetailToMeBottom,
          workDetailToMeBottomView, videoView);
    }
    // getResourceName gives the full package, type and entry form of the failed id, and that text
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
