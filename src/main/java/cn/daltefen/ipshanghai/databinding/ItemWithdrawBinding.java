/*
 * Binds a ConstraintLayout-rooted row that has a linear layout and six text views. inflate
 * delegates to bind, which finds all seven children by ID in a fixed order. bind passes them to
 * the private constructor, which stores them under public field names that differ from its
 * parameter names. If a lookup fails, a NullPointerException names the first missing resource.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names do not match the constructor parameters. unusualLayout, bankCode, date, desc,
   * money and state receive llUnusual, tvBankCode, tvDate, tvDesc, tvMoney and tvState, while
   * tvRmbUnit keeps its name. Callers must use the field names.
   */
  @NonNull
  public final LinearLayout unusualLayout;

  @NonNull
  public final TextView bankCode;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView tvRmbUnit;

  @NonNull
  public final TextView state;

  /**
   * The order of the parameters matches the lookup order in bind, so each value lands in the field
   * listed beside it below.
   */
  private ItemWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llUnusual, @NonNull TextView tvBankCode,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvMoney,
      @NonNull TextView tvRmbUnit, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.unusualLayout = llUnusual;
    this.bankCode = tvBankCode;
    this.date = tvDate;
    this.desc = tvDesc;
    this.money = tvMoney;
    this.tvRmbUnit = tvRmbUnit;
    this.state = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind always receives the inflated root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.d2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one labelled block. Each assigns id before searching, so a break carries
    // the failing ID to the throw. For example, if R.id.kb and R.id.Ib are both missing, R.id.kb
    // is reported.
    missingId: {
      id = R.id.U3;
      LinearLayout llUnusual = ViewBindings.findChildViewById(rootView, id);
      if (llUnusual == null) {
        break missingId;
      }

      id = R.id.sa;
      TextView tvBankCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCode == null) {
        break missingId;
      }

      id = R.id.Ea;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.Ja;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.kb;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.Eb;
      TextView tvRmbUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbUnit == null) {
        break missingId;
      }

      id = R.id.Ib;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemWithdrawBinding((ConstraintLayout) rootView, llUnusual, tvBankCode, tvDate,
          tvDesc, tvMoney, tvRmbUnit, tvState);
    }
    // Only a failed lookup reaches this point; the message carries the resource name, not the
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
