/*
 * Adds a video preview view on top of PPVideoView that is set up from a VideoModule.
 * setUp(VideoModule) stores the module, passes its uri and path to the base setup, and loads its
 * thumbnail. playFromStart needs that stored module: it resolves an unknown rotation on an IO
 * thread, then starts playback on the main thread only if the view is still attached.
 * isContinueEnabled, isToastEnabled and isCompleted always return false, floating is supported,
 * and the thumbnail and video container are stretched to fill the view.
 */
package cn.daltefen.ipshanghai.ui.photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import cn.bratetia.android.logger.Logger;
import cn.daltefen.ipshanghai.ui.photo.module.VideoModule;
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoadManager;
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoadOptions;
import cn.daltefen.ipshanghai.ui.photo.utils.MediaDataSource;

import com.bratetia.player.source.PPVideoObject;
import com.bratetia.player.video.PPVideoView;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PaperVideoViewPreview extends PPVideoView {

    /**
     * Bound by setUp(VideoModule) and null until then; isCurrentVideo compares against it with
     * equals.
     */
    private VideoModule video;

    public PaperVideoViewPreview(@NonNull Context context) {
        this(context, null);
    }

    public PaperVideoViewPreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaperVideoViewPreview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isContinueEnabled() {
        return false;
    }

    @Override
    protected void onInit() {
    }

    /**
     * Deprecated because it leaves video unset. Then playFromStart does nothing and isCurrentVideo
     * is always false. Use setUp(VideoModule) instead.
     */
    @Deprecated
    @Override
    public void setUp(String videoUrl) {
        super.setUp(videoUrl);
    }

    @Deprecated
    @Override
    public void setUp(PPVideoObject videoObject) {
        super.setUp(videoObject);
    }

    @Override
    protected boolean isToastEnabled() {
        return false;
    }

    @Override
    public void playFromStart() {
        // Without a bound module there is no rotation to resolve, so the call is ignored.
        if (video == null) {
            return;
        }
        // A rotation of -1 marks it as unknown. The MediaDataSource lookup runs on the IO
        // scheduler because doOnNext executes on the subscribeOn thread. The result is written
        // back into the shared module, so later calls skip the lookup.
        Observable.just(video).doOnNext(new Consumer<VideoModule>() {
            @Override
            public void accept(VideoModule videoModule) throws Exception {
                //video rotation is unknown
                if (videoModule.getRotation() == -1) {
                    videoModule.setRotation(MediaDataSource.getVideoRotation(getContext(), videoModule));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext((Throwable e) -> emptyOnError(e))
                .subscribe(new Consumer<VideoModule>() {
                    @Override
                    public void accept(VideoModule videoModule) throws Exception {
                        // The lookup can finish after the view has left the window, and in that
                        // case playback is not started.
                        if (ViewCompat.isAttachedToWindow(PaperVideoViewPreview.this)) {
                            PaperVideoViewPreview.this.startAtPosition(videoModule.getRotation());
                        }
                    }
                });

    }

    /**
     * Any failure in the chain is logged and turned into an empty stream. The subscriber is then
     * never called, and no error reaches a subscribe that has no error handler.
     */
    private static ObservableSource<VideoModule> emptyOnError(Throwable e) throws Exception {
        Logger.log("errToEmpty, " + e.getMessage());
        return Observable.empty();
    }

    @Override
    public boolean supportsFloat() {
        return true;
    }

    public boolean isCurrentVideo(VideoModule videoItem) {
        return videoItem != null && videoItem.equals(video);
    }

    @Override
    public boolean isCompleted() {
        return false;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // The container and the thumbnail are forced to fill this view. FIT_CENTER then keeps the
        // whole thumbnail visible at its own aspect ratio.
        ViewGroup.LayoutParams layoutParams5 = videoContainer.getLayoutParams();
        layoutParams5.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams5.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams layoutParams4 = thumb.getLayoutParams();
        layoutParams4.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams4.width = ViewGroup.LayoutParams.MATCH_PARENT;
        thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * The base setup runs before video is assigned. The thumbnail is loaded into the thumb view
     * with forceShow set.
     */
    public void setUp(VideoModule videoModule) {
        super.setUpWithTitle(videoModule.getUri(), videoModule.getPath());
        this.video = videoModule;
        ImageLoadOptions imageLoadOptions = new ImageLoadOptions().setForceShow(true);
        ImageLoadManager.getInstance().displayUrlWithOptions(videoModule.getThumb(), getThumb(), imageLoadOptions);
    }

    @Override
    public boolean shouldUseActivityFullscreen() {
        // This relies on video being set by setUp(VideoModule). For a rotated video the result
        // follows the stored size: width 1080 and height 1920 give true, while 1920 by 1080 gives
        // false. Unrotated videos defer to the base class.
        if (video.isRotate()) {
            return video.getHeight() > video.getWidth();
        }
        return super.shouldUseActivityFullscreen();
    }
}
