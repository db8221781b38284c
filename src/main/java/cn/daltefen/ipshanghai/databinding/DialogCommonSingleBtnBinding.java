/*
 * Binds a LinearLayout root to four required descendants: three text views and a NestedScrollView.
 * Callers get an instance only through inflate or bind, and both paths end in bind. bind checks
 * agree, content, contentParent and title in that order and stops at the first one missing.
 * DialogElectronicContractBinding also looks up the id constants R.id.t, R.id.n0 and R.id.ca.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class DialogCommonSingleBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView content;

  @NonNull
  public final NestedScrollView contentParent;

  @NonNull
  public final TextView title;

  private DialogCommonSingleBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
      @NonNull TextView content, @NonNull NestedScrollView contentParent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.content = content;
    this.contentParent = contentParent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonSingleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonSingleBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonSingleBtnBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failure one exit: each break skips the return and lands on
    // the throw, with id still holding the lookup that failed. For example, if agree and content
    // are found but contentParent is not, id equals R.id.p0 when the break runs, and the message
    // names that resource.
    missingId: {
      id = R.id.t;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.n0;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.p0;
      NestedScrollView contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.ca;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a wrong root type
      // shows up as ClassCastException rather than the missing-view error.
      return new DialogCommonSingleBtnBinding((LinearLayout) rootView, agree, content,
          contentParent, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
