/*
 * Binds the message card layout item_mine_message_view_holder_from_unknown to four typed fields:
 * three text views and one plain view. inflate builds the tree and hands the root to bind. bind
 * looks the children up in a fixed order, then either builds the immutable binding or throws a
 * NullPointerException naming the first missing id. This card has no line layout and no operation
 * text, so those fields do not exist here.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemMineMessageViewHolderFromUnknownBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtMessageTime;

  @NonNull
  public final AppCompatTextView txtMessageTitle;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup without a type check.
   */
  @NonNull
  public final View viewRead;

  private ItemMineMessageViewHolderFromUnknownBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView txtMessage, @NonNull AppCompatTextView txtMessageTime,
      @NonNull AppCompatTextView txtMessageTitle, @NonNull View viewRead) {
    this.rootView = rootView;
    this.txtMessage = txtMessage;
    this.txtMessageTime = txtMessageTime;
    this.txtMessageTitle = txtMessageTitle;
    this.viewRead = viewRead;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMessageViewHolderFromUnknownBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The result is detached, and the caller attaches getRoot wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMessageViewHolderFromUnknownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. The actual attach happens through
    // addView, and that call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_message_view_holder_from_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMessageViewHolderFromUnknownBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.m_txt_message;
      // The lookup's result is assigned to an AppCompatTextView. A view with this id but of
      // another type therefore throws ClassCastException instead of taking the missing-id path.
      AppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.m_txt_message_time;
      AppCompatTextView txtMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageTime == null) {
        break missingId;
      }

      id = R.id.m_txt_message_title;
      AppCompatTextView txtMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageTitle == null) {
        break missingId;
      }

      id = R.id.m_view_read;
      View viewRead = ViewBindings.findChildViewById(rootView, id);
      if (viewRead == null) {
        break missingId;
      }

      return new ItemMineMessageViewHolderFromUnknownBinding((CardView) rootView, txtMessage,
          txtMessageTime, txtMessageTitle, viewRead);
    }
    // The error names whichever id was tried last. For example, if m_txt_message_time is found but
    // m_txt_message_title is not, the message names m_txt_message_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
