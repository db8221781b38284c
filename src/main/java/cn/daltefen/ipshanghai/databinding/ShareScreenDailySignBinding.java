/*
 * Binds the views of layout c4 to typed fields so callers can fill them without repeated view
 * lookups. A caller gets an instance from inflate, which builds the view tree and hands it to
 * bind, or calls bind directly on a tree that already exists. bind fetches fifteen child views by
 * ID in a fixed order and stops at the first one that is absent, throwing a NullPointerException
 * that names that ID. The private constructor runs only when every lookup succeeds, and the
 * instance then holds final references to the root and its children and no other state.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

/**
 * Every field is final, so an instance stays tied to the one view tree it was built from; binding
 * another tree needs a new instance.
 */
public final class ShareScreenDailySignBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final AppCompatTextView tvAuthorName;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvEraMonthDay;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvLunar;

  @NonNull
  public final AppCompatTextView tvLunarMonthDay;

  @NonNull
  public final AppCompatTextView tvLunarYear;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvThird;

  @NonNull
  public final AppCompatTextView tvWeek;

  @NonNull
  public final AppCompatTextView tvYearMonth;

  /**
   * Typed as plain View, so a caller gets only View methods without a cast.
   */
  @NonNull
  public final View vFirstLine;

  @NonNull
  public final View vSecondLine;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ShareScreenDailySignBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivQrCode, @NonNull AppCompatTextView tvAuthorName,
      @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvEraMonthDay,
      @NonNull AppCompatTextView tvFirst, @NonNull AppCompatTextView tvLunar,
      @NonNull AppCompatTextView tvLunarMonthDay, @NonNull AppCompatTextView tvLunarYear,
      @NonNull AppCompatTextView tvSecond, @NonNull AppCompatTextView tvThird,
      @NonNull AppCompatTextView tvWeek, @NonNull AppCompatTextView tvYearMonth,
      @NonNull View vFirstLine, @NonNull View vSecondLine) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivQrCode = ivQrCode;
    this.tvAuthorName = tvAuthorName;
    this.tvDay = tvDay;
    this.tvEraMonthDay = tvEraMonthDay;
    this.tvFirst = tvFirst;
    this.tvLunar = tvLunar;
    this.tvLunarMonthDay = tvLunarMonthDay;
    this.tvLunarYear = tvLunarYear;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvWeek = tvWeek;
    this.tvYearMonth = tvYearMonth;
    this.vFirstLine = vFirstLine;
    this.vSecondLine = vSecondLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build
   * LayoutParams against.
   */
  @NonNull
  public static ShareScreenDailySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareScreenDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching LayoutParams, but attachToRoot is
    // false so that attaching is done separately below.
    View root = inflater.inflate(R.layout.c4, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup throws after the view has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ShareScreenDailySignBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each null result breaks out of this block, and leaving the block is the only way to reach
    // the throw below; the return inside is reached only when all fifteen views exist.
    missingId: {
      id = R.id.B2;
      // findChildViewById searches below the root, and its result is cast to the declared type at
      // assignment, so a view of another class under this ID throws ClassCastException.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.M2;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.qa;
      AppCompatTextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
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

      // The root is cast to FrameLayout only here, so a root of another type fails with
      // ClassCastException after all child lookups have passed.
      return new ShareScreenDailySignBinding((FrameLayout) rootView, ivCover, ivQrCode,
          tvAuthorName, tvDay, tvEraMonthDay, tvFirst, tvLunar, tvLunarMonthDay, tvLunarYear,
          tvSecond, tvThird, tvWeek, tvYearMonth, vFirstLine, vSecondLine);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message; for
    // example, a missing tvDay reports the name of R.id.Fa.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
