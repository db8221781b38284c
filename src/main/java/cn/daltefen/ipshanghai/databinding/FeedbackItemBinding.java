/*
 * Holds typed references to the views of the feedback_item layout, whose root is a FrameLayout.
 * Callers either inflate the layout through one of the two inflate overloads, which both end in
 * bind, or pass an already inflated view straight to bind. bind resolves four child ids in a fixed
 * order and either builds the holder with all of them or throws an exception naming the first id
 * it could not find. The fields are final, so a binding never changes after it is built.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class FeedbackItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final LinearLayout addRoot;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView image;

  private FeedbackItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView addImage,
      @NonNull LinearLayout addRoot, @NonNull ImageView closeImage, @NonNull ImageView image) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.addRoot = addRoot;
    this.closeImage = closeImage;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs, while
    // parent still supplies that root's layout params. Attaching is then done by hand, so
    // attachToParent true requires a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addImg;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.addRoot;
      LinearLayout addRoot = ViewBindings.findChildViewById(rootView, id);
      if (addRoot == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top view is not a FrameLayout.
      return new FeedbackItemBinding((FrameLayout) rootView, addImage, addRoot, closeImage, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
