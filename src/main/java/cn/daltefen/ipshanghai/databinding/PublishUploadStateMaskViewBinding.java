/*
 * Binds a layout that is merged straight into a parent the caller provides, so the binding's root
 * is that parent rather than a view of its own. The single inflate path requires the parent, adds
 * the layout's children to it, and then binds against the parent. bind can also be called on any
 * view that already contains the content text, load image and progress views. It checks each id in
 * order and reports the first absent one by resource name.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class PublishUploadStateMaskViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final ProgressBar progress;

  private PublishUploadStateMaskViewBinding(@NonNull View rootView, @NonNull TextView content,
      @NonNull ImageView loadImage, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.content = content;
    this.loadImage = loadImage;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishUploadStateMaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why parent
    // itself, and not a returned child, is passed to bind.
    inflater.inflate(R.layout.publish_upload_state_mask_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PublishUploadStateMaskViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.load_image;
      ImageView loadImage = ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any parent type works as the root.
      return new PublishUploadStateMaskViewBinding(rootView, content, loadImage, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
