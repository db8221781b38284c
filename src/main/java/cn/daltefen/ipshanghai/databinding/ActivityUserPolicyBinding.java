/*
 * Wraps the user-policy layout, whose root is a LinearLayout, and keeps references to an included
 * action bar, a WebView and a state-switching container. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks the three up in order and throws with the first
 * missing id, so a binding exists only when all are present.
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

public final class ActivityUserPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the include's root; the action bar's inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutActionBarSingleButtonImgBinding actionBarBinding;

  /**
   * Filled from the view with id webView.
   */
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final StateSwitchLayout stateLayout;

  private ActivityUserPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarSingleButtonImgBinding actionBarBinding,
      @NonNull WebView mWebView, @NonNull StateSwitchLayout stateLayout) {
    this.rootView = rootView;
    this.actionBarBinding = actionBarBinding;
    this.mWebView = mWebView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so parent only gives layout parameters, then adds the root
   * itself; passing true needs a non-null parent.
   */
  @NonNull
  public static ActivityUserPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activityUserPolicy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is actionBarInclude, webView, stateLayout. id is reassigned before each lookup, so a
    // break leaves the first missing one in id.
    missingId: {
      id = R.id.actionBarInclude;
      View actionBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (actionBarInclude == null) {
        break missingId;
      }
      LayoutActionBarSingleButtonImgBinding actionBarBinding = LayoutActionBarSingleButtonImgBinding.bind(actionBarInclude);

      id = R.id.webView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateSwitchLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException here.
      return new ActivityUserPolicyBinding((LinearLayout) rootView, actionBarBinding, mWebView,
          stateLayout);
    }
    // Turns the failed id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
