/*
 * Binds layout dialog_buy_works: a LinearLayout root with four TextViews. The inflate overloads
 * create the layout and pass its root to bind. bind resolves each TextView by id and builds the
 * binding only when all four are found, throwing otherwise. Callers then read the views from the
 * public final fields and the root from getRoot.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

/**
 * Instances come only from bind after all four lookups succeed, so the fields are never null.
 */
public final class DialogBuyWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalIntegral;

  private DialogBuyWorksBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIntegral,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull TextView tvTotalIntegral) {
    this.rootView = rootView;
    this.tvIntegral = tvIntegral;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvTotalIntegral = tvTotalIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is detached and its layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root for bind. The root joins the
    // parent only when attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_buy_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyWorksBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id on the first missing view. With
    // tvTitle and tvTotalIntegral both absent, tvTitle is reported because it is checked earlier.
    missingId: {
      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalIntegral;
      TextView tvTotalIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIntegral == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogBuyWorksBinding((LinearLayout) rootView, tvIntegral, tvMessage, tvTitle,
          tvTotalIntegral);
    }
    // The message carries the full resource name, for example one ending in id/tvIntegral.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
