/*
 * Binds the card layout item_my_works_cont_child, which holds a cover image, a more icon, four
 * text views and a WatermarkView, to typed fields. inflate builds the tree and passes it to bind.
 * bind looks the seven children up in a fixed order. It either returns the immutable binding whose
 * root is the card, or throws a NullPointerException naming the first id it could not find.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.WatermarkView;

public final class ItemMyWorksContChildBinding implements ViewBinding {
  /**
   * bind casts the passed root to CardView, so the layout's root must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as AppCompatImageView, unlike ivMore, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvAuditMore;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * WatermarkView comes from the app's widget package. The lookup assigns to this type, so a
   * different view under this id throws ClassCastException.
   */
  @NonNull
  public final WatermarkView watermarkView;

  private ItemMyWorksContChildBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivCover, @NonNull ImageView ivMore, @NonNull TextView tvAudit,
      @NonNull TextView tvAuditMore, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull WatermarkView watermarkView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.tvAudit = tvAudit;
    this.tvAuditMore = tvAuditMore;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.watermarkView = watermarkView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorksContChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply until the caller adds the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWorksContChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false. The parent only shapes layout params, and addView below attaches
    // the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_works_cont_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorksContChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in declaration order. The first missing one stops the search, so later ids are
      // not checked at all.
      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_audit;
      TextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_audit_more;
      TextView tvAuditMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditMore == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.watermark_view;
      // This is the last lookup, so reaching the constructor means all seven children were found.
      WatermarkView watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      return new ItemMyWorksContChildBinding((CardView) rootView, ivCover, ivMore, tvAudit,
          tvAuditMore, tvDesc, tvTitle, watermarkView);
    }
    // id names the failed lookup. For example, if tv_desc is absent while iv_cover through
    // tv_audit_more exist, the message names tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
