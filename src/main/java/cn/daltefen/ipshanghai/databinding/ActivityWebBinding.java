/*
 * Binds the web screen layout: a state-switching root, a toolbar include wrapped in its own
 * binding, and a WebView. bind treats the root as the state view, then resolves the toolbar and
 * the web view by id. If either is absent, it reports the first one by resource name.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  /**
   * This is the same view that getRoot returns, not a separate child.
   */
  @NonNull
  public final StateSwitchLayout stateView;

  @NonNull
  public final LayoutWebToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull StateSwitchLayout rootView,
      @NonNull StateSwitchLayout stateView, @NonNull LayoutWebToolbarBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.stateView = stateView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the error.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root of the wrong type fails with
      // ClassCastException rather than the named-id error. No break can reach the error path
      // before id is set.
      StateSwitchLayout stateView = (StateSwitchLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding resolves the include's own children and can throw before the web view
      // is ever looked up.
      LayoutWebToolbarBinding toolbarBinding = LayoutWebToolbarBinding.bind(toolbar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebBinding((StateSwitchLayout) rootView, stateView, toolbarBinding, webView);
    }
    // The message carries the full resource name of whichever of the two ids failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
