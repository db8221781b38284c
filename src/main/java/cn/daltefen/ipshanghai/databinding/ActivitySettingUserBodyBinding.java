/*
 * Wraps the user-profile settings layout, whose root is a LinearLayout, and keeps typed references
 * to the included action bar, the account photo and its container, a rotation image and four text
 * views. Either inflate overload inflates the layout and passes the root to bind. bind looks each
 * view up once, and throws with the first missing id, so a binding only exists when every view is
 * present. The fields are final and getRoot always returns the root bind received.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ActivitySettingUserBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the include's root, not the include view; the views inside the
   * action bar are reached through it.
   */
  @NonNull
  public final LayoutActionBarSingleButtonImgBinding actionBarBinding;

  /**
   * Filled from the view with id accountPhoto, so code that searches by id must use that name
   * rather than this field's.
   */
  @NonNull
  public final ShapeableImageView mImgAccountPhoto;

  @NonNull
  public final AppCompatImageView rotationImage;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final AppCompatTextView nickNameText;

  @NonNull
  public final AppCompatTextView phoneDescText;

  @NonNull
  public final AppCompatTextView profileText;

  @NonNull
  public final FrameLayout photoContainer;

  /**
   * The accountPhoto parameter is stored in mImgAccountPhoto; the other parameters go to fields of
   * the same name.
   */
  private ActivitySettingUserBodyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarSingleButtonImgBinding actionBarBinding,
      @NonNull ShapeableImageView accountPhoto, @NonNull AppCompatImageView rotationImage,
      @NonNull TextView backgroundText, @NonNull AppCompatTextView nickNameText,
      @NonNull AppCompatTextView phoneDescText, @NonNull AppCompatTextView profileText,
      @NonNull FrameLayout photoContainer) {
    this.rootView = rootView;
    this.actionBarBinding = actionBarBinding;
    this.mImgAccountPhoto = accountPhoto;
    this.rotationImage = rotationImage;
    this.backgroundText = backgroundText;
    this.nickNameText = nickNameText;
    this.phoneDescText = phoneDescText;
    this.profileText = profileText;
    this.photoContainer = photoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingUserBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so parent only gives layout parameters, then adds the root
   * by hand when asked. A true flag needs a non-null parent.
   */
  @NonNull
  public static ActivitySettingUserBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activitySettingUserBody, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingUserBodyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so on a break it names the first missing view and no later
    // view is checked.
    missingId: {
      id = R.id.actionBarInclude;
      View actionBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (actionBarInclude == null) {
        break missingId;
      }
      // The nested binding is built before the remaining checks. If a later view is missing, it is
      // simply discarded when the exception is thrown.
      LayoutActionBarSingleButtonImgBinding actionBarBinding = LayoutActionBarSingleButtonImgBinding.bind(actionBarInclude);

      id = R.id.accountPhoto;
      ShapeableImageView accountPhoto = ViewBindings.findChildViewById(rootView, id);
      if (accountPhoto == null) {
        break missingId;
      }

      id = R.id.rotationImage;
      AppCompatImageView rotationImage = ViewBindings.findChildViewById(rootView, id);
      if (rotationImage == null) {
        break missingId;
      }

      id = R.id.backgroundText;
      TextView backgroundText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundText == null) {
        break missingId;
      }

      id = R.id.nickNameText;
      AppCompatTextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.phoneDescText;
      AppCompatTextView phoneDescText = ViewBindings.findChildViewById(rootView, id);
      if (phoneDescText == null) {
        break missingId;
      }

      id = R.id.profileText;
      AppCompatTextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }

      id = R.id.photoContainer;
      FrameLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException here after
      // all lookups succeeded.
      return new ActivitySettingUserBodyBinding((LinearLayout) rootView, actionBarBinding,
          accountPhoto, rotationImage, backgroundText, nickNameText, phoneDescText, profileText,
          photoContainer);
    }
    // Turns the id of the failed step into its resource name, so the message shows the view name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
