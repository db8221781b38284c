/*
 * Binds the R.layout.R0 layout, whose root must be a CardView, to typed fields for one ImageView
 * and one TextView found below it. The inflate overloads inflate the layout, can attach it to a
 * parent, and hand the root to bind. bind looks up each child by id and builds the binding only
 * when both are present; otherwise it throws, naming the missing id.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemAmericanAppendixBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvDownloadName;

  private ItemAmericanAppendixBinding(@NonNull CardView rootView, @NonNull ImageView ivDownload,
      @NonNull TextView tvDownloadName) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.tvDownloadName = tvDownloadName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmericanAppendixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmericanAppendixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.R0, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmericanAppendixBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. For
    // example, if R.id.C2 resolves but R.id.La does not, the message below names R.id.La's
    // resource.
    missingId: {
      id = R.id.C2;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.La;
      TextView tvDownloadName = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemAmericanAppendixBinding((CardView) rootView, ivDownload, tvDownloadName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
