/*
 * Binds a popup layout whose LinearLayout root holds a line view and two text views, one for edit
 * and one for delete. inflate builds the tree and hands it to bind. bind finds the three children
 * by id in order and throws, naming the first one missing. The container field is not looked up:
 * it is the root itself.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class PopupMyWorksNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView deleteText;

  /**
   * The arguments are stored by position. The only caller passes the root twice, once as rootView
   * and once as llContainer.
   */
  private PopupMyWorksNormalBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llContainer, @NonNull TextView mTxtEdit, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.lineView = line;
    this.container = llContainer;
    this.editText = mTxtEdit;
    this.deleteText = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMyWorksNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMyWorksNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.F3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMyWorksNormalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is updated before each lookup so that a break carries the id of the view that was not
      // found.
      id = R.id.v3;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast makes container the same object as rootView. If the root is not a LinearLayout,
      // the cast throws ClassCastException before the edit and delete lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.i7;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.Ia;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, so no field of the binding is ever null.
      return new PopupMyWorksNormalBinding((LinearLayout) rootView, lineView, container, editText,
          deleteText);
    }
    // id still holds the failed lookup's id. For example, if the line view exists but the edit
    // text does not, the message names the resource for R.id.i7 and the delete text is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
