/*
 * Holds typed references to the views of the item_daily_sign_child layout. inflate builds the
 * layout and hands its root to bind. bind finds each required child by ID and passes them all to
 * the private constructor, or throws a NullPointerException naming the first ID it could not find.
 * A LinearLayout root carries an image, a title, three sentence text views, a spacer, date, week
 * and lunar text views and two inner LinearLayouts, all exposed as public final fields. Six of
 * them also have getters.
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

/**
 * 子布局部分
 */
public final class ItemDailySignChildBinding implements ViewBinding {

  /**
   * Root of the inflated item_daily_sign_child layout, returned by getRoot(); bind fills it by
   * casting the view it was given, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView coverImage; // 缩略图

  @NonNull
  public final LinearLayout containerMore; // 更多容器

  @NonNull
  public final LinearLayout lunarLayout;

  @NonNull
  public final AppCompatImageView moreIcon; // 更多标识

  @NonNull
  public final AppCompatTextView contextTitle; // 标题

  @NonNull
  public final AppCompatTextView dayText;

  @NonNull
  public final AppCompatTextView eraMonthDay;

  @NonNull
  public final AppCompatTextView firstText; // 第一句

  @NonNull
  public final AppCompatTextView lunarText;

  @NonNull
  public final AppCompatTextView lunarMonthDay;

  @NonNull
  public final AppCompatTextView lunarYear;

  @NonNull
  public final AppCompatTextView secondText; // 第二句

  @NonNull
  public final AppCompatTextView thirdText; // 第三句

  @NonNull
  public final AppCompatTextView weekText; // 周X

  @NonNull
  public final AppCompatTextView yearMonth;

  @NonNull
  public final View spacer; // 间隔

  /**
   * Private, so bind is the only way to build an instance. The parameters carry the layout's ID
   * names and are stored under shorter field names; for example mImgHomeContextMore goes to
   * moreIcon, mTxtHomeContextTitle to contextTitle and vSpace to spacer.
   */
  private ItemDailySignChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCover,
      @NonNull LinearLayout llContainerMore,
      @NonNull LinearLayout llLunar,
      @NonNull AppCompatImageView mImgHomeContextMore,
      @NonNull AppCompatTextView mTxtHomeContextTitle,
      @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvEraMonthDay,
      @NonNull AppCompatTextView tvFirst,
      @NonNull AppCompatTextView tvLunar,
      @NonNull AppCompatTextView tvLunarMonthDay,
      @NonNull AppCompatTextView tvLunarYear,
      @NonNull AppCompatTextView tvSecond,
      @NonNull AppCompatTextView tvThird,
      @NonNull AppCompatTextView tvWeek,
      @NonNull AppCompatTextView tvYearMonth,
      @NonNull View vSpace) {
    this.rootLayout = rootView;
    this.coverImage = ivCover;
    this.containerMore = llContainerMore;
    this.lunarLayout = llLunar;
    this.moreIcon = mImgHomeContextMore;
    this.contextTitle = mTxtHomeContextTitle;
    this.dayText = tvDay;
    this.eraMonthDay = tvEraMonthDay;
    this.firstText = tvFirst;
    this.lunarText = tvLunar;
    this.lunarMonthDay = tvLunarMonthDay;
    this.lunarYear = tvLunarYear;
    this.secondText = tvSecond;
    this.thirdText = tvThird;
    this.weekText = tvWeek;
    this.yearMonth = tvYearMonth;
    this.spacer = vSpace;
  }

  // The names the daily sign card reads these views under.
  public ImageView getIvCover() { return coverImage; }
  /**
   * Like getIvCover above, these return the very objects held in the public fields, so a view read
   * through a getter and through its field is the same instance; six of the sixteen child views
   * have such a getter.
   */
  public AppCompatTextView getTvFirst() { return firstText; }
  public AppCompatTextView getTvSecond() { return secondText; }
  public AppCompatTextView getTvThird() { return thirdText; }
  public View getVSpace() { return spacer; }
  public LinearLayout getLlLunar() { return lunarLayout; }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into layout params
   * and the caller must attach the root itself; same as inflate(inflater, null, false).
   */
  @NonNull
  public static ItemDailySignChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailySignChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent without adding it, so the layout's root is returned rather than parent; it is added
    // by hand below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_sign_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated item_daily_sign_child root; throws if any of the sixteen child IDs
   * is absent below rootView, or if rootView is not a LinearLayout.
   */
  @NonNull
  public static ItemDailySignChildBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block at the first one that is missing.
    int id;
    missingId:
    {
      // id is assigned before every lookup so that after a break it still holds the ID that was
      // not found; the lookup order therefore decides which view is reported when several are
      // absent.
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llContainerMore;
      LinearLayout llContainerMore = ViewBindings.findChildViewById(rootView, id);
      if (llContainerMore == null) {
        break missingId;
      }

      id = R.id.llLunar;
      LinearLayout llLunar = ViewBindings.findChildViewById(rootView, id);
      if (llLunar == null) {
        break missingId;
      }

      id = R.id.mImgHomeContextMore;
      AppCompatImageView mImgHomeContextMore = ViewBindings.findChildViewById(rootView, id);
      if (mImgHomeContextMore == null) {
        break missingId;
      }

      id = R.id.mTxtHomeContextTitle;
      AppCompatTextView mTxtHomeContextTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTxtHomeContextTitle == null) {
        break missingId;
      }

      id = R.id.tvDay;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvEraMonthDay;
      AppCompatTextView tvEraMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEraMonthDay == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      AppCompatTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvLunar;
      AppCompatTextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tvLunarMonthDay;
      AppCompatTextView tvLunarMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarMonthDay == null) {
        break missingId;
      }

      id = R.id.tvLunarYear;
      AppCompatTextView tvLunarYear = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarYear == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      AppCompatTextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvYearMonth;
      AppCompatTextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the arguments follow the
      // constructor's order, and the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemDailySignChildBinding((LinearLayout) rootView, ivCover, llContainerMore,
          llLunar, mImgHomeContextMore, mTxtHomeContextTitle, tvDay, tvEraMonthDay, tvFirst,
          tvLunar, tvLunarMonthDay, tvLunarYear, tvSecond, tvThird, tvWeek, tvYearMonth, vSpace);
    }
    // Example: if tvDay is absent, the sixth lookup breaks with id equal to R.id.tvDay, and
    // getResourceName turns it into a package:type/entry name ending in id/tvDay, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
