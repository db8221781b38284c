/*
 * Binds a layout rooted in a LinearLayout to fourteen child views: avatar, expand and more icons,
 * a CommentLikeView, a RecyclerView for replies, three container layouts, and text views for name,
 * author tag, content, IP, reply and time. The two inflate methods lead to bind, which resolves
 * all fourteen by id before building the binding. Every public field is therefore non-null once an
 * instance exists. The first missing child aborts the whole bind with a NullPointerException
 * naming its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.like.CommentLikeView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommentContentBinding implements ViewBinding {
  /**
   * Distinct from bottomContainer: the root is the view passed to bind, while bottomContainer is a
   * LinearLayout found under it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView replyList;

  @NonNull
  public final TextView authorTag;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView ipText;

  /**
   * Typed as the app's CommentLikeView, so the assignment in bind throws ClassCastException if the
   * view at that id is of another class.
   */
  @NonNull
  public final CommentLikeView likeView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null. Parameters follow the field order, not the lookup order in bind, so a new
   * view must be added to both in matching positions.
   */
  private ItemCommentContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ShapeableImageView avatar,
      @NonNull ImageView expandIcon, @NonNull FrameLayout contentLayout,
      @NonNull ConstraintLayout nameLayout, @NonNull ImageView moreIcon,
      @NonNull RecyclerView replyList, @NonNull TextView authorTag,
      @NonNull TextView contentText, @NonNull TextView ipText, @NonNull CommentLikeView likeView,
      @NonNull TextView nameText, @NonNull TextView replyText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.avatar = avatar;
    this.expandIcon = expandIcon;
    this.contentLayout = contentLayout;
    this.nameLayout = nameLayout;
    this.moreIcon = moreIcon;
    this.replyList = replyList;
    this.authorTag = authorTag;
    this.contentText = contentText;
    this.ipText = ipText;
    this.likeView = likeView;
    this.nameText = nameText;
    this.replyText = replyText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; attachment, when asked
    // for, happens through addView.
    View root = inflater.inflate(R.layout.c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The fourteen lookups run in a fixed order; any reordering changes which id is reported
      // when more than one view is missing.
      id = R.id.p2;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.F2;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.L2;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.u3;
      CommentLikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.z3;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.H3;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.P3;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.r9;
      RecyclerView replyList = ViewBindings.findChildViewById(rootView, id);
      if (replyList == null) {
        break missingId;
      }

      id = R.id.ra;
      TextView authorTag = ViewBindings.findChildViewById(rootView, id);
      if (authorTag == null) {
        break missingId;
      }

      id = R.id.Aa;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.db;
      TextView ipText = ViewBindings.findChildViewById(rootView, id);
      if (ipText == null) {
        break missingId;
      }

      id = R.id.mb;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.xb;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.Nb;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Arguments are reordered here to match the constructor, which differs from the order of the
      // lookups above.
      return new ItemCommentContentBinding((LinearLayout) rootView, bottomContainer, avatar,
          expandIcon, contentLayout, nameLayout, moreIcon, replyList, authorTag, contentText, ipText,
          likeView, nameText, replyText, timeText);
    }
    // getResourceName itself throws Resources.NotFoundException if id has no entry, which would
    // replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
