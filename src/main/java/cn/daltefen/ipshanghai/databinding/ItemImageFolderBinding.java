/*
 * Inflates or binds item_image_folder, a LinearLayout row holding two text views and two image
 * views. Both inflate overloads end in bind, which looks up the four children in a fixed order and
 * throws naming the first one missing, so a built instance always holds all five views. Callers
 * fill the row through the public fields and attach it through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemImageFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iifCount;

  @NonNull
  public final ImageView iifImage;

  @NonNull
  public final TextView iifName;

  @NonNull
  public final ImageView iifSelected;

  private ItemImageFolderBinding(@NonNull LinearLayout rootView, @NonNull TextView iifCount,
      @NonNull ImageView iifImage, @NonNull TextView iifName, @NonNull ImageView iifSelected) {
    this.rootView = rootView;
    this.iifCount = iifCount;
    this.iifImage = iifImage;
    this.iifName = iifName;
    this.iifSelected = iifSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only shapes the layout params; attachToParent
    // true then adds the row by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageFolderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id just searched, and the lines after
    // the block report it; success returns from inside and never reaches the throw.
    missingId: {
      id = R.id.iifCount;
      TextView iifCount = ViewBindings.findChildViewById(rootView, id);
      if (iifCount == null) {
        break missingId;
      }
      id = R.id.iifImage;
      ImageView iifImage = ViewBindings.findChildViewById(rootView, id);
      if (iifImage == null) {
        break missingId;
      }
      id = R.id.iifName;
      TextView iifName = ViewBindings.findChildViewById(rootView, id);
      if (iifName == null) {
        break missingId;
      }
      id = R.id.iifSelected;
      ImageView iifSelected = ViewBindings.findChildViewById(rootView, id);
      if (iifSelected == null) {
        break missingId;
      }

      // Arguments follow the constructor order count, image, name, selected, which differs from no
      // other lookup order here.
      return new ItemImageFolderBinding((LinearLayout) rootView, iifCount, iifImage, iifName,
          iifSelected);
    }
    // getResourceName yields the readable name, e.g. the name for iifName when only that view is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
