/*
 * Binds the feedback screen: an EditText, two TextViews, a RecyclerView, a RelativeLayout toolbar
 * and a title TextView, all under a ConstraintLayout root. inflate builds the tree from R.layout.k
 * and passes its root to bind. bind finds the six children in order and throws an exception naming
 * the first missing ID. There are no nested bindings, so every field is a plain view found
 * directly.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText input;

  /**
   * Holds the TextView found under R.id.t3, which bind keeps in the local variable feedbackList.
   */
  @NonNull
  public final TextView left;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Holds the TextView found under R.id.l9, which bind keeps in the local variable iptips.
   */
  @NonNull
  public final TextView right;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are matched by position, so the order in bind decides which view lands in which
   * field.
   */
  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull EditText input,
      @NonNull TextView left, @NonNull RecyclerView recycleView,
      @NonNull TextView right, @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.input = input;
    this.left = left;
    this.recycleView = recycleView;
    this.right = right;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the new view; if requested, it is then added to the
    // parent by hand.
    View root = inflater.inflate(R.layout.k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment casts each lookup result to its declared local type, so a view of another
      // class under an ID throws ClassCastException instead of returning null.
      id = R.id.k2;
      EditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView feedbackList = ViewBindings.findChildViewById(rootView, id);
      if (feedbackList == null) {
        break missingId;
      }

      id = R.id.f9;
      RecyclerView intestHintas = ViewBindings.findChildViewById(rootView, id);
      if (intestHintas == null) {
        break missingId;
      }

      id = R.id.l9;
      TextView iptips = ViewBindings.findChildViewById(rootView, id);
      if (iptips == null) {
        break missingId;
      }

      // Here R.id.ea must resolve to a RelativeLayout, because the field is typed that way.
      id = R.id.ea;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.Ob;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      // Locals are passed in field order: feedbackList goes to left, intestHintas to recycleView
      // and iptips to right.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, feedback, feedbackList,
          intestHintas, iptips, toolbar, tvActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
