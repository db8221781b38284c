/*
 * Gives typed, final references to a large detail layout whose root is a StateSwitchLayout: twenty
 * plain child views and six included sub-layouts, each wrapped in its own binding. inflate builds
 * the view tree and hands the root to bind, which can also be called directly on an inflated root.
 * bind looks up every required child in the order the fields are declared and builds the nested
 * bindings as it goes. It either returns an instance with all fields non-null or throws, naming
 * the first id it could not find.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.ExpandLayout;

import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class ActivityAudioWorksDetailBinding implements ViewBinding {
  /**
   * This is the same object as stateView, since both come from casting the root in bind. It is
   * kept separately so getRoot can return it with the StateSwitchLayout type.
   */
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final LinearLayout activityContainer;

  /**
   * This field and the other five fields typed as a Layout…Binding are nested bindings. Each wraps
   * an included layout's root, so that layout's children are reached through it, not through this
   * class.
   */
  @NonNull
  public final LayoutAudioPlayerControlBinding audioControl;

  @NonNull
  public final LayoutAudioWorksDetailToolbarBinding bar;

  @NonNull
  public final LayoutWorksDetailBottomBinding barBottom;

  @NonNull
  public final ExpandLayout expandLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LayoutWorksAuthorInfoBinding includedAuthor;

  @NonNull
  public final LayoutAuthorCommentBinding includedComment;

  @NonNull
  public final LayoutRelatedSuggestionBinding includedRelatedSuggestion;

  @NonNull
  public final ImageView ivCd;

  @NonNull
  public final ImageView ivCopyright;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final LinearLayout llCollectionContainer;

  @NonNull
  public final LinearLayout llCollectionMore;

  @NonNull
  public final FrameLayout parentContainer;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final StateSwitchLayout stateView;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvCreationTime;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so bind accepts any view class found at this id.
   */
  @NonNull
  public final View vCommentTopSpace;

  /**
   * Arguments are assigned by position, and many of them share a type (six TextViews, four
   * LinearLayouts, three ImageViews). Swapping two in the call from bind would still compile but
   * would point fields at the wrong views.
   */
  private ActivityAudioWorksDetailBinding(@NonNull StateSwitchLayout rootView,
      @NonNull LinearLayout activityContainer,
      @NonNull LayoutAudioPlayerControlBinding audioControl,
      @NonNull LayoutAudioWorksDetailToolbarBinding bar,
      @NonNull LayoutWorksDetailBottomBinding barBottom,
      @NonNull ExpandLayout expandLayout, @NonNull FrameLayout flContainer,
      @NonNull LayoutWorksAuthorInfoBinding includedAuthor,
      @NonNull LayoutAuthorCommentBinding includedComment,
      @NonNull LayoutRelatedSuggestionBinding includedRelatedSuggestion,
      @NonNull ImageView ivCd, @NonNull ImageView ivCopyright, @NonNull ImageView ivCover,
      @NonNull LinearLayout llAuthor, @NonNull LinearLayout llCollectionContainer,
      @NonNull LinearLayout llCollectionMore, @NonNull FrameLayout parentContainer,
      @NonNull RecyclerView rvCollection, @NonNull RecyclerView rvTag,
      @NonNull StateSwitchLayout stateView, @NonNull TextView tvAuthorName,
      @NonNull TextView tvCollection, @NonNull TextView tvCopyright,
      @NonNull TextView tvCreationTime, @NonNull TextView tvSize, @NonNull TextView tvTitle,
      @NonNull View vCommentTopSpace) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.audioControl = audioControl;
    this.bar = bar;
    this.barBottom = barBottom;
    this.expandLayout = expandLayout;
    this.flContainer = flContainer;
    this.includedAuthor = includedAuthor;
    this.includedComment = includedComment;
    this.includedRelatedSuggestion = includedRelatedSuggestion;
    this.ivCd = ivCd;
    this.ivCopyright = ivCopyright;
    this.ivCover = ivCover;
    this.llAuthor = llAuthor;
    this.llCollectionContainer = llCollectionContainer;
    this.llCollectionMore = llCollectionMore;
    this.parentContainer = parentContainer;
    this.rvCollection = rvCollection;
    this.rvTag = rvTag;
    this.stateView = stateView;
    this.tvAuthorName = tvAuthorName;
    this.tvCollection = tvCollection;
    this.tvCopyright = tvCopyright;
    this.tvCreationTime = tvCreationTime;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.vCommentTopSpace = vCommentTopSpace;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioWorksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioWorksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioWorksDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, not the order the views sit in the
      // layout. For example, if both the ivCd view and the tvTitle view are absent, the message
      // names the id looked up for ivCd, because that lookup comes first.
      id = R.id.h;
      LinearLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.y;
      View audioControl = ViewBindings.findChildViewById(rootView, id);
      if (audioControl == null) {
        break missingId;
      }
      // Only the included layout's root is checked here; the nested bind checks that layout's own
      // children and can throw before the lookups below run.
      LayoutAudioPlayerControlBinding binding_audioControl = LayoutAudioPlayerControlBinding.bind(audioControl);

      id = R.id.H;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      LayoutAudioWorksDetailToolbarBinding binding_bar = LayoutAudioWorksDetailToolbarBinding.bind(bar);

      id = R.id.I;
      View barBottom = ViewBindings.findChildViewById(rootView, id);
      if (barBottom == null) {
        break missingId;
      }
      LayoutWorksDetailBottomBinding binding_barBottom = LayoutWorksDetailBottomBinding.bind(barBottom);

      id = R.id.M0;
      // The variable's declared type sets the class that findChildViewById returns. A view of
      // another class at this id therefore throws ClassCastException instead of taking the
      // missing-id path.
      ExpandLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.h1;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.X1;
      View includedAuthor = ViewBindings.findChildViewById(rootView, id);
      if (includedAuthor == null) {
        break missingId;
      }
      LayoutWorksAuthorInfoBinding binding_includedAuthor = LayoutWorksAuthorInfoBinding.bind(includedAuthor);

      id = R.id.a2;
      View includedComment = ViewBindings.findChildViewById(rootView, id);
      if (includedComment == null) {
        break missingId;
      }
      LayoutAuthorCommentBinding binding_includedComment = LayoutAuthorCommentBinding.bind(includedComment);

      id = R.id.c2;
      View includedRelatedSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (includedRelatedSuggestion == null) {
        break missingId;
      }
      LayoutRelatedSuggestionBinding binding_includedRelatedSuggestion = LayoutRelatedSuggestionBinding.bind(includedRelatedSuggestion);

      id = R.id.w2;
      ImageView ivCd = ViewBindings.findChildViewById(rootView, id);
      if (ivCd == null) {
        break missingId;
      }

      id = R.id.A2;
      ImageView ivCopyright = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyright == null) {
        break missingId;
      }

      id = R.id.B2;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.w3;
      LinearLayout llAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llAuthor == null) {
        break missingId;
      }

      id = R.id.B3;
      LinearLayout llCollectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionContainer == null) {
        break missingId;
      }

      id = R.id.C3;
      LinearLayout llCollectionMore = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionMore == null) {
        break missingId;
      }

      // The same id is looked up for parentContainer by the other two bindings in this package.
      // Each of the three layouts must therefore contain a FrameLayout under it.
      id = R.id.r8;
      FrameLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.n9;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.s9;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root that is not a StateSwitchLayout throws
      // ClassCastException before the text views are checked, even if every earlier lookup passed.
      StateSwitchLayout stateView = (StateSwitchLayout) rootView;

      id = R.id.qa;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.va;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.Ca;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.Da;
      TextView tvCreationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationTime == null) {
        break missingId;
      }

      id = R.id.Hb;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.Ob;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ec;
      // Only presence is checked, since the target type is View; every lookup before this one must
      // also have succeeded to get here.
      View vCommentTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vCommentTopSpace == null) {
        break missingId;
      }

      // Reaching this point means all 26 lookups and all six nested binds succeeded. The returned
      // object's fields are final and non-null, and rootView is passed twice in effect, once as
      // the root and once as stateView.
      return new ActivityAudioWorksDetailBinding((StateSwitchLayout) rootView, activityContainer,
          binding_audioControl, binding_bar, binding_barBottom, expandLayout,
          flContainer, binding_includedAuthor, binding_includedComment,
          binding_includedRelatedSuggestion, ivCd, ivCopyright, ivCover, llAuthor,
          llCollectionContainer, llCollectionMore, parentContainer, rvCollection, rvTag, stateView,
          tvAuthorName, tvCollection, tvCopyright, tvCreationTime, tvSize, tvTitle, vCommentTopSpace);
    }
    // This point is reached only through a break, so id holds the first view not found;
    // getResourceName turns it into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
