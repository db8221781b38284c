/*
 * Inflates or binds item_image_picker_take, a ConstraintLayout root holding one FrameLayout. Both
 * inflate overloads pass through bind, which throws naming the view if iptTake is absent, so the
 * field is set on every built instance.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemImagePickerTakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout iptTake;

  private ItemImagePickerTakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout iptTake) {
    this.rootView = rootView;
    this.iptTake = iptTake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickerTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params without attaching;
    // the attach follows only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.item_image_picker_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickerTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickerTakeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is stored before the lookup so a break can report which view was not found.
      id = R.id.iptTake;
      FrameLayout iptTake = ViewBindings.findChildViewById(rootView, id);
      if (iptTake == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type throws ClassCastException.
      return new ItemImagePickerTakeBinding((ConstraintLayout) rootView, iptTake);
    }
    // The message carries the resource name of iptTake rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
