/*
 * Wraps the smart-media AI layout, whose root is a LinearLayout, and keeps references to a
 * state-switching view, a toolbar include and a FrameLayout for web content. Either inflate
 * overload inflates the layout and passes the root to bind. bind checks the three views in order
 * and throws with the first missing id.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class ActivitySmartMediaAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id stateView, not stateLayout.
   */
  @NonNull
  public final StateSwitchLayout stateLayout;

  /**
   * Filled from the view with id toolbar, which is handed to LayoutSmartMediaToolbarBinding
   * instead of being stored as a plain view.
   */
  @NonNull
  public final LayoutSmartMediaToolbarBinding toolbarBinding;

  @NonNull
  public final FrameLayout webContainer;

  private ActivitySmartMediaAiBinding(@NonNull LinearLayout rootView,
      @NonNull StateSwitchLayout stateView, @NonNull LayoutSmartMediaToolbarBinding toolbar,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.stateLayout = stateView;
    this.toolbarBinding = toolbar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartMediaAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, with parent used only for layout parameters, and then added
   * to parent when asked. Passing true therefore needs a non-null parent.
   */
  @NonNull
  public static ActivitySmartMediaAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activitySmartMediaAi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartMediaAiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run as stateView, toolbar, webContainer. id holds whichever one failed first, and any
    // views after it are never looked up.
    missingId: {
      id = R.id.stateView;
      StateSwitchLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutSmartMediaToolbarBinding toolbarBinding = LayoutSmartMediaToolbarBinding.bind(toolbar);

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivitySmartMediaAiBinding((LinearLayout) rootView, stateView, toolbarBinding,
          webContainer);
    }
    // Names the missing view by resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
