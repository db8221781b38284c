/*
 * Wraps an inflated RelativeLayout root and exposes its edit field and two text views as final
 * fields. Both inflate overloads build the view tree and pass it to bind, the only caller of the
 * private constructor; bind finds each child in a fixed order and throws if one is absent.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class DialogCommentInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  private DialogCommentInputBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull EditText input, @NonNull TextView cancel,
      @NonNull TextView confirm) {
    this.rootView = rootView;
    this.container = container;
    this.input = input;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned View the layout root rather than the
    // parent, and a non-null parent still supplies layout params. When attachToParent is true,
    // parent must not be null, otherwise addView throws.
    View root = inflater.inflate(R.layout.Y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, not a child, so it and rootView always hold the same object.
      // A root that is not a RelativeLayout fails here with ClassCastException before any lookup
      // runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.L0;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ua;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.za;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      return new DialogCommentInputBinding((RelativeLayout) rootView, container, input, cancel,
          confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
