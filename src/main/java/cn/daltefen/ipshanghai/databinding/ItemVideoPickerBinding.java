/*
 * Binds a ConstraintLayout-rooted item that has two image views, a plain view, a linear layout and
 * a text view. inflate delegates to bind, which finds all five by ID in a fixed order. bind then
 * either returns a holder exposing them as final public fields or throws, naming the first view it
 * could not find.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemVideoPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iipImage;

  /**
   * Typed as a plain View, so the lookup accepts any view class registered under this ID.
   */
  @NonNull
  public final View iipImageShade;

  @NonNull
  public final ImageView iipSelected;

  @NonNull
  public final LinearLayout iipSelectedLayout;

  @NonNull
  public final TextView ivpDuration;

  private ItemVideoPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iipImage,
      @NonNull View iipImageShade, @NonNull ImageView iipSelected,
      @NonNull LinearLayout iipSelectedLayout, @NonNull TextView ivpDuration) {
    this.rootView = rootView;
    this.iipImage = iipImage;
    this.iipImageShade = iipImageShade;
    this.iipSelected = iipSelected;
    this.iipSelectedLayout = iipSelectedLayout;
    this.ivpDuration = ivpDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. A true attachToParent needs a non-null
    // parent, because the root is added to it afterward.
    View root = inflater.inflate(R.layout.c2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPickerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order P1, Q1, R1, S1, e3. If, say, both R1 and e3 are missing, the
    // break after R1 fires first and the exception names R1's resource, because id is never
    // reassigned after a break.
    missingId: {
      id = R.id.P1;
      ImageView iipImage = ViewBindings.findChildViewById(rootView, id);
      if (iipImage == null) {
        break missingId;
      }

      id = R.id.Q1;
      // No subtype is required here, so this check only confirms that some view with this ID
      // exists under the root.
      View iipImageShade = ViewBindings.findChildViewById(rootView, id);
      if (iipImageShade == null) {
        break missingId;
      }

      id = R.id.R1;
      ImageView iipSelected = ViewBindings.findChildViewById(rootView, id);
      if (iipSelected == null) {
        break missingId;
      }

      id = R.id.S1;
      LinearLayout iipSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (iipSelectedLayout == null) {
        break missingId;
      }

      id = R.id.e3;
      TextView ivpDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivpDuration == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new ItemVideoPickerBinding((ConstraintLayout) rootView, iipImage, iipImageShade,
          iipSelected, iipSelectedLayout, ivpDuration);
    }
    // Reached only through a break; converts the remembered ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
