/*
 * Binds the welcome advertisement layout, whose root is a RelativeLayout, and exposes twenty child
 * views. Among them are two Lottie animation views, three FrameLayout containers, a PPVideoViewAd
 * player and an AdvertiseWebView. The inflate overloads and direct callers all reach bind, which
 * looks up each child by ID in field order and returns only once all twenty are found. The first
 * absent view ends the search and is reported by resource name in a NullPointerException, so
 * removing any of these IDs from the layout breaks every caller of bind.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.ui.advertise.view.AdvertiseWebView;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetia.player.video.PPVideoViewAd;

public final class LayoutWelcomeAdvertiseBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, so getRoot returns that type and
   * bind's cast expects it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adFlag;

  @NonNull
  public final ImageView adMark;

  @NonNull
  public final View floatView;

  @NonNull
  public final TextView fullScreenDesc;

  /**
   * A Lottie library view; bind only finds it and sets up no animation.
   */
  @NonNull
  public final LottieAnimationView fullScreenShakeAnimationView;

  @NonNull
  public final TextView fullScreenShakeSlideDesc;

  @NonNull
  public final LinearLayout fullScreenShakeSlideTips;

  @NonNull
  public final TextView fullScreenShakeSlideTopDesc;

  @NonNull
  public final LottieAnimationView fullScreenSlideAnimationView;

  @NonNull
  public final LinearLayout fullScreenTips;

  @NonNull
  public final ImageView laImage;

  @NonNull
  public final FrameLayout laLayoutHtml;

  @NonNull
  public final FrameLayout laLayoutImage;

  @NonNull
  public final FrameLayout laLayoutVideo;

  @NonNull
  public final ImageView laMute;

  /**
   * A custom view class; because findChildViewById is generic, a view of another class under this
   * ID fails with ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final PPVideoViewAd laVideo;

  @NonNull
  public final View laVideoCover;

  /**
   * The same rule holds here: the found view must be an AdvertiseWebView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AdvertiseWebView laWeb;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final TextView wifiLook;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private LayoutWelcomeAdvertiseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adFlag, @NonNull ImageView adMark, @NonNull View floatView,
      @NonNull TextView fullScreenDesc,
      @NonNull LottieAnimationView fullScreenShakeAnimationView,
      @NonNull TextView fullScreenShakeSlideDesc,
      @NonNull LinearLayout fullScreenShakeSlideTips,
      @NonNull TextView fullScreenShakeSlideTopDesc,
      @NonNull LottieAnimationView fullScreenSlideAnimationView,
      @NonNull LinearLayout fullScreenTips, @NonNull ImageView laImage,
      @NonNull FrameLayout laLayoutHtml, @NonNull FrameLayout laLayoutImage,
      @NonNull FrameLayout laLayoutVideo, @NonNull ImageView laMute,
      @NonNull PPVideoViewAd laVideo, @NonNull View laVideoCover, @NonNull AdvertiseWebView laWeb,
      @NonNull ImageView videoPlay, @NonNull TextView wifiLook) {
    this.rootView = rootView;
    this.adFlag = adFlag;
    this.adMark = adMark;
    this.floatView = floatView;
    this.fullScreenDesc = fullScreenDesc;
    this.fullScreenShakeAnimationView = fullScreenShakeAnimationView;
    this.fullScreenShakeSlideDesc = fullScreenShakeSlideDesc;
    this.fullScreenShakeSlideTips = fullScreenShakeSlideTips;
    this.fullScreenShakeSlideTopDesc = fullScreenShakeSlideTopDesc;
    this.fullScreenSlideAnimationView = fullScreenSlideAnimationView;
    this.fullScreenTips = fullScreenTips;
    this.laImage = laImage;
    this.laLayoutHtml = laLayoutHtml;
    this.laLayoutImage = laLayoutImage;
    this.laLayoutVideo = laLayoutVideo;
    this.laMute = laMute;
    this.laVideo = laVideo;
    this.laVideoCover = laVideoCover;
    this.laWeb = laWeb;
    this.videoPlay = videoPlay;
    this.wifiLook = wifiLook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomeAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the RelativeLayout root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it once, and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_welcome_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeAdvertiseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Order matters only for the error: with ad_flag and wifi_look both missing, the message
      // names ad_flag and no later lookups run.
      id = R.id.ad_flag;
      ImageView adFlag = ViewBindings.findChildViewById(rootView, id);
      if (adFlag == null) {
        break missingId;
      }

      id = R.id.ad_mark;
      ImageView adMark = ViewBindings.findChildViewById(rootView, id);
      if (adMark == null) {
        break missingId;
      }

      id = R.id.float_view;
      View floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.full_screen_desc;
      TextView fullScreenDesc = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenDesc == null) {
        break missingId;
      }

      id = R.id.full_screen_shake_animation_view;
      LottieAnimationView fullScreenShakeAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenShakeAnimationView == null) {
        break missingId;
      }

      id = R.id.full_screen_shake_slide_desc;
      TextView fullScreenShakeSlideDesc = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenShakeSlideDesc == null) {
        break missingId;
      }

      id = R.id.full_screen_shake_slide_tips;
      LinearLayout fullScreenShakeSlideTips = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenShakeSlideTips == null) {
        break missingId;
      }

      id = R.id.full_screen_shake_slide_top_desc;
      TextView fullScreenShakeSlideTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenShakeSlideTopDesc == null) {
        break missingId;
      }

      id = R.id.full_screen_slide_animation_view;
      LottieAnimationView fullScreenSlideAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenSlideAnimationView == null) {
        break missingId;
      }

      id = R.id.full_screen_tips;
      LinearLayout fullScreenTips = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenTips == null) {
        break missingId;
      }

      id = R.id.la_image;
      ImageView laImage = ViewBindings.findChildViewById(rootView, id);
      if (laImage == null) {
        break missingId;
      }

      id = R.id.la_layout_html;
      FrameLayout laLayoutHtml = ViewBindings.findChildViewById(rootView, id);
      if (laLayoutHtml == null) {
        break missingId;
      }

      id = R.id.la_layout_image;
      FrameLayout laLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (laLayoutImage == null) {
        break missingId;
      }

      id = R.id.la_layout_video;
      FrameLayout laLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (laLayoutVideo == null) {
        break missingId;
      }

      id = R.id.la_mute;
      ImageView laMute = ViewBindings.findChildViewById(rootView, id);
      if (laMute == null) {
        break missingId;
      }

      id = R.id.la_video;
      // The found view is assigned as PPVideoViewAd, so a view of another class under la_video
      // throws ClassCastException here rather than a missing-view error.
      PPVideoViewAd laVideo = ViewBindings.findChildViewById(rootView, id);
      if (laVideo == null) {
        break missingId;
      }

      id = R.id.la_video_cover;
      View laVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (laVideoCover == null) {
        break missingId;
      }

      id = R.id.la_web;
      // The found view is assigned as AdvertiseWebView, so a view of another class under la_web
      // throws ClassCastException here rather than a missing-view error.
      AdvertiseWebView laWeb = ViewBindings.findChildViewById(rootView, id);
      if (laWeb == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.wifi_look;
      TextView wifiLook = ViewBindings.findChildViewById(rootView, id);
      if (wifiLook == null) {
        break missingId;
      }

      // Reached only after all twenty lookups pass; the arguments follow the constructor's order,
      // and the cast assumes a RelativeLayout root.
      return new LayoutWelcomeAdvertiseBinding((RelativeLayout) rootView, adFlag, adMark, floatView,
          fullScreenDesc, fullScreenShakeAnimationView, fullScreenShakeSlideDesc,
          fullScreenShakeSlideTips, fullScreenShakeSlideTopDesc, fullScreenSlideAnimationView,
          fullScreenTips, laImage, laLayoutHtml, laLayoutImage, laLayoutVideo, laMute, laVideo,
          laVideoCover, laWeb, videoPlay, wifiLook);
    }
    // Builds the message from the full resource name, of the form package:id/entry, of the first
    // ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
