/*
 * Wraps a layout that has no looked-up children: inflate adds its content straight into the given
 * parent and binds the parent itself as the root.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.daltefen.ipshanghai.R;

public final class LayoutDailyWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutDailyWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException named "parent" when given null, even though the parameter is
    // annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the returned binding's getRoot() is the
    // parent, not a new view.
    inflater.inflate(R.layout.layout_daily_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDailyWeekBarBinding bind(@NonNull View rootView) {
    // Binds whatever view is passed, with no id lookups; only null is rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDailyWeekBarBinding(rootView);
  }
}
