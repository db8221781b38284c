/*
 * Plays one video at a time through ExoPlayer behind a process-wide singleton. It renders into a
 * ResizeTextureView placed in a caller's container, or plays without a view when no container is
 * given. setDataSourceUri or setDataSourceUrl records the source and options, then either builds
 * the player at once or waits for the texture view's onSurfaceTextureAvailable to build it with a
 * Surface. ExoPlayer callbacks arrive through the Player.Listener methods and become PlayState
 * changes and buffering flags, which setState passes on to weakly held PlaybackListeners. The
 * control methods and the callbacks share the state field, the SurfaceTexture and the texture
 * reference, so each call's effect depends on which of these have already been set or cleared.
 */
package com.bratetia.player.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.player.listener.PlaybackListener;
import app.video.cache.VideoCacheHolder;

import cn.bratetia.android.logger.Logger;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.bratetia.player.IPlayerView;
import com.bratetia.player.MediaPlayerManager;
import com.bratetia.player.PlayState;
import com.bratetia.player.PlayerEngine;
import com.bratetia.player.util.PlayerUtils;
import cn.daltefen.android.videoview.ResizeTextureView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import speed.PlaybackSpeedProvider;

public class ExoVideoPlayer extends PlayerEngine implements TextureView.SurfaceTextureListener, Player.Listener {

    /**
     * Starts empty and is cleared again by release. Whether it holds a view decides what
     * onSurfaceTextureDestroyed returns, and so whether the SurfaceTexture survives its view.
     */
    private WeakReference<ResizeTextureView> textureRef = new WeakReference<>(null);

    /**
     * Stays null until initPlayer runs, so every control method before that is a no-op and the
     * position and duration getters return 0.
     */
    private ExoPlayer exoPlayer;

    /**
     * The first SurfaceTexture delivered after a data source is set. It is kept across view
     * re-creation and reattached to the view, and only releaseSurface frees it and clears the
     * field.
     */
    private SurfaceTexture surfaceTexture;

    /**
     * Wraps surfaceTexture for ExoPlayer. Both initPlayer and release free it, so a new player
     * never inherits an old Surface.
     */
    private Surface videoSurface;

    private final static float VOLUME_FULL = 1.0f;
    private final static float VOLUME_OFF = 0.0f;

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a reference to
     * a half-constructed object.
     */
    private static volatile ExoVideoPlayer instance;

    /**
     * Set by both setDataSource methods. If it is still null when initPlayer runs, the player is
     * not built and listeners receive ERROR.
     */
    private Uri uri;

    /**
     * Weak references, so registering here does not keep a listener alive. Cleared entries stay in
     * the list and are skipped wherever it is walked.
     */
    private final ArrayList<WeakReference<PlaybackListener>> listeners = new ArrayList<>();

    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Every change goes through setState, which notifies listeners, except the paused-error path
     * in onPlayerError, which writes the field directly.
     */
    private PlayState state = PlayState.NORMAL;

    /**
     * Set true on STATE_BUFFERING and false on STATE_READY or a new data source. attachView
     * reports it.
     */
    private boolean buffering = false;

    /**
     * Applied once when the player is built. After that, onIsPlayingChanged sets the volume from
     * the global mute check instead of this flag.
     */
    private boolean muted = false;

    //为 1 时通过缓存加载数据
    private int cacheMode = 0;

    /**
     * Read only in initPlayer, where true means the player repeats the single item.
     */
    private boolean looping = false;

    /**
     * The unsynchronized first check skips the lock once the instance exists. The second check,
     * inside the lock, stops two racing threads from each creating one.
     */
    public static ExoVideoPlayer getInstance() {
        if (instance == null) {
            synchronized (ExoVideoPlayer.class) {
                if (instance == null) {
                    instance = new ExoVideoPlayer();
                }
            }
        }
        return instance;
    }

    private ExoVideoPlayer() {
    }

