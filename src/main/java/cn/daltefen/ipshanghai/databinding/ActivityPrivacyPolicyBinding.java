/*
 * Holds the views of an inflated LinearLayout screen: a nested action-bar binding, a WebView
 * exposed as mWebView, and a StateSwitchLayout, all required. inflate inflates R.layout.z and
 * hands the root to bind, which can also be called on a view already inflated. bind looks up the
 * three children by id in order and builds the instance only when each is present. Otherwise it
 * throws a NullPointerException with the resource name of the first missing id.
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

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LayoutActionBarSingleButtonImgBinding actionBar;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final StateSwitchLayout stateSwitch;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarSingleButtonImgBinding actionBar, @NonNull WebView webView,
      @NonNull StateSwitchLayout stateSwitch) {
    this.root = rootView;
    this.actionBar = actionBar;
    this.mWebView = webView;
    this.stateSwitch = stateSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout's own root. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing id in it. For example, with H
    // found and e8 missing, the message names e8 and K9 is not searched.
    missingId: {
      id = R.id.H;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarSingleButtonImgBinding binding_actionBar = LayoutActionBarSingleButtonImgBinding.bind(actionBar);

      id = R.id.e8;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.K9;
      StateSwitchLayout stateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, binding_actionBar, webView,
          stateSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
