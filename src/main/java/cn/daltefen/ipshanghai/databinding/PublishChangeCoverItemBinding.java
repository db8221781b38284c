/*
 * Gives typed access to a layout from R.layout.M3 whose root is itself the only bound view, an
 * ImageView. inflate builds the view and bind wraps it, so the root and the cover field refer to
 * the same object.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.daltefen.ipshanghai.R;

public final class PublishChangeCoverItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView cover;

  private PublishChangeCoverItemBinding(@NonNull ImageView rootView, @NonNull ImageView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishChangeCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishChangeCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the ImageView root itself, which bind casts. If attachToParent
    // is true, the next step adds it and then needs a non-null parent.
    View root = inflater.inflate(R.layout.M3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishChangeCoverItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup runs, because cover is the root itself; a root of any other type fails this
    // cast.
    ImageView cover = (ImageView) rootView;

    return new PublishChangeCoverItemBinding((ImageView) rootView, cover);
  }
}
