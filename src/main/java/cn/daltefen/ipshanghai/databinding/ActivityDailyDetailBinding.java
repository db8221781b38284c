/*
 * Binds the daily detail screen, whose layout root is itself a StateSwitchLayout. bind turns two
 * included layouts into their own bindings (LayoutDailyCalendarTopBinding and
 * LayoutDailyDetailToolbarBinding), finds an ImageView and a ViewPager2, and reuses the root as
 * the state view. The getters return those same instances under the names the screen reads them
 * by. If any ID is missing, bind stops with an exception that names it.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.daltefen.ipshanghai.R;

import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class ActivityDailyDetailBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final LayoutDailyCalendarTopBinding calendar;

  @NonNull
  public final ImageView ivShare;

  /**
   * After bind this holds the same object as rootView, so calls through either field reach the one
   * view.
   */
  @NonNull
  public final StateSwitchLayout stateView;

  @NonNull
  public final LayoutDailyDetailToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityDailyDetailBinding(@NonNull StateSwitchLayout rootView,
      @NonNull LayoutDailyCalendarTopBinding calendar, @NonNull ImageView ivShare,
      @NonNull StateSwitchLayout stateView, @NonNull LayoutDailyDetailToolbarBinding toolbar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.ivShare = ivShare;
    this.stateView = stateView;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  // The names the daily detail screen reads these views under.
  public LayoutDailyDetailToolbarBinding getTitleBarLayout() { return toolbar; }
  public LayoutDailyCalendarTopBinding getCalendarLayout() { return calendar; }
  public ViewPager2 getViewPager() { return viewPager2; }
  /**
   * Returns the ImageView stored in ivShare, which was found under R.id.T2.
   */
  public ImageView getSaveImageToCardView() { return ivShare; }
  public StateSwitchLayout getStatusLayout() { return stateView; }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated view and not the parent; attaching is
    // then done explicitly.
    View root = inflater.inflate(R.layout.j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.O;
      // Fetched as a plain View because only the nested binding keeps typed references to its
      // children.
      View calendarTop = ViewBindings.findChildViewById(rootView, id);
      if (calendarTop == null) {
        break missingId;
      }
      LayoutDailyCalendarTopBinding calendarBinding = LayoutDailyCalendarTopBinding.bind(calendarTop);

      id = R.id.T2;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      // The root view itself serves as the state view
      StateSwitchLayout stateView = (StateSwitchLayout) rootView;

      // The root has already been cast to StateSwitchLayout at this point, so a root of another
      // type throws ClassCastException before this lookup or the R.id.Ec lookup runs. R.id.ea is
      // resolved only inside this root, so the same ID in other layouts does not matter here.
      id = R.id.ea;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutDailyDetailToolbarBinding toolbarBinding = LayoutDailyDetailToolbarBinding.bind(toolbar);

      id = R.id.Ec;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // rootView and stateView are passed the same object; the cast cannot fail here because the
      // identical cast above already succeeded.
      return new ActivityDailyDetailBinding((StateSwitchLayout) rootView, calendarBinding, iconShare, stateView,
          toolbarBinding, vpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
