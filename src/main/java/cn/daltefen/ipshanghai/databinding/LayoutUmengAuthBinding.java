/*
 * Wraps the LinearLayout root of R.layout.layout_umeng_auth and the AppCompatImageView with ID
 * mImgBtnClose inside it; inflate creates the tree unattached, and bind fails fast if that image
 * view is absent.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutUmengAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView mImgBtnClose;

  private LayoutUmengAuthBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView mImgBtnClose) {
    this.rootView = rootView;
    this.mImgBtnClose = mImgBtnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUmengAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUmengAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachToRoot false keeps the returned view
    // as the layout root, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_umeng_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUmengAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mImgBtnClose;
      // The generic lookup casts to AppCompatImageView at this assignment; null means no view with
      // this ID lies under rootView, which sends control to the exception below.
      AppCompatImageView mImgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (mImgBtnClose == null) {
        break missingId;
      }

      return new LayoutUmengAuthBinding((LinearLayout) rootView, mImgBtnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
