/*
 * Binds the fragment_upgrade_app layout to eight typed child fields plus its ConstraintLayout
 * root, so callers get the download button, privacy check box, texts and images without searching
 * the tree themselves. Either inflate method inflates the layout and hands the root to bind, which
 * checks each required child in turn. Construction succeeds only when every one of the eight
 * lookups finds a view; the first one that fails ends the search and turns into a
 * NullPointerException naming that id. The resulting object only holds references and keeps no
 * other state.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class FragmentUpgradeAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton downloadButton;

  @NonNull
  public final AppCompatCheckBox privacyCheckBox;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView privacyPolicyText;

  @NonNull
  public final AppCompatTextView versionDescText;

  @NonNull
  public final AppCompatTextView versionNameText;

  /**
   * Each parameter is named after the id it was found under and is stored in a differently named
   * public field, for example mImgBtnClose into closeImage; bind must pass them in this exact
   * positional order.
   */
  private FragmentUpgradeAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton mBtnDownloadApk,
      @NonNull AppCompatCheckBox mCheckboxAgreePrivacyPolicy,
      @NonNull AppCompatImageView mImgBackground, @NonNull AppCompatImageView mImgBtnClose,
      @NonNull LinearLayout mLlContainer, @NonNull AppCompatTextView mTextAgreePrivacyPolicy,
      @NonNull AppCompatTextView mTxtVersionDesc, @NonNull AppCompatTextView mTxtVersionName) {
    this.rootView = rootView;
    this.downloadButton = mBtnDownloadApk;
    this.privacyCheckBox = mCheckboxAgreePrivacyPolicy;
    this.backgroundImage = mImgBackground;
    this.closeImage = mImgBtnClose;
    this.container = mLlContainer;
    this.privacyPolicyText = mTextAgreePrivacyPolicy;
    this.versionDescText = mTxtVersionDesc;
    this.versionNameText = mTxtVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root is returned
    // unattached and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the return value the layout root
    // itself even when a parent is given; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upgrade_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeAppBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error path with id still set
    // to the id that failed.
    missingId: {
      id = R.id.mBtnDownloadApk;
      AppCompatButton mBtnDownloadApk = ViewBindings.findChildViewById(rootView, id);
      if (mBtnDownloadApk == null) {
        break missingId;
      }

      // This lookup runs only after mBtnDownloadApk was found, so if both views are absent the
      // error names mBtnDownloadApk.
      id = R.id.mCheckboxAgreePrivacyPolicy;
      AppCompatCheckBox mCheckboxAgreePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mCheckboxAgreePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mImgBackground;
      AppCompatImageView mImgBackground = ViewBindings.findChildViewById(rootView, id);
      if (mImgBackground == null) {
        break missingId;
      }

      id = R.id.mImgBtnClose;
      AppCompatImageView mImgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (mImgBtnClose == null) {
        break missingId;
      }

      id = R.id.mLlContainer;
      LinearLayout mLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (mLlContainer == null) {
        break missingId;
      }

      id = R.id.mTextAgreePrivacyPolicy;
      AppCompatTextView mTextAgreePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mTextAgreePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mTxtVersionDesc;
      AppCompatTextView mTxtVersionDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTxtVersionDesc == null) {
        break missingId;
      }

      id = R.id.mTxtVersionName;
      AppCompatTextView mTxtVersionName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtVersionName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new FragmentUpgradeAppBinding((ConstraintLayout) rootView, mBtnDownloadApk,
          mCheckboxAgreePrivacyPolicy, mImgBackground, mImgBtnClose, mLlContainer,
          mTextAgreePrivacyPolicy, mTxtVersionDesc, mTxtVersionName);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing close image
    // yields a message of the prefix followed by a name ending in id/mImgBtnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
