/*
 * Wraps the reset-account layout, whose root is a LinearLayout, and keeps typed references to its
 * reset button, two text views, state-switching container and included action bar. Callers start
 * from either inflate overload, which inflates the layout and passes the root to bind. bind can
 * also be called directly on a view already inflated from the same layout. Each view is looked up
 * once in bind, so the public fields never change afterwards and getRoot returns the same root on
 * every call.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class ActivityResetAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding for the included action bar, not the include's view; the views inside the
   * include are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutActionBarSingleButtonImgBinding actionBarBinding;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView txtContext;

  @NonNull
  public final StateSwitchLayout stateLayout;

  /**
   * Private, so instances come only from bind, directly or through either inflate overload.
   */
  private ActivityResetAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarSingleButtonImgBinding actionBarBinding,
      @NonNull AppCompatButton btnReset, @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatTextView txtContext, @NonNull StateSwitchLayout stateLayout) {
    this.rootView = rootView;
    this.actionBarBinding = actionBarBinding;
    this.btnReset = btnReset;
    this.textTitle = textTitle;
    this.txtContext = txtContext;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * parameters. The root is then added here before binding, which means passing true needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityResetAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activityResetAccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id holding the first view
    // not found, and later views are never checked. For example, if btnReset and textTitle are
    // both absent, the message names btnReset only.
    missingId: {
      id = R.id.actionBarInclude;
      View actionBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (actionBarInclude == null) {
        break missingId;
      }
      // The include's root view is handed to its own binding type, which gives access to the views
      // inside it.
      LayoutActionBarSingleButtonImgBinding actionBarBinding = LayoutActionBarSingleButtonImgBinding.bind(actionBarInclude);

      id = R.id.btnReset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.txtContext;
      AppCompatTextView txtContext = ViewBindings.findChildViewById(rootView, id);
      if (txtContext == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateSwitchLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type fails here with
      // ClassCastException, even though every lookup succeeded.
      return new ActivityResetAccountBinding((LinearLayout) rootView, actionBarBinding, btnReset,
          textTitle, txtContext, stateLayout);
    }
    // Turns the numeric id of the first missing view into its resource name, so the exception
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
