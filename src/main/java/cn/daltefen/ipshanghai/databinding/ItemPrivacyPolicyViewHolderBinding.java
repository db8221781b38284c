/*
 * Binds a row layout with a permission name, its description, a setting button and a bottom line,
 * which is wrapped in a nested LayoutIpShanghaiLineBinding. bind resolves the four children in
 * order and stops at the first id that yields null. It then throws a NullPointerException carrying
 * that id's resource name. The inflate helpers only inflate the layout and, when asked, attach it
 * to the parent before handing off to bind.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemPrivacyPolicyViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the nested binding built from the child found under R.id.A3, not the raw view.
   */
  @NonNull
  public final LayoutIpShanghaiLineBinding bottomLine;

  @NonNull
  public final AppCompatTextView btnSetting;

  @NonNull
  public final AppCompatTextView permissionDesc;

  @NonNull
  public final AppCompatTextView permissionName;

  private ItemPrivacyPolicyViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutIpShanghaiLineBinding llBottomLine, @NonNull AppCompatTextView mBtnSetting,
      @NonNull AppCompatTextView mTxtPermissionDesc,
      @NonNull AppCompatTextView mTxtPermissionName) {
    this.root = rootView;
    this.bottomLine = llBottomLine;
    this.btnSetting = mBtnSetting;
    this.permissionDesc = mTxtPermissionDesc;
    this.permissionName = mTxtPermissionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPrivacyPolicyViewHolderBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.T1, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemPrivacyPolicyViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.A3;
      // The included line is fetched as a plain View and only then handed to the nested binding's
      // bind, so a missing line is reported here with this id before the nested binding sees it.
      View llBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLine == null) {
        break missingId;
      }
      LayoutIpShanghaiLineBinding bindingLlBottomLine = LayoutIpShanghaiLineBinding.bind(llBottomLine);

      id = R.id.Z4;
      AppCompatTextView mBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSetting == null) {
        break missingId;
      }

      id = R.id.y7;
      AppCompatTextView mTxtPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTxtPermissionDesc == null) {
        break missingId;
      }

      id = R.id.z7;
      AppCompatTextView mTxtPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtPermissionName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four lookups succeed, so a root of another
      // type throws ClassCastException only when every child is present.
      return new ItemPrivacyPolicyViewHolderBinding((LinearLayout) rootView, bindingLlBottomLine,
          mBtnSetting, mTxtPermissionDesc, mTxtPermissionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPrivacyPolicyViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
