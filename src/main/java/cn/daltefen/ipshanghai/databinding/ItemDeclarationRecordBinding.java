/*
 * Turns the item_declaration_record layout into typed view references. inflate builds the view
 * tree, adds it to a parent when asked, and passes the root to bind. bind looks up the seven
 * TextViews by id and keeps them in public final fields, so holders of the binding read the fields
 * instead of searching the tree again. bind fails fast with a NullPointerException that names the
 * first absent id, so a layout edit that drops or renames one of these ids breaks at bind time
 * rather than at first use.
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

/**
 * Binds item_declaration_record: one declaration record with its number, name, status and actions.
 */
public final class ItemDeclarationRecordBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the view it is given to LinearLayout, so
   * the layout's top element must stay one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApplyNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvView;

  private ItemDeclarationRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvApplyNo, @NonNull TextView tvTitle, @NonNull TextView tvStatus, @NonNull TextView tvEdit, @NonNull TextView tvUpload, @NonNull TextView tvDownload, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.tvApplyNo = tvApplyNo;
    this.tvTitle = tvTitle;
    this.tvStatus = tvStatus;
    this.tvEdit = tvEdit;
    this.tvUpload = tvUpload;
    this.tvDownload = tvDownload;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeclarationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeclarationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that its layout params still apply. The view is
    // added by hand only when attachToParent is true, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.item_declaration_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeclarationRecordBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup returns null the break leaves it
    // naming the missing view for the message below.
    int id;
    missingId: {
      id = R.id.tvApplyNo;
      TextView tvApplyNo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNo == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }
      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }
      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }
      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded.
      return new ItemDeclarationRecordBinding((LinearLayout) rootView, tvApplyNo, tvTitle, tvStatus, tvEdit, tvUpload, tvDownload, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
