/*
 * Binds a layout whose LinearLayout root holds one zoomable PhotoView, found by id; the inflate
 * methods feed bind, which throws with the resource name if the PhotoView is absent.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.github.chrisbanes.photoview.PhotoView;

public final class ItemPrewImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final PhotoView photoView;

  private ItemPrewImageBinding(@NonNull LinearLayout rootView, @NonNull PhotoView photoView) {
    this.root = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPrewImageBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params and is attached by hand
    // afterwards, so the returned root is always the inflated view and never the parent.
    View view = inflater.inflate(R.layout.S1, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemPrewImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.B8;
      // findChildViewById searches below rootView; the PhotoView is the only required child, so
      // this is the only id that can appear in the error.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new ItemPrewImageBinding((LinearLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPrewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
