/*
 * Wraps the feedback_select_pic_dialog layout, whose ConstraintLayout root is also the only view
 * it exposes. inflate passes false to the inflater and attaches by hand, so bind always receives
 * the layout root. bind looks up no children and so cannot fail on a missing id.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.daltefen.ipshanghai.R;

public final class FeedbackSelectPicDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  private FeedbackSelectPicDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackSelectPicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackSelectPicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_select_pic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackSelectPicDialogBinding bind(@NonNull View rootView) {
    // A null root is rejected here with an exception whose message is "rootView", before the cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and the root are the same object, so both fields reach the one view.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new FeedbackSelectPicDialogBinding((ConstraintLayout) rootView, container);
  }
}
