/*
 * Wraps the splash layout, whose LinearLayout root doubles as its content layout, and keeps
 * references to an advertisement image, its container and a countdown text view. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up three children in order
 * and throws with the first missing id.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView advertiseImage;

  @NonNull
  public final FrameLayout advertiseViewContainer;

  /**
   * The same object as rootView and getRoot, not a separate child, so changes through either
   * reference affect the same view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView countDownText;

  private ActivitySplashBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView advertiseImage, @NonNull FrameLayout advertiseViewContainer,
      @NonNull LinearLayout contentLayout, @NonNull TextView countDownText) {
    this.rootView = rootView;
    this.advertiseImage = advertiseImage;
    this.advertiseViewContainer = advertiseViewContainer;
    this.contentLayout = contentLayout;
    this.countDownText = countDownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so parent only supplies layout parameters, then adds the
   * root to parent when the flag is true. A true flag needs a non-null parent.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activitySplash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each child lookup, so a break reports the first missing child. For
    // example, if advertiseImage is missing, countDownText is never checked.
    missingId: {
      id = R.id.advertiseImage;
      ImageView advertiseImage = ViewBindings.findChildViewById(rootView, id);
      if (advertiseImage == null) {
        break missingId;
      }

      id = R.id.advertiseViewContainer;
      FrameLayout advertiseViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (advertiseViewContainer == null) {
        break missingId;
      }

      // The root is reused instead of being looked up, so id is not changed here, and a root that
      // is not a LinearLayout throws ClassCastException at this point, before countDownText is
      // checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.countDownText;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      // rootView is cast again here, so contentLayout and the stored root refer to the same view.
      return new ActivitySplashBinding((LinearLayout) rootView, advertiseImage,
          advertiseViewContainer, contentLayout, countDownText);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
