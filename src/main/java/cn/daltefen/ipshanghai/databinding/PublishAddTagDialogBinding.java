/*
 * Binds a tag dialog layout with a ConstraintLayout root and thirteen required children. These are
 * an add icon, cancel, confirm, counter, selected, still-have and title text views, a
 * RecyclerView, an EditText, a LinearLayout, two TagFlowLayouts and an inner ConstraintLayout.
 * inflate builds the tree and hands it to bind. bind looks up every child by id in a fixed order
 * and returns a binding with all thirteen set, or throws on the first one missing.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public final class PublishAddTagDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final RecyclerView connectRecycler;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final TagFlowLayout recommendTagLayout;

  @NonNull
  public final TagFlowLayout selectedTagLayout;

  @NonNull
  public final ConstraintLayout selectedTagContainer;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final TextView stillHaveText;

  @NonNull
  public final TextView titleText;

  /**
   * Fourteen arguments are stored by position, and several parameter names differ from their
   * fields, so the argument order in bind must follow this signature exactly.
   */
  private PublishAddTagDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull RecyclerView connectRec,
      @NonNull TextView counter, @NonNull EditText input, @NonNull LinearLayout recommendRoot,
      @NonNull TagFlowLayout recommendTag, @NonNull TagFlowLayout selectedTag,
      @NonNull ConstraintLayout selectedTagRoot, @NonNull TextView selectedText,
      @NonNull TextView stillHave, @NonNull TextView title) {
    this.rootView = rootView;
    this.addIcon = add;
    this.cancelText = cancel;
    this.confirmText = confirm;
    this.connectRecycler = connectRec;
    this.counterText = counter;
    this.inputEdit = input;
    this.recommendLayout = recommendRoot;
    this.recommendTagLayout = recommendTag;
    this.selectedTagLayout = selectedTag;
    // This inner ConstraintLayout is a child found by id, separate from rootView, which is the
    // outer root.
    this.selectedTagContainer = selectedTagRoot;
    this.selectedText = selectedText;
    this.stillHaveText = stillHave;
    this.titleText = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishAddTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishAddTagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by hand below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.K3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflated root, so a layout that lacks any of the thirteen children throws
    // before the binding reaches the caller.
    return bind(root);
  }

  @NonNull
  public static PublishAddTagDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first null. For example, if the first five
    // children exist and the input EditText is missing, the break leaves id at R.id.k2, the
    // message names that resource, and the seven later views are never searched.
    missingId: {
      id = R.id.n;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.V;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.k0;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.l0;
      // The lookup casts generically to RecyclerView. A view with this id of an unrelated class
      // throws ClassCastException here, not the missing-view error.
      RecyclerView connectRecycler = ViewBindings.findChildViewById(rootView, id);
      if (connectRecycler == null) {
        break missingId;
      }

      id = R.id.t0;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.k2;
      // Same generic cast: a view with this id must be an EditText.
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.d9;
      LinearLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.e9;
      // Both tag flow lookups are typed as TagFlowLayout, so each id must point at a view of that
      // class.
      TagFlowLayout recommendTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendTagLayout == null) {
        break missingId;
      }

      id = R.id.z9;
      TagFlowLayout selectedTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedTagLayout == null) {
        break missingId;
      }

      id = R.id.A9;
      // This lookup searches below the root, so it finds the inner container and not the root,
      // even though both are ConstraintLayouts.
      ConstraintLayout selectedTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedTagContainer == null) {
        break missingId;
      }

      id = R.id.B9;
      TextView selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      id = R.id.O9;
      TextView stillHaveText = ViewBindings.findChildViewById(rootView, id);
      if (stillHaveText == null) {
        break missingId;
      }

      id = R.id.ca;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only the outer root is cast here. A root of another type throws ClassCastException after
      // all thirteen lookups have succeeded.
      return new PublishAddTagDialogBinding((ConstraintLayout) rootView, addIcon, cancelText,
          confirmText, connectRecycler, counterText, inputEdit, recommendLayout,
          recommendTagLayout, selectedTagLayout, selectedTagContainer, selectedText, stillHaveText,
          titleText);
    }
    // Reached only through a break. getResourceName turns the id left from the failed lookup into
    // a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
