/*
 * Wraps an inflated card layout so its follow control, avatar image and name text can be used as
 * typed fields instead of repeated lookups. Both inflate overloads end in bind, which checks each
 * required child in turn. It then either builds the binding or throws, naming the first id it
 * could not find. The root CardView also serves as cvAuthorContainer, so those two references
 * always point to one object.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.follow.NormalFollowView;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutWorksAuthorInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvAuthorContainer;

  @NonNull
  public final NormalFollowView followView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  private LayoutWorksAuthorInfoBinding(@NonNull CardView rootView,
      @NonNull CardView cvAuthorContainer, @NonNull NormalFollowView followView,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvAuthorContainer = cvAuthorContainer;
    this.followView = followView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorksAuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, so its layout_ attributes
    // are not applied until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorksAuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.x3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorksAuthorInfoBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than with the missing-id exception.
      CardView cvAuthorContainer = (CardView) rootView;

      id = R.id.p1;
      NormalFollowView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.p2;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.mb;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutWorksAuthorInfoBinding((CardView) rootView, cvAuthorContainer, followView,
          ivAvatar, tvName);
    }
    // Only reached through a break, and lookups stop at the first miss. A layout lacking both
    // R.id.p1 and R.id.mb therefore reports only R.id.p1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
