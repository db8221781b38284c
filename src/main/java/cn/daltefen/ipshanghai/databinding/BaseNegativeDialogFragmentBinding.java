/*
 * Holds the views of a card-shaped dialog layout: a content frame, two text views held as negative
 * and positive buttons, and a Space. Callers either inflate the layout through inflate or pass an
 * existing view to bind. bind resolves the four children in a fixed order, throws on the first one
 * that is absent, and casts the root to CardView.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class BaseNegativeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView mNegativeBtn;

  @NonNull
  public final AppCompatTextView mPositiveBtn;

  /**
   * The lookup result is typed as the androidx.legacy Space. A view of another class under
   * space_button would fail with ClassCastException rather than the named-id error.
   */
  @NonNull
  public final Space spaceButton;

  private BaseNegativeDialogFragmentBinding(@NonNull CardView rootView,
      @NonNull FrameLayout container, @NonNull AppCompatTextView mNegativeBtn,
      @NonNull AppCompatTextView mPositiveBtn, @NonNull Space spaceButton) {
    this.rootView = rootView;
    this.container = container;
    this.mNegativeBtn = mNegativeBtn;
    this.mPositiveBtn = mPositiveBtn;
    this.spaceButton = spaceButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseNegativeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseNegativeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true, the addView call
    // below does that and requires a non-null parent.
    View root = inflater.inflate(R.layout.base_negative_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseNegativeDialogFragmentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the error.
    int id;
    // A break leaves id at the failed lookup. For example, if m_positive_btn is absent, the error
    // names it and space_button is never looked up.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.m_negative_btn;
      AppCompatTextView mNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mNegativeBtn == null) {
        break missingId;
      }

      id = R.id.m_positive_btn;
      AppCompatTextView mPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (mPositiveBtn == null) {
        break missingId;
      }

      id = R.id.space_button;
      Space spaceButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceButton == null) {
        break missingId;
      }

      // The CardView cast runs only after all four children are found, so a wrong root type shows
      // up as ClassCastException at this point.
      return new BaseNegativeDialogFragmentBinding((CardView) rootView, container, mNegativeBtn,
          mPositiveBtn, spaceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
