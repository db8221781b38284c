/*
 * Binds the R.layout.T0 layout, whose root is a LinearLayout, to six child views: a
 * NormalFollowView, a ShapeableImageView and four text views. Callers get the binding from either
 * inflate overload or from bind on an already inflated view. Every path goes through bind, which
 * resolves the children in a fixed order and stops at the first failure. The fields are final and
 * set once, so they keep the views found at bind time.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.follow.NormalFollowView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAmericanHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalFollowView followView;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemAmericanHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull NormalFollowView followView, @NonNull ShapeableImageView sivAvatar,
      @NonNull AppCompatTextView tvAuthor, @NonNull TextView tvName, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.followView = followView;
    this.sivAvatar = sivAvatar;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmericanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflated root carries no LayoutParams from a
    // parent until one is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmericanHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.T0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmericanHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in declaration order and stop at the first null, so when several views are
    // missing only the earliest is reported. For example, with R.id.p1 present and both R.id.D9
    // and R.id.mb absent, the message names R.id.D9.
    missingId: {
      id = R.id.p1;
      NormalFollowView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.D9;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.oa;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.mb;
      // findChildViewById is generic, so this assignment casts to TextView. A view of another type
      // under this id throws ClassCastException rather than reaching the null check.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.Nb;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.Ob;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAmericanHeaderBinding((LinearLayout) rootView, followView, sivAvatar, tvAuthor,
          tvName, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
