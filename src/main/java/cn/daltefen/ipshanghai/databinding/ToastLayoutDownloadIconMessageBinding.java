/*
 * Binds toast layout f4, a message text and two side text views, to typed fields under a
 * LinearLayout root. inflate builds the tree and hands it to bind, which looks up message, tvLeft
 * and tvRight in that order and throws a NullPointerException naming the first one not found.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ToastLayoutDownloadIconMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the platform ID android.R.id.message rather than an app ID, so the layout must
   * give this view that framework ID.
   */
  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private ToastLayoutDownloadIconMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView message, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.message = message;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutDownloadIconMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutDownloadIconMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f4, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutDownloadIconMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = android.R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.eb;
      // Unlike message, the side labels are typed as plain TextView, so any TextView subclass is
      // accepted under these IDs.
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.Db;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens after all three lookups; a root of another
      // type throws ClassCastException instead of the missing-ID error.
      return new ToastLayoutDownloadIconMessageBinding((LinearLayout) rootView, message, tvLeft,
          tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
