/*
 * Binds a layout from R.layout.S3 whose ConstraintLayout root holds five TextViews and two
 * EditTexts. It uses the same ids as PublishInputDialogBinding for cancel, confirm, counter, input
 * and title, and adds R.id.E0 and R.id.F0. inflate feeds the tree to bind, which resolves all
 * seven views in order before the private constructor runs. Any absent id stops the process with a
 * NullPointerException naming it.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class PublishNewGroupDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView descCounter;

  @NonNull
  public final EditText descInput;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView title;

  private PublishNewGroupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull TextView counter,
      @NonNull TextView descCounter, @NonNull EditText descInput, @NonNull EditText input,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.counter = counter;
    this.descCounter = descCounter;
    this.descInput = descInput;
    this.input = input;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishNewGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishNewGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root for bind. Attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.S3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishNewGroupDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups follow declaration order. If everything up to R.id.E0 resolves but R.id.F0 is
    // absent, id is R.id.F0 at the break, input and title are skipped, and the message carries
    // F0's full resource name.
    missingId: {
      id = R.id.V;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.k0;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.t0;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.E0;
      TextView descCounter = ViewBindings.findChildViewById(rootView, id);
      if (descCounter == null) {
        break missingId;
      }

      id = R.id.F0;
      EditText descInput = ViewBindings.findChildViewById(rootView, id);
      if (descInput == null) {
        break missingId;
      }

      id = R.id.k2;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ca;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven views were found, but the root must still be a ConstraintLayout or this cast
      // throws.
      return new PublishNewGroupDialogBinding((ConstraintLayout) rootView, cancel, confirm, counter,
          descCounter, descInput, input, title);
    }
    // getResourceName converts the stored id into its "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
