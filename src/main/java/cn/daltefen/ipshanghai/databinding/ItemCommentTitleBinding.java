/*
 * Binds the comment title row (R.layout.h1, with a LinearLayout root) to two TextViews found by
 * ID. inflate loads the layout and passes the root to bind. bind checks commentTitle before
 * tvWriteComment. The first missing one ends the search, and its resource name goes into the
 * thrown NullPointerException.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemCommentTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView tvWriteComment;

  /**
   * Both parameters are TextViews, so the argument order in bind alone decides which field gets
   * which view.
   */
  private ItemCommentTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView commentTitle,
      @NonNull TextView tvWriteComment) {
    this.rootView = rootView;
    this.commentTitle = commentTitle;
    this.tvWriteComment = tvWriteComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating with attach false; attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.h1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.j0;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      // Reached only if commentTitle was found; id is overwritten here, so a failure now reports
      // R.id.Wb.
      id = R.id.Wb;
      TextView tvWriteComment = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteComment == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a wrong root type surfaces as ClassCastException
      // only when both TextViews exist.
      return new ItemCommentTitleBinding((LinearLayout) rootView, commentTitle, tvWriteComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
