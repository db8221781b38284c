/*
 * Gives typed access to eight child views of a CardView-rooted layout: three icons, two labels, a
 * frame, a linear container and a like widget. Both inflate overloads create the view from
 * R.layout.y3 and hand it to bind. bind looks up the eight children in a fixed order and, on the
 * first miss, throws a NullPointerException carrying that id's resource name. None of the public
 * fields is the root itself; the root is reached only through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.like.WorksDetailLike;

public final class LayoutWorksDetailBottomBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its CardView type, so callers need no cast to use
   * card-specific methods.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flSwitchComment;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSwitchComment;

  @NonNull
  public final WorksDetailLike likeView;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final TextView tvDownloadWorks;

  @NonNull
  public final TextView tvSwitchComment;

  private LayoutWorksDetailBottomBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flSwitchComment, @NonNull ImageView ivCollect,
      @NonNull ImageView ivShare, @NonNull ImageView ivSwitchComment,
      @NonNull WorksDetailLike likeView, @NonNull LinearLayout llBottomContainer,
      @NonNull TextView tvDownloadWorks, @NonNull TextView tvSwitchComment) {
    this.rootView = rootView;
    this.flSwitchComment = flSwitchComment;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.ivSwitchComment = ivSwitchComment;
    this.likeView = likeView;
    this.llBottomContainer = llBottomContainer;
    this.tvDownloadWorks = tvDownloadWorks;
    this.tvSwitchComment = tvSwitchComment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorksDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves. With no parent, the root is
    // not given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorksDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is left to the explicit addView so that
    // bind always receives the layout's own root. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.y3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorksDetailBottomBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order. With both R.id.m1 and R.id.Kb absent, only R.id.m1 is
      // reported, because the first break skips every later check.
      id = R.id.m1;
      FrameLayout flSwitchComment = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchComment == null) {
        break missingId;
      }

      id = R.id.y2;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.T2;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.Z2;
      ImageView ivSwitchComment = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchComment == null) {
        break missingId;
      }

      id = R.id.u3;
      // The generic lookup infers WorksDetailLike from the target variable, so a view of another
      // class under this id fails with ClassCastException, not with the missing-id message.
      WorksDetailLike likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.z3;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.Oa;
      TextView tvDownloadWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadWorks == null) {
        break missingId;
      }

      id = R.id.Kb;
      TextView tvSwitchComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchComment == null) {
        break missingId;
      }

      // The CardView cast happens only after all eight lookups succeed. A missing child is
      // therefore reported before a wrong root type can show up as a ClassCastException.
      return new LayoutWorksDetailBottomBinding((CardView) rootView, flSwitchComment,
          ivCollect, ivShare, ivSwitchComment, likeView, llBottomContainer, tvDownloadWorks,
          tvSwitchComment);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
