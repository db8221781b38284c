/*
 * Binds the about-screen layout to typed view fields. inflate builds the view tree from the layout
 * and passes its root to bind. bind looks up each required child by id, then either returns a
 * binding that holds all of them or throws an exception naming the first id it could not find. The
 * root must be a LinearLayout, and the action bar is an included layout wrapped in its own
 * binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutActionBarSingleButtonImgBinding actionBar;

  @NonNull
  public final ImageView ivIcp;

  @NonNull
  public final AppCompatTextView txtAboutUs;

  @NonNull
  public final AppCompatTextView txtAppVersion;

  @NonNull
  public final StateSwitchLayout stateLayout;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvIcp;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarSingleButtonImgBinding actionBar, @NonNull ImageView ivIcp,
      @NonNull AppCompatTextView txtAboutUs, @NonNull AppCompatTextView txtAppVersion,
      @NonNull StateSwitchLayout stateLayout, @NonNull TextView tvCopyright,
      @NonNull TextView tvIcp) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivIcp = ivIcp;
    this.txtAboutUs = txtAboutUs;
    this.txtAppVersion = txtAppVersion;
    this.stateLayout = stateLayout;
    this.tvCopyright = tvCopyright;
    this.tvIcp = tvIcp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards, so bind always
    // receives the layout's own root and not the parent. When attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.H;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Delegates to the included layout's binding, which can itself throw if that layout lacks
      // one of its own required children.
      LayoutActionBarSingleButtonImgBinding binding_actionBar = LayoutActionBarSingleButtonImgBinding.bind(actionBar);

      id = R.id.J2;
      ImageView ivIcp = ViewBindings.findChildViewById(rootView, id);
      if (ivIcp == null) {
        break missingId;
      }

      id = R.id.Z6;
      AppCompatTextView txtAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutUs == null) {
        break missingId;
      }

      id = R.id.b7;
      AppCompatTextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.N9;
      StateSwitchLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.Ga;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.jb;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, binding_actionBar, ivIcp,
          txtAboutUs, txtAppVersion, stateLayout, tvCopyright, tvIcp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
