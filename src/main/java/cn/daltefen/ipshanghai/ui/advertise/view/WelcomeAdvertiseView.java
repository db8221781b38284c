/*
 * Ad view that inflates its own layout, binds its child views and shows one of three ad forms
 * chosen from an AdInfo: a video, an image loaded from cache or from its URL, or a web page.
 * showAd has to run first, because it stores the AdInfo and placement type that the click, shake,
 * swipe and video callbacks read later. Taps, a shake, an upward swipe and the player's ad event
 * all end as EventBus posts of PhotoBeanFactory items; none of them handles the click inside this
 * view. The view also listens to its own video player: it fades the cover out when playback
 * resumes and, for the welcome type, shows the cover again when playback stops.
 */
package cn.daltefen.ipshanghai.ui.advertise.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.ad.AdImagePreloader;
import cn.bratetia.android.util.FileUtils;
import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.data.AdInfo;
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoadManager;
import cn.daltefen.ipshanghai.ui.photo.utils.PhotoBeanFactory;
import cn.daltefen.ipshanghai.utils.AdInfoChecker;
import cn.daltefen.ipshanghai.utils.lib.ShakeHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetia.player.video.PPVideoView;
import com.bratetia.player.video.PPVideoViewAd;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself with the video view as both play listener and ad listener. Of these callbacks,
 * only onResume, onStop, onVisibilityChanged and onAdEvent have bodies.
 */
