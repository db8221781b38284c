/*
 * Binds layout R.layout.d3 into one object with a typed field per view. The layout has a
 * LinearLayout root holding two image views, ten text views and two plain views. inflate creates
 * the tree and passes it to bind, and bind can also take a tree built elsewhere. bind looks up the
 * fourteen children one by one in field order and throws at the first one missing, so every field
 * of a returned binding is set. The fields are final and public: callers read and change the views
 * directly, but a binding never changes which views it refers to.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutShareScreenDailySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final AppCompatTextView dayText;

  @NonNull
  public final AppCompatTextView eraMonthDayText;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView lunarText;

  @NonNull
  public final AppCompatTextView lunarMonthDayText;

  @NonNull
  public final AppCompatTextView lunarYearText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView weekText;

  @NonNull
  public final AppCompatTextView yearMonthText;

  /**
   * Typed only as View, so only the plain View API is available on the two line views.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  /**
   * Private, so an instance exists only after bind has found all fourteen children. The parameter
   * order matches both the field order and the lookup order.
   */
  private LayoutShareScreenDailySignBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull ImageView ivShare,
      @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvEraMonthDay,
      @NonNull AppCompatTextView tvFirst, @NonNull AppCompatTextView tvLunar,
      @NonNull AppCompatTextView tvLunarMonthDay, @NonNull AppCompatTextView tvLunarYear,
      @NonNull AppCompatTextView tvSecond, @NonNull AppCompatTextView tvThird,
      @NonNull AppCompatTextView tvWeek, @NonNull AppCompatTextView tvYearMonth,
      @NonNull View vFirstLine, @NonNull View vSecondLine) {
    this.rootView = rootView;
    this.coverImage = ivCover;
    this.shareImage = ivShare;
    this.dayText = tvDay;
    this.eraMonthDayText = tvEraMonthDay;
    this.firstText = tvFirst;
    this.lunarText = tvLunar;
    this.lunarMonthDayText = tvLunarMonthDay;
    this.lunarYearText = tvLunarYear;
    this.secondText = tvSecond;
    this.thirdText = tvThird;
    this.weekText = tvWeek;
    this.yearMonthText = tvYearMonth;
    this.firstLine = vFirstLine;
    this.secondLine = vSecondLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareScreenDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to the next step, so the same
    // call works with or without a parent.
    View root = inflater.inflate(R.layout.d3, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareScreenDailySignBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so its last value survives the break and reaches
    // the error path.
    int id;
    missingId: {
      // Lookups run in declaration order and the first null ends the search. Views after a missing
      // one are not checked at all.
      id = R.id.B2;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The search is limited to the descendants of this root. The same ID T2 in another layout's
      // tree does not affect the result.
      id = R.id.T2;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.Fa;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.Sa;
      AppCompatTextView tvEraMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEraMonthDay == null) {
        break missingId;
      }

      id = R.id.Va;
      AppCompatTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.gb;
      AppCompatTextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.hb;
      AppCompatTextView tvLunarMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarMonthDay == null) {
        break missingId;
      }

      id = R.id.ib;
      AppCompatTextView tvLunarYear = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarYear == null) {
        break missingId;
      }

      id = R.id.Fb;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.Mb;
      AppCompatTextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.Ub;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.Xb;
      AppCompatTextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // The two line views are looked up last. If an earlier text view and a line view are both
      // absent, only the text view is reported.
      id = R.id.gc;
      View vFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (vFirstLine == null) {
        break missingId;
      }

      id = R.id.hc;
      View vSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (vSecondLine == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups pass. A root of another type fails
      // here with ClassCastException rather than with the missing-view message.
      return new LayoutShareScreenDailySignBinding((LinearLayout) rootView, ivCover, ivShare,
          tvDay, tvEraMonthDay, tvFirst, tvLunar, tvLunarMonthDay, tvLunarYear, tvSecond, tvThird,
          tvWeek, tvYearMonth, vFirstLine, vSecondLine);
    }
    // getResourceName turns the int ID into a name of the form package:type/entry. For example, a
    // missing Fa yields a message that ends with the id entry Fa.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutShareScreenDailySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
