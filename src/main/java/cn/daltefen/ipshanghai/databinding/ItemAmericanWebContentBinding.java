/*
 * Wraps the R.layout.U0 layout, whose root is itself a WebViewContainer, so the binding makes no
 * child lookups. bind casts the root once for webContainer and again for the private root, so the
 * two fields point to the same object.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.ui.work.widget.web.WebViewContainer;

public final class ItemAmericanWebContentBinding implements ViewBinding {
  @NonNull
  private final WebViewContainer rootView;

  @NonNull
  public final WebViewContainer webContainer;

  private ItemAmericanWebContentBinding(@NonNull WebViewContainer rootView,
      @NonNull WebViewContainer webContainer) {
    this.rootView = rootView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public WebViewContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmericanWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmericanWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.U0, parent, false);
    // Attaching needs a non-null parent; with a null parent and attachToParent true, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmericanWebContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; a null root was already rejected
    // above.
    WebViewContainer webContainer = (WebViewContainer) rootView;

    return new ItemAmericanWebContentBinding((WebViewContainer) rootView, webContainer);
  }
}