public class WelcomeAdvertiseView extends FrameLayout
    implements PPVideoViewAd.AdVisibilityListener<PPVideoView>, PPVideoViewAd.AdListener {
    /**
     * Stays null until showAd sets it, and each click path checks for null before posting
     * anything.
     */
    private AdInfo mAdInfo;
    /**
     * Placement type passed to showAd. isWelcomeType reads it to decide whether a thumbnail loader
     * is set and whether the cover comes back on stop.
     */
    private String type;
    /**
     * The public child views are filled by bindViews during construction, so they are null only
     * while init is still running.
     */
    public ImageView adImage;

    public FrameLayout imageContainer;
    public FrameLayout videoContainer;
    public FrameLayout webContainer;

    public AdvertiseWebView webView;
    public PPVideoViewAd videoView;
    public ImageView muteButton;
    public View cover;
    public ImageView adLogo;
    public ImageView videoEndImage;
    public TextView skipText;
    public ImageView closeIcon;
    public View clickArea;
    public TextView pushItemText;
    public View shakeView;
    public TextView tipText;
    public TextView shakeItemText;
    public LottieAnimationView shakeAnimation;
    public LottieAnimationView swipeAnimation;
    public View swipeUpView;

    public WelcomeAdvertiseView(@NonNull Context context) {
        this(context, null);
    }

    public WelcomeAdvertiseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WelcomeAdvertiseView(@NonNull Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // a child of this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.w3, this, false);
        addView(view);
        // Has to follow addView: findViewById on this view can only reach the inflated children
        // once they are attached.
        bindViews(this);
        // Has to come after bindViews, because videoView is null until the lookup runs.
        videoView.addPlayListener(this);
    }

    /**
     * Looks up each child by id, then wires the image container, the mute button and the push-item
     * click area to their handlers.
     */
    public void bindViews(View view) {
        muteButton = view.findViewById(R.id.j3);
        videoView = view.findViewById(R.id.k3);
        adImage = view.findViewById(R.id.f3);
        webView = view.findViewById(R.id.m3);

        videoContainer = view.findViewById(R.id.i3);
        imageContainer = view.findViewById(R.id.h3);
        webContainer = view.findViewById(R.id.g3);

        adLogo = view.findViewById(R.id.j);
        videoEndImage = view.findViewById(R.id.yc);
        skipText = view.findViewById(R.id.Lc);
        closeIcon = view.findViewById(R.id.i);
        cover = view.findViewById(R.id.l3);
        clickArea = view.findViewById(R.id.y1);
        pushItemText = view.findViewById(R.id.s1);
        shakeView = view.findViewById(R.id.v1);
        tipText = view.findViewById(R.id.w1);
        shakeItemText = view.findViewById(R.id.u1);
        swipeAnimation = view.findViewById(R.id.x1);
        shakeAnimation = view.findViewById(R.id.t1);
        swipeUpView = view.findViewById(R.id.o1);

        // Taps on the image go through the gating in onPushItemClick. Taps on clickArea go to
        // onAdClick, which posts as soon as an ad is set.
        imageContainer.setOnClickListener(this::onContainerClick);
        muteButton.setOnClickListener(this::onMuteClick);
        clickArea.setOnClickListener(this::onPushClick);
    }

    private void onContainerClick(View v) {
        onPushItemClick();
    }

    private void onMuteClick(View v) {
        toggleMute(v);
    }

    private void onPushClick(View v) {
        onAdClick();
    }

    /**
     * Restarts from the beginning only when the video form is showing and the player reports that
     * it is not active. In every other case the call does nothing.
     */
    public void resumeVideo() {
        if (videoContainer.getVisibility() == VISIBLE) {
            if (!videoView.isActive()) {
                videoView.playFromStart();
            }
        }
    }

    /**
     * Picks the ad form from the ad type: video when isAdTypeOne matches, image when isZeroCode
     * matches, and web for any other type. Only the video and image forms set up a push item; the
     * web form forwards page jumps through its own listener.
     */
    public void showAd(AdInfo adInfo, String type, boolean isWelcomeActivity) {
        this.type = type;
        mAdInfo = adInfo;
        if (AdInfoChecker.isAdTypeOne(adInfo.getAdtype())) {
            showVideoAd(adInfo);
            showPushItem(adInfo, isWelcomeActivity);
        } else if (AdInfoChecker.isZeroCode(adInfo.getAdtype())) {
            showImageAd();
            showPushItem(adInfo, isWelcomeActivity);
        } else {
            showWebAd();
        }

        skipText.setVisibility(GONE);
        closeIcon.setVisibility(
            !AdInfoChecker.isAdFlagZero(adInfo) && !AdInfoChecker.isTwoValue(
                adInfo.getAdtype()) ? VISIBLE : GONE);
        closeIcon.setVisibility(GONE);
    }

    /**
     * Uses the preloaded cache file for the creative URL when that file exists, and otherwise the
     * remote URL. Reads mAdInfo, so it works only after showAd has stored an ad.
     */
    private void loadImage(ImageView v) {
        File file = AdImagePreloader.getAdCacheFile(mAdInfo.getCreative());
        ImageLoadManager.getInstance()
            .displayUrlWithOptions(FileUtils.isFileExists(file) ? file.getAbsolutePath()
                : mAdInfo.getCreative(), v, ImageLoadManager.getFitXyAdOptions(mAdInfo));
    }

    /**
     * Shows only the image container and hides the video, mute and web parts, so exactly one ad
     * form is visible.
     */
    private void showImageAd() {
        imageContainer.setVisibility(VISIBLE);
        videoContainer.setVisibility(GONE);
        muteButton.setVisibility(GONE);
        webContainer.setVisibility(GONE);
        loadImage(adImage);
    }

    private void showVideoAd(AdInfo adInfo) {
        imageContainer.setVisibility(GONE);
        videoContainer.setVisibility(VISIBLE);
        muteButton.setVisibility(VISIBLE);
        webContainer.setVisibility(GONE);

        // The cache lookup uses mAdInfo while the fallback URL comes from the argument. showAd
        // passes the same object it has just stored, so the two agree.
        File adCacheFile = AdImagePreloader.getAdCacheFile(mAdInfo.getVideoURL());

        // setUpAd receives true as its third argument unless isFlagOne accepts the ad's auto-sound
        // value.
        boolean showMute = !AdInfoChecker.isFlagOne(mAdInfo.getAutoSound());
        videoView.setUpAd(
            FileUtils.isFileExists(adCacheFile) ? adCacheFile.getAbsolutePath() : adInfo.getVideoURL(),
            AdInfoChecker.isVideoAd(adInfo), showMute);

        // Only types other than welcome get a thumbnail loader, which reuses loadImage to draw the
        // creative into the image the player hands over.
        if (!isWelcomeType()) {
            videoView.setThumbListener(this::loadImage);
        }
        // The ad listener is attached before playFromStart, so onAdEvent can be reached from the
        // first play onward.
        videoView.setAdListener(this);
        videoView.playFromStart();
        videoView.setRestartOnComplete(true);
    }

    /**
     * Unlike the other two forms, this one also hides the ad logo. Paths from the page's jump
     * listener go to postJumpEvent.
     */
    private void showWebAd() {
        adLogo.setVisibility(View.GONE);

        imageContainer.setVisibility(GONE);
        videoContainer.setVisibility(GONE);
        muteButton.setVisibility(GONE);
        webContainer.setVisibility(VISIBLE);

        webView.load(mAdInfo);
        webView.addJumpListener(WelcomeAdvertiseView::postJumpEvent);
    }

    /**
     * Maps the mute flag onto the player: true starts muted playback, and false unmutes and plays.
     */
    private void setMute(boolean mute) {
        if (mute) {
            videoView.startMutedPlay();
        } else {
            videoView.unmuteAndPlay();
        }
    }

    /**
     * Posts a click only when onlyCanClickPushItem is zero or empty and the third push item is
     * neither the two code nor the three code. Those two codes are the shake and swipe forms,
     * which take their own gestures.
     */
    public void onPushItemClick() {
        AdInfo ad = mAdInfo;
        if (ad == null) {
            return;
        }

        if (AdInfoChecker.isZeroOrEmpty(ad.getOnlyCanClickPushItem())) {
            String needShowThirdPushItem = ad.getNeedShowThirdPushItem();
            if (AdInfoChecker.isTwoCode(needShowThirdPushItem) || AdInfoChecker.isThreeCode(
                needShowThirdPushItem)) {
                //不能点击
                return;
            }
            postClickEvent();
        }
    }

    /**
     * Treats the button's selected state as the mute flag. For example, an unselected button
     * becomes selected and setMute(true) runs, so playback goes muted.
     */
    public void toggleMute(View v) {
        boolean selected = v.isSelected();
        v.setSelected(!selected);
        setMute(!selected);
    }

    /**
     * Entry point for the push-item click area. Unlike onPushItemClick, it applies no push-item
     * gating.
     */
    public void onAdClick() {
        if (mAdInfo == null) {
            return;
        }
        postClickEvent();
    }

    /**
     * Each click path ends here, except onSwipeTouch, which posts the same item itself. The event
     * carries a new loading item, not the AdInfo.
     */
    private void postClickEvent() {
        if (mAdInfo == null) {
            return;
        }
        EventBus.getDefault().post(new PhotoBeanFactory().newLoadingItem());
    }

    /**
     * Static, so it can be passed as a method reference without keeping this view. Null paths are
     * dropped instead of posted.
     */
    private static void postJumpEvent(@Nullable ArrayList path) {
        if (path == null) {
            return;
        }
        EventBus.getDefault().post(
            new PhotoBeanFactory().newPathListItem(path));
    }

    /**
     * Copies the player's visibility callback onto the mute button's selected state, which
     * toggleMute later reads as the current mute flag.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        muteButton.setSelected(visible);
    }

    /**
     * Push items appear only on the welcome activity. The one flag shows a tappable text area. The
     * two code shows the shake prompt, but shake detection and its tip start only when an
     * accelerometer is present; without one, only the item text appears. The three code shows the
     * swipe prompt and hooks up upward-swipe detection.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showPushItem(AdInfo adInfo, boolean isWelcomeActivity) {
        if (isWelcomeActivity) {
            String needShowThirdPushItem = adInfo.getNeedShowThirdPushItem();
            if (AdInfoChecker.isOneFlag(needShowThirdPushItem)) {
                clickArea.setVisibility(VISIBLE);
                pushItemText.setText(adInfo.getPushItemContent());
            } else if (AdInfoChecker.isTwoCode(needShowThirdPushItem)
                || AdInfoChecker.isThreeCode(needShowThirdPushItem)) {
                boolean hasAccelerometer = getContext().getPackageManager()
                    .hasSystemFeature(
                        PackageManager.FEATURE_SENSOR_ACCELEROMETER);
                shakeView.setVisibility(VISIBLE);
                shakeItemText.setText(adInfo.getPushItemContent());

                if (AdInfoChecker.isTwoCode(needShowThirdPushItem)) {
                    if (hasAccelerometer) {
                        startShake();
                        tipText.setText(R.string.Z1);
                    }
                } else if (AdInfoChecker.isThreeCode(needShowThirdPushItem)) {
                    startSwipeAnimation();
                    tipText.setText(R.string.i2);
                }

                // Only the swipe form gets a touch listener; the shake form uses ShakeHelper
                // instead.
                if (AdInfoChecker.isThreeCode(needShowThirdPushItem)) {
                    //处理上滑
                    swipeUpView.setOnTouchListener(this::onSwipeTouch);
                }
            }
        }
    }

    /**
     * Consumes every touch and records the Y position on press. On release, a rise of more than 20
     * pixels posts a loading item. For example, a press at y=500 and release at y=470 gives 30,
     * which fires; a release at y=490 gives 10, which does not.
     */
    private boolean onSwipeTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float touchEndY = event.getY();
            if (touchStartY - touchEndY > 20) {
                if (mAdInfo != null) {
                    EventBus.getDefault().post(new PhotoBeanFactory().newLoadingItem());
                }
            }
        }
        return true;
    }

    private void startSwipeAnimation() {
        swipeAnimation.setVisibility(VISIBLE);
        swipeAnimation.playAnimation();
    }

    /**
     * Shared between the press and release calls of onSwipeTouch, so it holds the position of the
     * most recent press.
     */
    private float touchStartY = 0;
    /**
     * Stays null until startShake runs. pauseShake and resumeShake check for null, so they do
     * nothing for ads that have no shake form.
     */
    private ShakeHelper shakeHelper;

    /**
     * Each detected shake goes through postClickEvent, which still requires mAdInfo to be set.
     */
    private void startShake() {
        shakeHelper = new ShakeHelper(getContext());
        shakeHelper.setOnShakeListener(this::postClickEvent);
        shakeHelper.start();
        shakeAnimation.setVisibility(VISIBLE);
        shakeAnimation.playAnimation();
    }

    /**
     * Stops shake detection; resumeShake restarts the same helper instead of creating a new one.
     */
    public void pauseShake() {
        if (shakeHelper != null) {
            shakeHelper.stop();
        }
    }

    public void resumeShake() {
        if (shakeHelper != null) {
            shakeHelper.start();
        }
    }

    /**
     * TextUtils.equals handles null, so a view whose showAd has not run yet counts as not the
     * welcome type.
     */
    private boolean isWelcomeType() {
        return TextUtils.equals(type, "advertising_welcome_type");
    }

    private void updateAdLogoLayout(String place) {
        boolean adFlagZero = AdInfoChecker.isAdFlagZero(mAdInfo);
        adLogo.setVisibility(adFlagZero ? GONE : VISIBLE);
        RelativeLayout.LayoutParams layoutParams =
            (RelativeLayout.LayoutParams) adLogo.getLayoutParams();
        if (TextUtils.equals(place, "1")) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (TextUtils.equals(place, "2")) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if (TextUtils.equals(place, "3")) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
    }

    //视频 回调
    @Override
    public void onStart2(PPVideoView ipv) {

    }

    @Override
    public void onRelease(PPVideoView ipv) {
    }

    @Override
    public void onAttach(PPVideoView ipv) {

    }

    @Override
    public void onDetach(PPVideoView ipv) {

    }

    @Override
    public void onPrepared(PPVideoView ipv) {

    }

    @Override
    public void onPause(PPVideoView ipv) {

    }

    /**
     * Hides the end image and, if the cover is showing, fades it out on a later pass of the UI
     * loop through post.
     */
    @Override
    public void onResume(PPVideoView ipv) {
        videoEndImage.setVisibility(GONE);
        if (cover.getVisibility() == VISIBLE) {
            post(this::hideCover);
        }
    }

    /**
     * For the welcome type, the cover comes back on stop so the next onResume can fade it out
     * again. Other types keep the cover hidden.
     */
    @Override
    public void onStop(PPVideoView ipv) {
        cover.setVisibility(isWelcomeType() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError2(PPVideoView ipv) {

    }

    /**
     * Fades the cover from opaque to transparent over 200 ms, after which the listener sets it to
     * GONE. Attaching the listener after startAnimation still works, because the end callback
     * fires on a later frame.
     */
    private void hideCover() {
        Animation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(200);
        cover.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new HideOnAnimationEndListener(this));
    }

    /**
     * Applies the same gating as onPushItemClick. Nothing is posted when onlyCanClickPushItem is
     * neither zero nor empty, or when the shake or swipe form is active.
     */
    @Override
    public void onAdEvent() {
        AdInfo ad = mAdInfo;
        if (ad == null) {
            return;
        }

        String onlyCanClickPushItem = ad.getOnlyCanClickPushItem();
        if (AdInfoChecker.isZeroOrEmpty(onlyCanClickPushItem)) {
            String needShowThirdPushItem = ad.getNeedShowThirdPushItem();
            if (AdInfoChecker.isTwoCode(needShowThirdPushItem) || AdInfoChecker.isThreeCode(
                needShowThirdPushItem)) {
                //不能点击
                return;
            }

            postClickEvent();
        }
    }
}
