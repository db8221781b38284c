/*
 * Binds the web view screen layout, whose root is a linear layout holding an included action bar,
 * a WebView and a state-switching child. Here the state view is a separate child found by id, not
 * the root itself. bind looks up the bar, the web view and the state view in that order and
 * reports the first absent one.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutActionBarSingleButtonImgBinding bar;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final StateSwitchLayout state;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarSingleButtonImgBinding bar, @NonNull WebView mWebView,
      @NonNull StateSwitchLayout state) {
    this.rootView = rootView;
    this.bar = bar;
    this.mWebView = mWebView;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters for the root. Attaching happens below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar include is wrapped in its own binding, which can throw for its inner views
      // before m_web_view is checked.
      LayoutActionBarSingleButtonImgBinding bar = LayoutActionBarSingleButtonImgBinding.bind(actionBar);

      id = R.id.m_web_view;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.state;
      // Found by id among the root's descendants, so this is a different object from the one
      // getRoot returns.
      StateSwitchLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A wrong root type therefore throws
      // ClassCastException only when every child was found.
      return new ActivityWebViewBinding((LinearLayout) rootView, bar, mWebView, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
