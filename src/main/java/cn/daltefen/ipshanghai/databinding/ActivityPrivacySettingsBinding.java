/*
 * Inflates the privacy settings layout, or wraps an already inflated one, and looks up fifteen
 * child views by ID, keeping each in a public final field. Both inflate overloads end in bind, and
 * bind calls the private constructor only after every lookup has succeeded. The view with ID bar
 * is wrapped in its own nested binding instead of being stored as a plain view. The root passed to
 * bind must be a LinearLayout, because it is cast to that type when the binding is built.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ActivityPrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView audio;

  @NonNull
  public final ConstraintLayout audioContainer;

  @NonNull
  public final AppCompatTextView audioDesc;

  @NonNull
  public final AppCompatTextView audioSetting;

  /**
   * Holds a nested binding rather than a view; bind builds it from the child with ID bar.
   */
  @NonNull
  public final LayoutActionBarSingleButtonImgBinding actionBar;

  @NonNull
  public final AppCompatTextView camera;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final AppCompatTextView cameraDesc;

  @NonNull
  public final AppCompatTextView cameraSetting;

  /**
   * Filled from the view with ID mBtnPrivacyPolicy, so the field name and the layout ID differ.
   */
  @NonNull
  public final AppCompatTextView privacyPolicyButton;

  @NonNull
  public final LinearLayout mLlPermissionContainer;

  @NonNull
  public final AppCompatTextView photo;

  @NonNull
  public final ConstraintLayout photoContainer;

  @NonNull
  public final AppCompatTextView photoDesc;

  @NonNull
  public final AppCompatTextView photoSetting;

  /**
   * Private, so bind is the only caller; the argument order here must match the call in bind
   * exactly, since most parameters share a type and a swap would still compile.
   */
  private ActivityPrivacySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView audio, @NonNull ConstraintLayout audioContainer,
      @NonNull AppCompatTextView audioDesc, @NonNull AppCompatTextView audioSetting,
      @NonNull LayoutActionBarSingleButtonImgBinding actionBar, @NonNull AppCompatTextView camera,
      @NonNull ConstraintLayout cameraContainer, @NonNull AppCompatTextView cameraDesc,
      @NonNull AppCompatTextView cameraSetting, @NonNull AppCompatTextView mBtnPrivacyPolicy,
      @NonNull LinearLayout mLlPermissionContainer, @NonNull AppCompatTextView photo,
      @NonNull ConstraintLayout photoContainer, @NonNull AppCompatTextView photoDesc,
      @NonNull AppCompatTextView photoSetting) {
    this.rootView = rootView;
    this.audio = audio;
    this.audioContainer = audioContainer;
    this.audioDesc = audioDesc;
    this.audioSetting = audioSetting;
    this.actionBar = actionBar;
    this.camera = camera;
    this.cameraContainer = cameraContainer;
    this.cameraDesc = cameraDesc;
    this.cameraSetting = cameraSetting;
    this.privacyPolicyButton = mBtnPrivacyPolicy;
    this.mLlPermissionContainer = mLlPermissionContainer;
    this.photo = photo;
    this.photoContainer = photoContainer;
    this.photoDesc = photoDesc;
    this.photoSetting = photoSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root is detached and its layout params are not
   * resolved against any parent.
   */
  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand, so root is the inflated layout
    // itself rather than the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding bind(@NonNull View rootView) {
    // Keeps the ID of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so reaching the
    // constructor call means all fifteen views were found.
    missingId: {
      id = R.id.audio;
      AppCompatTextView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.audio_container;
      ConstraintLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.audio_desc;
      AppCompatTextView audioDesc = ViewBindings.findChildViewById(rootView, id);
      if (audioDesc == null) {
        break missingId;
      }

      id = R.id.audio_setting;
      AppCompatTextView audioSetting = ViewBindings.findChildViewById(rootView, id);
      if (audioSetting == null) {
        break missingId;
      }

      // Looked up as a plain View because only the nested binding needs it; that binding's bind
      // does its own child lookups and may throw on its own.
      id = R.id.bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarSingleButtonImgBinding binding_actionBar = LayoutActionBarSingleButtonImgBinding.bind(actionBar);

      id = R.id.camera;
      AppCompatTextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camera_container;
      ConstraintLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.camera_desc;
      AppCompatTextView cameraDesc = ViewBindings.findChildViewById(rootView, id);
      if (cameraDesc == null) {
        break missingId;
      }

      id = R.id.camera_setting;
      AppCompatTextView cameraSetting = ViewBindings.findChildViewById(rootView, id);
      if (cameraSetting == null) {
        break missingId;
      }

      id = R.id.mBtnPrivacyPolicy;
      AppCompatTextView mBtnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mBtnPrivacyPolicy == null) {
        break missingId;
      }

      // A LinearLayout inside the layout, separate from the root LinearLayout that getRoot
      // returns.
      id = R.id.mLlPermissionContainer;
      LinearLayout mLlPermissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (mLlPermissionContainer == null) {
        break missingId;
      }

      id = R.id.photo;
      AppCompatTextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_container;
      ConstraintLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photo_desc;
      AppCompatTextView photoDesc = ViewBindings.findChildViewById(rootView, id);
      if (photoDesc == null) {
        break missingId;
      }

      id = R.id.photo_setting;
      AppCompatTextView photoSetting = ViewBindings.findChildViewById(rootView, id);
      if (photoSetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even when all children were found.
      return new ActivityPrivacySettingsBinding((LinearLayout) rootView, audio, audioContainer,
          audioDesc, audioSetting, binding_actionBar, camera, cameraContainer, cameraDesc,
          cameraSetting, mBtnPrivacyPolicy, mLlPermissionContainer, photo, photoContainer,
          photoDesc, photoSetting);
    }
    // Turns the numeric ID into its full resource name. For example, if the photo_desc lookup
    // breaks, id still holds R.id.photo_desc and the message ends in a name of the form
    // cn.daltefen.ipshanghai:id/photo_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
