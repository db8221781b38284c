/*
 * Binds the profile header layout item_personal_header to typed fields. These are an ExpandLayout,
 * a NormalFollowView, a ShapeableImageView avatar and three text views under a LinearLayoutCompat
 * root. inflate creates the tree and passes the root to bind. bind finds each child in a fixed
 * order and either builds the immutable binding or throws a NullPointerException naming the first
 * missing id.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.ExpandLayout;
import cn.daltefen.ipshanghai.widget.follow.NormalFollowView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPersonalHeaderBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutCompat, so the layout must use that root type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * ExpandLayout and NormalFollowView come from the app's widget packages. Their lookups assign to
   * these exact types, so another class under the same id throws ClassCastException.
   */
  @NonNull
  public final ExpandLayout expandLayout;

  @NonNull
  public final NormalFollowView followView;

  /**
   * ShapeableImageView from Material components, reached here only as a typed reference.
   */
  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvEditUser;

  @NonNull
  public final AppCompatTextView tvIp;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemPersonalHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ExpandLayout expandLayout, @NonNull NormalFollowView followView,
      @NonNull ShapeableImageView sivAvatar, @NonNull TextView tvEditUser,
      @NonNull AppCompatTextView tvIp, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.expandLayout = expandLayout;
    this.followView = followView;
    this.sivAvatar = sivAvatar;
    this.tvEditUser = tvEditUser;
    this.tvIp = tvIp;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller owns placing getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attaching separate. The parent only provides layout
    // params, and addView below must have a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_personal_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The six lookups run in this order. A missing view stops the sequence, so only the first
      // absent id is ever reported.
      id = R.id.expand_layout;
      ExpandLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.follow_view;
      NormalFollowView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_edit_user;
      // Typed as TextView while tvIp and tvName are AppCompatTextView, so each id needs its
      // matching class.
      TextView tvEditUser = ViewBindings.findChildViewById(rootView, id);
      if (tvEditUser == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      AppCompatTextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPersonalHeaderBinding((LinearLayoutCompat) rootView, expandLayout, followView,
          sivAvatar, tvEditUser, tvIp, tvName);
    }
    // id still holds the failed lookup. For example, if tv_ip is found but tv_name is not, the
    // message gives tv_name's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
