/*
 * Binds layout R.layout.f3, a ConstraintLayout root holding one message TextView, into an object
 * with typed fields. inflate builds the tree and hands it to bind, which checks for the single
 * child and throws if it is absent. The root is exposed both through getRoot and through
 * emptyContainer.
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

public final class LayoutStateComponentsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final TextView emptyMessageText;

  private LayoutStateComponentsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull TextView tvEmptyMessage) {
    this.rootView = rootView;
    this.emptyContainer = clEmpty;
    this.emptyMessageText = tvEmptyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateComponentsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done in the next step.
    View root = inflater.inflate(R.layout.f3, parent, false);
    // With attachToParent true, a null parent makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateComponentsEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the container. This cast throws ClassCastException if the root is not
      // a ConstraintLayout, before the lookup runs.
      ConstraintLayout clEmpty = (ConstraintLayout) rootView;
      id = R.id.Ra;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      return new LayoutStateComponentsEmptyBinding((ConstraintLayout) rootView, clEmpty,
          tvEmptyMessage);
    }
    // Only Ra is looked up, so when this line runs, id is always R.id.Ra and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutStateComponentsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
