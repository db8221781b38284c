/*
 * Holds typed references to the views of a comment layout whose root is a FrameLayout: an avatar,
 * two linear sections, a recycler list and two text views. bind walks six required ids inside a
 * labeled block and leaves at the first null. It turns that id into its resource name for the
 * NullPointerException message. When all six are found, it casts the root and builds the binding.
 * The inflate overloads only create the tree and delegate to bind.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutAuthorCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout authorComment;

  @NonNull
  public final LinearLayout commentList;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvAuthorComment;

  @NonNull
  public final TextView tvMoreComment;

  @NonNull
  public final ShapeableImageView userAvatar;

  /**
   * Field order here differs from the lookup order in bind, where userAvatar is checked first;
   * only bind's order affects which absent id is reported.
   */
  private LayoutAuthorCommentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout authorComment, @NonNull LinearLayout commentList,
      @NonNull RecyclerView rvComment, @NonNull TextView tvAuthorComment,
      @NonNull TextView tvMoreComment, @NonNull ShapeableImageView userAvatar) {
    this.root = rootView;
    this.authorComment = authorComment;
    this.commentList = commentList;
    this.rvComment = rvComment;
    this.tvAuthorComment = tvAuthorComment;
    this.tvMoreComment = tvMoreComment;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAuthorCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthorCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters only; attachment, when requested, happens through
    // addView, so the view is not added twice.
    View root = inflater.inflate(R.layout.q2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthorCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // R.id.q2 and R.layout.q2 are separate fields in different R classes and hold separate
      // ids.
      id = R.id.q2;
      // findChildViewById returns null when no descendant of rootView has this id, which triggers
      // the break below.
      ShapeableImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.x3;
      LinearLayout authorComment = ViewBindings.findChildViewById(rootView, id);
      if (authorComment == null) {
        break missingId;
      }

      id = R.id.E3;
      LinearLayout commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.o9;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.pa;
      TextView tvAuthorComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorComment == null) {
        break missingId;
      }

      id = R.id.lb;
      TextView tvMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreComment == null) {
        break missingId;
      }

      // Casting here rather than up front means an absent child is reported before a wrong root
      // type would raise ClassCastException.
      return new LayoutAuthorCommentBinding((FrameLayout) rootView, authorComment, commentList,
          rvComment, tvAuthorComment, tvMoreComment, userAvatar);
    }
    // Example: if tvMoreComment alone is absent, id is R.id.lb here and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
