/*
 * Binds layout dialog_buy_works_result: a ConstraintLayout root with two ImageViews and two
 * TextViews. inflate builds the layout and hands the root to bind. bind looks up the four children
 * by id and either returns a new binding holding them or throws naming the first one missing. The
 * views are read through the public final fields, and the root through getRoot.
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

import cn.daltefen.ipshanghai.R;

/**
 * Only bind calls the constructor, and only after all four lookups succeed, so each field refers
 * to an existing view.
 */
public final class DialogBuyWorksResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBuyIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBuyTitle;

  @NonNull
  public final TextView tvReason;

  private DialogBuyWorksResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBuyIcon, @NonNull ImageView ivClose, @NonNull TextView tvBuyTitle,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.ivBuyIcon = ivBuyIcon;
    this.ivClose = ivClose;
    this.tvBuyTitle = tvBuyTitle;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyWorksResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, with layout params not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyWorksResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, which bind
    // needs. Attaching is done afterwards only on request, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_buy_works_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyWorksResultBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id identifies the first absent view.
    // The order is ivBuyIcon, ivClose, tvBuyTitle, tvReason, so if ivClose and tvReason are both
    // absent, ivClose is reported.
    missingId: {
      id = R.id.ivBuyIcon;
      ImageView ivBuyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBuyTitle;
      TextView tvBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTitle == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogBuyWorksResultBinding((ConstraintLayout) rootView, ivBuyIcon, ivClose,
          tvBuyTitle, tvReason);
    }
    // The message uses the full resource name, for example one ending in id/tvReason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
