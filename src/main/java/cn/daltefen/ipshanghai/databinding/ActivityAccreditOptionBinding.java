/*
 * Binds the accredit-option layout to typed fields: an action bar, a pay container, two selection
 * icons and several text views. inflate creates the tree and passes its root to bind. bind
 * resolves each id in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws an exception naming the first missing view, so a layout change that drops
 * any of these ids fails at bind time rather than later.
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

public final class ActivityAccreditOptionBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout; getRoot returns this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included action bar through its own binding class.
   */
  @NonNull
  public final LayoutActionBarSingleButtonImgBinding action;

  /**
   * Pay container, looked up inside the root like the plain views below.
   */
  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ImageView icFreeSelect;

  @NonNull
  public final ImageView icPaySelect;

  @NonNull
  public final TextView tvAgency;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvFreeAccredit;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvSure;

  private ActivityAccreditOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarSingleButtonImgBinding actionBar,
      @NonNull ConstraintLayout clPay, @NonNull ImageView icFreeSelect,
      @NonNull ImageView icPaySelect, @NonNull TextView tvAgency, @NonNull TextView tvFree,
      @NonNull TextView tvFreeAccredit, @NonNull TextView tvPay, @NonNull TextView tvPersonal,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.action = actionBar;
    this.clPay = clPay;
    this.icFreeSelect = icFreeSelect;
    this.icPaySelect = icPaySelect;
    this.tvAgency = tvAgency;
    this.tvFree = tvFree;
    this.tvFreeAccredit = tvFreeAccredit;
    this.tvPay = tvPay;
    this.tvPersonal = tvPersonal;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccreditOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccreditOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value; attaching happens afterwards
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_accredit_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccreditOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.H;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The included binding performs its own lookups and may throw before the rest of this layout
      // is checked.
      LayoutActionBarSingleButtonImgBinding binding_actionBar = LayoutActionBarSingleButtonImgBinding.bind(actionBar);

      id = R.id.d0;
      ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, id);
      if (clPay == null) {
        break missingId;
      }

      // Both selection icons are required; if either one is absent, bind stops with that icon's
      // id.
      id = R.id.K1;
      ImageView icFreeSelect = ViewBindings.findChildViewById(rootView, id);
      if (icFreeSelect == null) {
        break missingId;
      }

      id = R.id.L1;
      ImageView icPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (icPaySelect == null) {
        break missingId;
      }

      id = R.id.na;
      TextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      id = R.id.fb;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.gb;
      TextView tvFreeAccredit = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeAccredit == null) {
        break missingId;
      }

      id = R.id.zb;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.Cb;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.Tb;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityAccreditOptionBinding((LinearLayout) rootView, binding_actionBar, clPay,
          icFreeSelect, icPaySelect, tvAgency, tvFree, tvFreeAccredit, tvPay, tvPersonal, tvSure);
    }
    // Turns the remembered id into its resource name, so the message points at the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
