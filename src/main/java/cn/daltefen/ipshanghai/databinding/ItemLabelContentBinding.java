/*
 * Inflates or binds item_label_content, a FrameLayout that wraps one included card. bind finds the
 * card by id and wraps it in an ItemRelatedSuggestionChildBinding, so the card's own views are
 * reached through cardBinding rather than through fields of this class.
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

public final class ItemLabelContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the included card, built by passing the card view as the root of
   * ItemRelatedSuggestionChildBinding.bind.
   */
  @NonNull
  public final ItemRelatedSuggestionChildBinding cardBinding;

  private ItemLabelContentBinding(@NonNull FrameLayout rootView,
      @NonNull ItemRelatedSuggestionChildBinding cardBinding) {
    this.rootView = rootView;
    this.cardBinding = cardBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attachToParent true then needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_label_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the card itself is looked up here; its inner views are resolved by the nested bind
      // call below.
      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      ItemRelatedSuggestionChildBinding cardBinding = ItemRelatedSuggestionChildBinding.bind(card);

      // Reached only when the card was found; a root other than FrameLayout throws
      // ClassCastException.
      return new ItemLabelContentBinding((FrameLayout) rootView, cardBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
