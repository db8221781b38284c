/*
 * Binds layout R.layout.g3, a ConstraintLayout root with one message TextView, into an object of
 * typed fields. inflate creates the tree and passes it to bind, which requires the text child and
 * throws if it cannot be found. errorContainer and getRoot return the same ConstraintLayout.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutStateComponentsErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorMessageText;

  private LayoutStateComponentsErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.errorContainer = clError;
    this.errorMessageText = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateComponentsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is handled below.
    View root = inflater.inflate(R.layout.g3, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateComponentsErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before the lookup. A root of another type fails with ClassCastException
      // rather than with the missing-view message.
      ConstraintLayout clError = (ConstraintLayout) rootView;
      id = R.id.Ta;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new LayoutStateComponentsErrorBinding((ConstraintLayout) rootView, clError,
          tvErrorMessage);
    }
    // Ta is the only ID looked up, so any failure here reports the resource name for Ta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutStateComponentsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
