/*
 * Gives typed access to three views inside a layout whose root is a ConstraintLayout: a text view,
 * a nested ConstraintLayout and a plain View. inflate inflates R.layout.G0 and passes the root to
 * bind, which looks up the three children by ID in order. If all three are found it builds the
 * binding; otherwise it throws a NullPointerException naming the first missing ID.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class FragmentHomeSearchChildLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView searchModuleDesc;

  /**
   * A ConstraintLayout nested inside the root, found by R.id.G6; it is a different object from the
   * root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout searchModuleHeaderContainer;

  /**
   * Typed as plain View, so any view type carrying R.id.H6 satisfies the lookup.
   */
  @NonNull
  public final View searchModuleTag;

  private FragmentHomeSearchChildLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView searchModuleDesc,
      @NonNull ConstraintLayout searchModuleHeaderContainer, @NonNull View searchModuleTag) {
    this.rootView = rootView;
    this.searchModuleDesc = searchModuleDesc;
    this.searchModuleHeaderContainer = searchModuleHeaderContainer;
    this.searchModuleTag = searchModuleTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSearchChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSearchChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.G0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSearchChildLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which ID is reported: if F6 and H6 were both missing, the
      // block breaks at F6 and the message names F6's resource.
      id = R.id.F6;
      AppCompatTextView searchModuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (searchModuleDesc == null) {
        break missingId;
      }

      id = R.id.G6;
      ConstraintLayout searchModuleHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchModuleHeaderContainer == null) {
        break missingId;
      }

      id = R.id.H6;
      View searchModuleTag = ViewBindings.findChildViewById(rootView, id);
      if (searchModuleTag == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed.
      return new FragmentHomeSearchChildLayoutBinding((ConstraintLayout) rootView, searchModuleDesc,
          searchModuleHeaderContainer, searchModuleTag);
    }
    // Turns the ID left in id by the break into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
