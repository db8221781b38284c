/*
 * Wraps the daily poster layout: inflate builds the view tree, and bind finds thirteen required
 * child views and keeps them with the LinearLayout root. Callers reach the views through the
 * public fields, or through the getTv/getV accessors for the three text rows and two line views.
 * Lookups run in a fixed order. The first id that is not found stops the lookups and ends in a
 * NullPointerException naming that id, so a binding object never holds a null view.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

/**
 * Immutable holder. Every field is assigned once in the private constructor, and callers can only
 * get an instance from bind or inflate.
 */
public final class LayoutDailyDetailPosterBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts it to LinearLayout only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView coverImage;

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
   * The two line views are typed as plain View, so only View methods can be used on them without a
   * cast.
   */
  @NonNull
  public final View firstLineView;

  @NonNull
  public final View secondLineView;

  /**
   * Stores the references as given, with no checks of its own. bind has already rejected any
   * missing child before it calls this.
   */
  private LayoutDailyDetailPosterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatTextView dayText,
      @NonNull AppCompatTextView eraMonthDayText, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView lunarText, @NonNull AppCompatTextView lunarMonthDayText,
      @NonNull AppCompatTextView lunarYearText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView weekText,
      @NonNull AppCompatTextView yearMonthText, @NonNull View firstLineView,
      @NonNull View secondLineView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.dayText = dayText;
    this.eraMonthDayText = eraMonthDayText;
    this.firstText = firstText;
    this.lunarText = lunarText;
    this.lunarMonthDayText = lunarMonthDayText;
    this.lunarYearText = lunarYearText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.weekText = weekText;
    this.yearMonthText = yearMonthText;
    this.firstLineView = firstLineView;
    this.secondLineView = secondLineView;
  }

  // The names the daily poster and card read these views under.
  public AppCompatTextView getTvFirst() { return firstText; }
  /**
   * Each accessor returns the same object as the matching public field, so a change made through
   * either one affects the same on-screen view.
   */
  public View getVFirstLine() { return firstLineView; }
  public AppCompatTextView getTvSecond() { return secondText; }
  public View getVSecondLine() { return secondLineView; }
  public AppCompatTextView getTvThird() { return thirdText; }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout attributes against.
   * The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutDailyDetailPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyDetailPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, even when a parent is given. The parent only supplies
    // LayoutParams, so bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.layout_daily_detail_poster, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyDetailPosterBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // A break from this labeled block skips the return and lands on the throw, while id still
    // holds the id whose lookup failed.
    missingId: {
      // Lookups run in this order and stop at the first null, so ids after a missing one are never
      // checked.
      id = R.id.iv_cover;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_era_month_day;
      AppCompatTextView eraMonthDayText = ViewBindings.findChildViewById(rootView, id);
      if (eraMonthDayText == null) {
        break missingId;
      }

      id = R.id.tv_first;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      AppCompatTextView lunarText = ViewBindings.findChildViewById(rootView, id);
      if (lunarText == null) {
        break missingId;
      }

      id = R.id.tv_lunar_month_day;
      AppCompatTextView lunarMonthDayText = ViewBindings.findChildViewById(rootView, id);
      if (lunarMonthDayText == null) {
        break missingId;
      }

      id = R.id.tv_lunar_year;
      AppCompatTextView lunarYearText = ViewBindings.findChildViewById(rootView, id);
      if (lunarYearText == null) {
        break missingId;
      }

      id = R.id.tv_second;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_third;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      AppCompatTextView yearMonthText = ViewBindings.findChildViewById(rootView, id);
      if (yearMonthText == null) {
        break missingId;
      }

      id = R.id.v_first_line;
      View firstLineView = ViewBindings.findChildViewById(rootView, id);
      if (firstLineView == null) {
        break missingId;
      }

      id = R.id.v_second_line;
      View secondLineView = ViewBindings.findChildViewById(rootView, id);
      if (secondLineView == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException, and that
      // happens only after all thirteen children were found.
      return new LayoutDailyDetailPosterBinding((LinearLayout) rootView, coverImage, dayText,
          eraMonthDayText, firstText, lunarText, lunarMonthDayText, lunarYearText, secondText,
          thirdText, weekText, yearMonthText, firstLineView, secondLineView);
    }
    // getResourceName gives the package:type/entry form. For example, if iv_cover is present but
    // tv_day is absent, id is R.id.tv_day and the message ends with id/tv_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
