/*
 * Binds a single-tag layout: a FrameLayout root holding one required text view. bind throws a
 * NullPointerException naming the id if that view is absent, and otherwise casts the root and
 * returns the binding.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutFlexBoxTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under R.id.mFlexBox, not under a tag-named id.
   */
  @NonNull
  public final AppCompatTextView tagText;

  private LayoutFlexBoxTagBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlexBoxTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlexBoxTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching, when requested, is done below with
    // addView.
    View root = inflater.inflate(R.layout.layout_flex_box_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlexBoxTagBinding bind(@NonNull View rootView) {
    // The labeled block has a single check, so on failure id is always R.id.mFlexBox.
    int id;
    missingId: {
      id = R.id.mFlexBox;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutFlexBoxTagBinding((FrameLayout) rootView, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