    /**
     * Chooses a source factory from the URI text and a data source factory from cacheMode. Every
     * source is built from a plain MediaItem of the URI.
     */
    private MediaSource createMediaSource(Context ctx, Uri u) {
        int type = getMediaType(u.toString());
        DataSource.Factory factory;
        // In cache mode the shared cache from VideoCacheHolder wraps the default upstream source.
        // FLAG_IGNORE_CACHE_ON_ERROR makes reads fall back to the upstream source once the cache
        // fails. Any other cacheMode value reads straight from the default data source.
        if (cacheMode == 1) {
            factory = new CacheDataSource.Factory()
                    .setCache(VideoCacheHolder.getOrCreateCache(ctx))
                    .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(ctx))
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        } else {
            factory = new DefaultDataSource.Factory(ctx);
        }
        MediaItem item = MediaItem.fromUri(u);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(factory).createMediaSource(item);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(factory).createMediaSource(item);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(factory).createMediaSource(item);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(factory).createMediaSource(item);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    /**
     * Returns false when the manager has no current view. Otherwise it returns that view's own
     * mute flag.
     */
    private boolean isGlobalMuted() {
        return MediaPlayerManager.getInstance().getCurrentView() != null &&
                MediaPlayerManager.getInstance().getCurrentView().isMute();
    }

    /**
     * Plain substring checks in a fixed order. A URL containing both ".mpd" and ".m3u8" is treated
     * as DASH, and "a.isml" already matches ".ism". A null string, or one with no listed
     * extension, falls back to TYPE_OTHER.
     */
    private int getMediaType(String dataSource) {
        if (dataSource == null) {
            return C.TYPE_OTHER;
        } else if (dataSource.contains(".mpd")) {
            return C.TYPE_DASH;
        } else if (dataSource.contains(".ism") || dataSource.contains(".isml")) {
            return C.TYPE_SS;
        } else if (dataSource.contains(".m3u8")) {
            return C.TYPE_HLS;
        } else {
            return C.TYPE_OTHER;
        }
    }

