/*
 * Binds a layout from R.layout.T3: a ConstraintLayout root containing a Banner from an imported
 * banner library, two ImageViews and a TextView. inflate creates the tree and bind resolves the
 * four views in a fixed order, throwing with the resource name of the first absent id. The close
 * view uses R.id.f0, the same id PublishItemGroupPictureBinding uses for its close view.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.library.banner2.Banner;
import cn.daltefen.ipshanghai.R;

public final class PublishPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerPreview;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView indicator;

  private PublishPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerPreview, @NonNull ImageView close, @NonNull ImageView delete,
      @NonNull TextView indicator) {
    this.rootView = rootView;
    this.bannerPreview = bannerPreview;
    this.close = close;
    this.delete = delete;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root that bind casts. If attachToParent is true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.T3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishPhotoPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks run banner, close, delete, indicator. For example, if R.id.G and R.id.f0 resolve but
    // R.id.C0 is absent, id is R.id.C0 at the break and indicator is never searched.
    missingId: {
      id = R.id.G;
      Banner bannerPreview = ViewBindings.findChildViewById(rootView, id);
      if (bannerPreview == null) {
        break missingId;
      }

      id = R.id.f0;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.C0;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.j2;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after every lookup has passed.
      return new PublishPhotoPreviewBinding((ConstraintLayout) rootView, bannerPreview, close, delete,
          indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
