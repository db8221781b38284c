/*
 * Binds the expand row layout (R.layout.g1, with a LinearLayout root) to its single TextView,
 * found by ID. inflate loads the layout and passes the root to bind. bind throws with the view's
 * resource name if the TextView is absent.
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

public final class ItemCommentReplyExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReplayExpand;

  private ItemCommentReplyExpandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReplayExpand) {
    this.rootView = rootView;
    this.tvReplayExpand = tvReplayExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentReplyExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params fit the parent. Attaching is then done by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.g1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyExpandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup; on null the break leaves id at R.id.zb, so the message always
      // names this view.
      id = R.id.zb;
      TextView tvReplayExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayExpand == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a non-LinearLayout root throws
      // ClassCastException, not the missing-view error.
      return new ItemCommentReplyExpandBinding((LinearLayout) rootView, tvReplayExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
