/*
 * Binds the message card layout item_mine_message_view_holder to typed fields, so callers reach
 * its views without repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds each required child and wraps the line child in its own
 * LayoutIpShanghaiLineBinding. If a child is missing, it throws a NullPointerException naming the
 * first id it could not find. Every field is final, so the binding cannot change after
 * construction, and getRoot returns the card that bind received.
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

public final class ItemMineMessageViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LayoutIpShanghaiLineBinding lineLayout;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtMessageTime;

  @NonNull
  public final AppCompatTextView txtMessageTitle;

  @NonNull
  public final AppCompatTextView txtOperation;

  @NonNull
  public final View viewRead;

  private ItemMineMessageViewHolderBinding(@NonNull CardView rootView,
      @NonNull LayoutIpShanghaiLineBinding lineLayout, @NonNull AppCompatTextView txtMessage,
      @NonNull AppCompatTextView txtMessageTime, @NonNull AppCompatTextView txtMessageTitle,
      @NonNull AppCompatTextView txtOperation, @NonNull View viewRead) {
    this.rootView = rootView;
    this.lineLayout = lineLayout;
    this.txtMessage = txtMessage;
    this.txtMessageTime = txtMessageTime;
    this.txtMessageTitle = txtMessageTitle;
    this.txtOperation = txtOperation;
    this.viewRead = viewRead;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMessageViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied, and the caller must add getRoot
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMessageViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the addView
    // below does the attaching. If attachToParent is true and parent is null, that addView throws.
    View root = inflater.inflate(R.layout.item_mine_message_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMessageViewHolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.m_line_layout;
      View lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }
      // The nested bind runs before the text views are looked up, so any failure inside the line
      // layout surfaces before the ids that follow are checked.
      LayoutIpShanghaiLineBinding binding_lineLayout = LayoutIpShanghaiLineBinding.bind(lineLayout);

      id = R.id.m_txt_message;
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

      id = R.id.m_txt_operation;
      AppCompatTextView txtOperation = ViewBindings.findChildViewById(rootView, id);
      if (txtOperation == null) {
        break missingId;
      }

      id = R.id.m_view_read;
      View viewRead = ViewBindings.findChildViewById(rootView, id);
      if (viewRead == null) {
        break missingId;
      }

      return new ItemMineMessageViewHolderBinding((CardView) rootView, binding_lineLayout, txtMessage,
          txtMessageTime, txtMessageTitle, txtOperation, viewRead);
    }
    // id still holds the lookup that failed. For example, if m_txt_message is found but
    // m_txt_message_time is not, the message carries m_txt_message_time's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
