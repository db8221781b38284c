/*
 * Binds layout R.layout.h3, a FrameLayout root with one LottieAnimationView, into an object of
 * typed fields. inflate builds the tree and passes it to bind, which requires the animation child
 * and throws if it is absent. The root appears as both getRoot and loadingContainer, which are the
 * same FrameLayout.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutStateComponentsLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final LottieAnimationView lottieLoadingView;

  private LayoutStateComponentsLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLoading, @NonNull LottieAnimationView mLottieLoading) {
    this.rootView = rootView;
    this.loadingContainer = flLoading;
    this.lottieLoadingView = mLottieLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateComponentsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The next step decides whether to attach.
    View root = inflater.inflate(R.layout.h3, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateComponentsLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs first. A root that is not a FrameLayout fails with ClassCastException
      // before the lookup for s6.
      FrameLayout flLoading = (FrameLayout) rootView;
      id = R.id.s6;
      LottieAnimationView mLottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (mLottieLoading == null) {
        break missingId;
      }

      return new LayoutStateComponentsLoadingBinding((FrameLayout) rootView, flLoading,
          mLottieLoading);
    }
    // s6 is the only lookup, so whenever this line runs, the message names the s6 resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutStateComponentsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
