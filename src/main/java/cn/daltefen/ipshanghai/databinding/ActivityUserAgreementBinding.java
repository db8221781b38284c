/*
 * Wraps the user-agreement layout, whose root is a StateSwitchLayout, and keeps a typed reference
 * to its WebView. Either inflate overload inflates the layout and passes the root to bind, which
 * needs the WebView to be present.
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

public final class ActivityUserAgreementBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  /**
   * Filled from the view with id webView; the constructor receives it as mWebView.
   */
  @NonNull
  public final WebView webView;

  private ActivityUserAgreementBinding(@NonNull StateSwitchLayout rootView,
      @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.webView = mWebView;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, with parent used only for layout parameters, then added
   * when asked, so a true flag needs a non-null parent.
   */
  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activityUserAgreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required view there is nothing to chain, so the missing case throws right at the
   * lookup.
   */
  @NonNull
  public static ActivityUserAgreementBinding bind(@NonNull View rootView) {
    int id = R.id.webView;
    WebView mWebView = ViewBindings.findChildViewById(rootView, id);
    if (mWebView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a StateSwitchLayout; any other type throws ClassCastException here.
    return new ActivityUserAgreementBinding((StateSwitchLayout) rootView, mWebView);
  }
}