    /**
     * Builds a fresh ExoPlayer for the current uri and starts it. The caller passes a
     * SurfaceTexture when a texture view exists, or null for playback without a view.
     */
    private void initPlayer(Context ctx, SurfaceTexture surface) {
        if (uri == null) {
            setState(PlayState.ERROR);
            return;
        }
        AdaptiveTrackSelection.Factory params = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(ctx, params);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(ctx).setTrackSelector(trackSelector);
        // The previous player and its Surface are released before the new player is built, so only
        // one player holds the decoder and the output.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        exoPlayer = builder.build();
        exoPlayer.addListener(this);
        MediaSource source = createMediaSource(ctx, uri);

        // Speed from PlaybackSpeedProvider is applied only on the no-surface path. Players built
        // for a texture view start at the default speed until setSpeed is called.
        PlaybackSpeedProvider speedProvider = PlayerUtils.speedProvider;
        if (speedProvider != null && surface == null) {
            float speed = speedProvider.getSpeed();
            exoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
        exoPlayer.setWakeMode(C.WAKE_MODE_LOCAL);
        exoPlayer.setPlayWhenReady(true);
        if (looping) {
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        }
        // This must come after the new player is assigned, because mute and unmute do nothing
        // while exoPlayer is null.
        if (muted) {
            mute();
        } else {
            unmute();
        }
        // The two flags reset the position and the player state, so playback starts from the
        // beginning of the new source.
        exoPlayer.prepare(source, true, true);
        // The Surface is attached after prepare. A player built with a null surface has no video
        // output.
        if (surface != null) {
            videoSurface = new Surface(surface);
            exoPlayer.setVideoSurface(videoSurface);
        }
    }

    /**
     * Detaches the view's texture through PlayerUtils before freeing it. Clearing the field makes
     * the next onSurfaceTextureAvailable treat its texture as new and build a player.
     */
    private void releaseSurface() {
        if (surfaceTexture != null) {
            PlayerUtils.detachTexture(textureRef.get());
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    /*** Exo ***/

    @Override
    public void setLooping(boolean looping) {
    }

    /**
     * The speed is not stored. Before the player exists the call is lost, and a later player only
     * takes a speed from the provider in initPlayer.
     */
    @Override
    public void setSpeed(float speed) {
        if (exoPlayer != null) {
            PlaybackParameters params = new PlaybackParameters(speed);
            exoPlayer.setPlaybackParameters(params);
        }
    }

    /**
     * A non-null getPlayerError means the player stopped after a failure, so it is prepared again
     * on the same source before resuming.
     */
    @Override
    public void play() {
        if (exoPlayer != null) {
            if (exoPlayer.getPlayerError() != null) {
                exoPlayer.prepare();
            }
            exoPlayer.setPlayWhenReady(true);
            // Listeners receive START at once, before ExoPlayer reports playing.
            // onIsPlayingChanged may report START a second time.
            setState(PlayState.START);
        }
    }

    @Override
    public void unmute() {
        if (exoPlayer != null) {
            exoPlayer.setVolume(VOLUME_FULL);
        }
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    /**
     * Compares by identity against live references only. A listener is added once, however often
     * it is registered.
     */
    @Override
    public void addListener2(PlaybackListener l) {
        if(l == null){
            return;
        }
        boolean isContains = false;
        for (WeakReference<PlaybackListener> listener : listeners) {
            if (listener.get() != null && listener.get() == l) {
                isContains = true;
                break;
            }
        }
        if (!isContains) listeners.add(new WeakReference<>(l));
    }

    /**
     * Moves the existing texture view into another container without rebuilding the player.
     */
    @Override
    public void setContainer(final ViewGroup container) {
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        final ResizeTextureView texture = textureRef.get();
        if (texture != null && container != null && container.getContext() != null) {
            if (texture.getParent() != null) {
                ViewGroup vp = (ViewGroup) (texture.getParent());
                // A bitmap snapshot of the current frame replaces the view in its old parent, so
                // that spot keeps showing the last image after the view moves.
                final Bitmap bitmap = texture.getBitmap();
                final ImageView imageView = new ImageView(container.getContext());
                imageView.setImageBitmap(bitmap);
                vp.addView(imageView, -1, params);
                vp.removeView(texture);
            }
            // Clearing the target container first leaves the texture view as its only child.
            container.removeAllViews();
            container.addView(texture, -1, params);
        }
    }

    /**
     * @return 当前播放进度
     */
    @Override
    public long getCurrentPosition() {
        // Position is in milliseconds, and 0 before any player exists.
        if (exoPlayer != null) {
            return exoPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * @return 当前资源时长
     */
    @Override
    public long getDuration() {
        // With a player present, ExoPlayer returns C.TIME_UNSET while the duration is still
        // unknown, so callers cannot rely on a positive value.
        if (exoPlayer != null) {
            return exoPlayer.getDuration();
        }
        return 0;
    }

    /**
     * @return 获取当前承载视图的textureView
     */
    @Override
    public TextureView getTextureView() {
        return textureRef.get();
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * @return 是否正在缓冲
     */
    @Override
    public boolean attachView(IPlayerView view) {
        // The view argument is not read. The answer comes only from the buffering flag that
        // onPlaybackStateChanged maintains.
        return buffering;
    }

    /**
     * @return 是否播放完成
     */
    @Override
    public boolean detachView(IPlayerView view) {
        // Like the other view-taking state queries below, it ignores its argument and compares the
        // shared state field.
        return state == PlayState.COMPLETE;
    }

    /**
     * @return 是否播放出错
     */
    @Override
    public boolean isAttached(IPlayerView view) {
        return state == PlayState.ERROR;
    }

    /**
     * @return 是否处于初始状态
     */
    @Override
    public boolean isCurrentView(IPlayerView view) {
        return state == PlayState.NORMAL;
    }

    /**
     * @return 是否处于准备状态
     */
    @Override
    public boolean isActiveView(IPlayerView view) {
        return state == PlayState.PREPARE;
    }

    /**
     * @return 是否处于暂停状态
     */
    @Override
    public boolean isBoundTo(IPlayerView view) {
        return state == PlayState.PAUSE;
    }

    /**
     * @return 是否处于播放状态
     */
    @Override
    public boolean shouldPlay(IPlayerView view) {
        return state == PlayState.START;
    }

    /**
     * 资源销毁
     */
    @Override
    public void release() {
        // releaseSurface must run before textureRef is cleared, because it passes the current view
        // to PlayerUtils.detachTexture.
        releaseSurface();
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        // Clearing the reference makes any later onSurfaceTextureDestroyed return true, so the
        // view then frees its own texture.
        if (textureRef.get() != null) {
            textureRef = new WeakReference<>(null);
        }
    }

    /**
     * 静音播放
     */
    @Override
    public void mute() {
        if (exoPlayer != null) {
            exoPlayer.setVolume(VOLUME_OFF);
        }
    }

    /**
     * 停止播放
     */
    @Override
    public void pause() {
        // Listeners receive PAUSE right away. When ExoPlayer then reports that playback stopped,
        // onIsPlayingChanged sends PAUSE again.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            setState(PlayState.PAUSE);
        }
    }

    /**
     * Records the source and options, then either builds a texture view and waits for its surface,
     * or starts playback at once with no view.
     */
    @Override
    public void setDataSourceUri(Context context, ViewGroup container, Uri uri, boolean mute, boolean loop, int aspectRatioMode, int orientation) {
        this.uri = uri;
        this.buffering = false;
        this.muted = mute;
        this.looping = loop;
        // Listeners hear PREPARE before any view or player exists for the new source.
        setState(PlayState.PREPARE);

        // Freeing the old texture means the new view's first onSurfaceTextureAvailable builds a
        // fresh player instead of reattaching the old texture.
        releaseSurface();
        if (container != null) {
            ResizeTextureView texture = new ResizeTextureView(context);
            texture.setRotation(orientation);
            texture.setSurfaceTextureListener(this);
            texture.setScaleType(aspectRatioMode);
            // The container is emptied so the new texture view is its only child. The player is
            // built later, in onSurfaceTextureAvailable.
            container.removeAllViews();
            container.addView(texture, -1, texture.createLayoutParams());
            textureRef = new WeakReference<>(texture);
        } else {
            // With no container, the player starts with no video output.
            initPlayer(context, null);
        }
    }

    /**
     * Follows the same flow as setDataSourceUri, with the URL parsed into a Uri first.
     */
    @Override
    public void setDataSourceUrl(Context context, ViewGroup container, String url, boolean mute, boolean loop, int aspectRatioMode, int orientation, boolean useCache) {
        this.uri = Uri.parse(url);
        this.buffering = false;
        this.muted = mute;
        this.looping = loop;
        setState(PlayState.PREPARE);

        releaseSurface();
        if (container != null) {
            ResizeTextureView texture = new ResizeTextureView(context);
            texture.setRotation(orientation);
            texture.setSurfaceTextureListener(this);
            texture.setScaleType(aspectRatioMode);
            container.removeAllViews();
            container.addView(texture, -1, texture.createLayoutParams());
            textureRef = new WeakReference<>(texture);
        } else {
            initPlayer(context, null);
        }
    }

    /**
     * 删除指定listener
     */
    @Override
    public void removeListener(PlaybackListener l) {
        // Removes the first live reference pointing to this exact object.
        if (listeners.isEmpty() || l == null)
            return;
        for (WeakReference<PlaybackListener> listener : listeners) {
            if (listener.get() != null && listener.get() == l) {
                // Breaking right after the removal keeps the for-each iterator from advancing over
                // the changed list.
                listeners.remove(listener);
                break;
            }
        }
    }

    @Override
    public void seekTo(long time) {
        // From PAUSE, this goes through play(), which sets playWhenReady and reports START, so
        // the seek also resumes playback.
        if (state == PlayState.PAUSE) play();
        if (exoPlayer != null) exoPlayer.seekTo(time);
    }

    /**
     * Stores its argument as cacheMode. It takes effect the next time a media source is built, and
     * a value of 1 turns on the cache path.
     */
    @Override
    public void setRenderMode(int mode) {
        this.cacheMode = mode;
    }

    @Override
    public void onCues(CueGroup cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onCues(List cues) {
        Player.Listener.super.onCues(cues);
    }

    /**
     * 设置播放生命周期状态
     */
    private void setState(PlayState state) {
        // The field is stored before the loop, so a listener that queries the state during its
        // callback sees the new value. Each live listener receives exactly one callback matching
        // that state.
        this.state = state;
        for (WeakReference<PlaybackListener> listener : listeners) {
            PlaybackListener cb = listener.get();
            if (cb != null) {
                switch (state) {
                    case NORMAL:
                        cb.onNormal2();
                        break;
                    case PREPARE:
                        cb.onPrepare();
                        break;
                    case START:
                        cb.onStart();
                        break;
                    case PAUSE:
                        cb.onPause2();
                        break;
                    case ERROR:
                        cb.onError21();
                        break;
                    case COMPLETE:
                        cb.onComplete();
                        break;
                }
            }
        }
    }

    /*** SurfaceTextureListener ***/

    /**
     * TextureView创建
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Runs whenever the view's surface becomes available, including after the view has been
        // moved between containers.
        final ResizeTextureView view = textureRef.get();
        if (view != null) {
            // On the first surface for this source, the texture is kept and the player is built
            // around it.
            if (surfaceTexture == null) {
                surfaceTexture = texture;
                initPlayer(view.getContext(), texture);
            } else {
                // On later calls, the kept texture is put back into the view, so the existing
                // player's Surface stays valid and no new player is built.
                if (surfaceTexture != view.getSurfaceTexture())
                    view.setSurfaceTexture(surfaceTexture);
            }
        }
    }

    /**
     * surface size发生变化
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returns false while a view is held, so the SurfaceTexture stays alive for reattachment.
        // After release clears the reference it returns true, and the view frees the texture.
        return textureRef.get() == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * This and the other pass-through overrides only call the Player.Listener default and add no
     * behaviour.
     */
    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

        Logger.e("onIsPlayingChanged，isPlaying:" + isPlaying);
        // The body runs at most once, on the first live listener, and only if at least one
        // listener is still reachable. With none, the state and volume are left unchanged.
        for (WeakReference<PlaybackListener> listener : listeners) {
            PlaybackListener cb = listener.get();
            if (cb != null) {
                // Starting playback reports START and sets the volume from the current view's mute
                // flag. For example, a source set with mute true is unmuted here when that view is
                // not muted.
                if (isPlaying) {
                    setState(PlayState.START);
                    //播放时检查一下是否需要设置静音
                    if (isGlobalMuted()) {//如果处于全局静音模式，需要把音量置0，不管什么状态
                        mute();
                    } else {
                        unmute();
                    }
                } else {
                    //非播放完成或者播放失败才是真正的暂停
                    if (state != PlayState.COMPLETE && state != PlayState.ERROR) {
                        // Stopping during COMPLETE or ERROR keeps those states, so listeners are
                        // not sent a pause on top of an end or a failure.
                        setState(PlayState.PAUSE);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        //播放暂停会走这个方法
        Logger.e("playWhenReady:" + playWhenReady + ", reason:" + reason);
    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // READY and BUFFERING only toggle the buffering flag and notify listeners. The PlayState
        // itself does not change here.
        if (playbackState == Player.STATE_READY) {
            buffering = false;
            for (WeakReference<PlaybackListener> listener : listeners) {
                PlaybackListener cb = listener.get();
                if (cb != null) {
                    cb.onBufferEnd2();
                }
            }
        } else if (playbackState == Player.STATE_BUFFERING) {
            buffering = true;
            for (WeakReference<PlaybackListener> listener : listeners) {
                PlaybackListener cb = listener.get();
                if (cb != null) {
                    cb.onBuffering2();
                }
            }
        } else if (playbackState == ExoPlayer.STATE_ENDED) {
            // In ExoPlayer, a player in REPEAT_MODE_ONE restarts its item instead of ending, so
            // looping playback does not reach this branch.
            setState(PlayState.COMPLETE);
        } else if (playbackState == ExoPlayer.STATE_IDLE) {
            // IDLE is only logged, and the state set earlier is left as it is.
            Log.d("state", "idle");
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        Logger.e("onPlayerError ，error:" + error);
        Logger.e("onPlayerError ，error:" + error.errorCode);
        Logger.e("onPlayerError ，error:" + error.getErrorCodeName());
        // An error that arrives while paused is recorded silently. Listeners get no onError, and
        // the next play() call re-prepares the player.
        if (state != PlayState.PAUSE) {
            setState(PlayState.ERROR);
        } else {
            state = PlayState.ERROR;
        }
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Logger.e("playWhenReady:" + playWhenReady + ", playbackState:" + playbackState);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    /**
     * ExoPlayer reports a repeat of the looping item as an automatic transition, so with looping
     * on, listeners receive onSeekDiscontinuity each time the clip restarts. User seeks use a
     * different reason and are not forwarded.
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Logger.e("onPositionDiscontinuity", "onPositionDiscontinuity  reason = " + reason);
        for (WeakReference<PlaybackListener> listenerWeakReference : listeners) {
            PlaybackListener cb = listenerWeakReference.get();
            if (cb != null && reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                cb.onSeekDiscontinuity();
            }
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    /**
     * Passed on to every live listener each time ExoPlayer renders a first frame.
     */
    @Override
    public void onRenderedFirstFrame() {
        for (WeakReference<PlaybackListener> listener : listeners) {
            PlaybackListener cb = listener.get();
            if (cb != null) {
                cb.onRenderedFirstFrame();
            }
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        // The size is stored for the getters and handed to the texture view if one is still held.
        // Playback without a view only records it.
        videoWidth = videoSize.width;
        videoHeight = videoSize.height;
        final ResizeTextureView view = textureRef.get();
        if (view != null) {
            view.setVideoSize(new Point(videoWidth, videoHeight));
        }
    }

    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }
}
