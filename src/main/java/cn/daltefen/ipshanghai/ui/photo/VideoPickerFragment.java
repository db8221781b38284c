/*
 * Shows the device's videos in a four-column grid, previews the current one in a collapsible
 * player and lets the user record a new video to add. Once the view exists, a granted permission
 * request starts MediaDataSource, whose callback onVideosLoaded either fills the VideoAdapter or
 * shows an error text with a tappable record link. Recording passes through two chained permission
 * requests before takeVideo runs. The recorded path or URI is turned into a VideoModule off the
 * main thread and then added to the adapter. The fragment stays on the default EventBus from
 * onAfterViewCreated until onDestroyView, and selection events refresh the confirm count label.
 */
package cn.daltefen.ipshanghai.ui.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.SimplePlayListener;

import cn.bratetia.android.toast.ToastUtils;
import cn.bratetia.android.util.PermissionUtils;
import cn.bratetia.android.viewbinding.fragment.VBLazyXCompatFragment;
import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.databinding.LayoutFragmentVideoPickerBinding;
import cn.daltefen.ipshanghai.ui.photo.adapter.VideoAdapter;
import cn.daltefen.ipshanghai.ui.photo.module.VideoModule;
import cn.daltefen.ipshanghai.ui.photo.utils.MediaDataSource;
import cn.daltefen.ipshanghai.ui.photo.utils.MediaScanUtils;
import cn.daltefen.ipshanghai.ui.photo.utils.PhotoBeanFactory;
import cn.daltefen.ipshanghai.ui.photo.utils.SpanClickMovementMethod;
import cn.daltefen.ipshanghai.ui.photo.widget.PreviewVideoView;
import cn.daltefen.ipshanghai.utils.PermissionsKt;
import cn.daltefen.paper.lib.mediapicker.ui.view.PreviewLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.bratetia.player.IPlayerView;
import com.bratetia.player.video.PPVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.album.Album;

import functions.Transform;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uri.UriUtils;

public class VideoPickerFragment extends VBLazyXCompatFragment<LayoutFragmentVideoPickerBinding> implements MediaDataSource.VideoLoadedListener {

    /**
     * View references are looked up by id in onAfterViewCreated and are null before that call, so
     * every handler that touches them needs the view to be created first.
     */
    public View emptyView;
    public TextView countText;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public View loadingView;
    public PreviewLayout previewLayout;
    public PreviewVideoView previewVideoView;
    public View errorView;
    public TextView errorText;

    /**
     * Holds the videos along with the current and selected items. It is created in
     * onAfterViewCreated with an empty list and the value 1.
     */
    public VideoAdapter adapter;
    protected View headerView;
    protected View takeVideoButton;
    /**
     * Passed to startActivityForResult in takeVideo and matched in onActivityResult to pick out
     * the capture result.
     */
    private int videoRequestCode = 5002;

    /**
     * Adds a video recorded through the Album camera, previews it and refreshes the count label.
     * It runs on the main thread because the stream delivers results there.
     */
    private void onVideoFromPathLoaded(VideoModule module) throws Exception {
        adapter.addVideo(module);
        showPlayer();
        onVideoSelectEvent(null);
    }

    /**
     * Calls the supplier once and pushes its value into the emitter. A null return becomes an
     * error that names the supplier, and any thrown exception becomes the error, so onNext never
     * receives null.
     */
    private static void emitCallableResult(@NonNull ValueSupplier valueSupplier, @NonNull ObservableEmitter stream) throws Exception {

        try {
            Object obj = valueSupplier.call();
            if (obj == null) {
                stream.onError(new Exception(valueSupplier + " return null"));
            } else {
                stream.onNext(obj);
            }
        } catch (Exception throwable) {
            stream.onError(throwable);
        }
        stream.onComplete();
    }

    /**
     * Used as the error fallback: an empty stream completes without emitting, so the subscriber
     * gets no module.
     */
    static private ObservableSource emptyOnError(Throwable throwable) throws Exception {
        return Observable.empty();
    }

    /**
     * The task that fromCallable runs on each subscription. It declares no checked exception, but
     * unchecked ones are still caught in emitCallableResult.
     */
    public interface ValueSupplier<T> {

        T call();
    }

    static private ObservableSource resumeOnError(@NonNull Observable streamSource) {

        // Any upstream error is replaced by what emptyOnError returns, so a failed load never
        // reaches the subscribe callback.
        return streamSource.onErrorResumeNext((Transform<Throwable, ObservableSource>) throwable -> emptyOnError(throwable));
    }

    /**
     * Runs the upstream work, here the supplier, on the io scheduler and delivers results on the
     * Android main thread so the callbacks can touch views.
     */
    private static ObservableSource applyIoMain(@NonNull Observable streamSource) {
        return streamSource.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs on an io thread through fromCallable. requireContext throws if the fragment has been
     * detached, and errorHandlingTransformer then drops that error.
     */
    private VideoModule loadVideoFromPath(String path) {
        return MediaDataSource.videoFromPath(requireContext(), path);
    }

    /**
     * Handles the file path returned on older Android versions. It asks the media scanner to index
     * the file, builds the module in the background and adds it on the main thread; a failed or
     * null load ends without any callback.
     */
    private void onRecordedVideoPath(String path) {

        MediaScanUtils.scanFilePath(getActivity(), path);

        fromCallable(() -> loadVideoFromPath(path))
                .compose(errorHandlingTransformer())
                .compose(ioMainTransformer())
                .subscribe(module -> {
                    onVideoFromPathLoaded(module);
                });
    }

    public static VideoPickerFragment newInstance() {
        return new VideoPickerFragment();
    }

    /**
     * Copies the intent's extras, which can be null, into the fragment arguments.
     */
    public static VideoPickerFragment newInstanceFromIntent(Intent intent) {
        Bundle arguments = intent.getExtras();
        VideoPickerFragment fragment = new VideoPickerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * Called back by MediaDataSource.loadVideos. A non-empty list replaces the adapter content and
     * previews the current module; an empty list shows the error text with the record link.
     */
    @Override
    public void onVideosLoaded(ArrayList<VideoModule> list) {
        if (list.size() > 0) {
            adapter.setVideos(getContext(), list);
            showPlayer();
        } else {
            showErrorState();
        }
    }

    /**
     * Resolves a file path for the URI and builds the module from both values; it runs on an io
     * thread through fromCallable.
     */
    private VideoModule loadVideoFromUri(Uri uri) {
        return MediaDataSource.videoFromUri(requireContext(), UriUtils.getPath(requireContext(), uri), uri);
    }

    /**
     * Main-thread handler for a video captured through the system intent. It takes the same three
     * steps as onVideoFromPathLoaded.
     */
    private void onVideoFromUriLoaded(VideoModule module) throws Exception {
        adapter.addVideo(module);
        showPlayer();
        onVideoSelectEvent(null);
    }

    /**
     * Previews the adapter's current module by calling the event handler directly rather than
     * posting to EventBus.
     */
    private void showPlayer() {
        onVideoPickerPreEvent(new PhotoBeanFactory().newVideoItem(this.adapter.getCurrentModule()));
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Replaces the loading view with the error view and turns part of the message into a link that
     * starts the recording flow.
     */
    private void showErrorState() {

        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);

        SpannableString spanString = new SpannableString(getString(R.string.video_picker_empty));

        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                dispatchTakeVideo();
            }
        };

        // Offsets index into the localized string with an exclusive end, so characters 6 to 9
        // become the link. The string needs at least 10 characters or setSpan throws.
        int start = 6;
        int end = 10;

        spanString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors the same range as the clickable span so the link stands out.
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF00A5EB")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        errorText.setText(spanString);
        // A TextView passes taps on to a ClickableSpan only when a movement method handles touch
        // events.
        errorText.setMovementMethod(SpanClickMovementMethod.getInstance());
    }

    @Override
    @NonNull
    public Class<LayoutFragmentVideoPickerBinding> getGenericClass() {
        return LayoutFragmentVideoPickerBinding.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_fragment_video_picker;
    }

    /**
     * From Android 10 on, the system capture intent records at EXTRA_VIDEO_QUALITY 1 and returns a
     * URI to onActivityResult. Earlier versions use the Album camera, which hands a file path to
     * onRecordedVideoPath.
     */
    private void takeVideo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent, videoRequestCode);
        } else {
            new com.yanzhenjie.album.api.camera.AlbumCamera(requireActivity())
                    .video()
                    .onResult(path -> onRecordedVideoPath(path))
                    .start();
        }
    }

    /**
     * Shared start of the record flow for the button and the error link. It calls the EventBus
     * handler directly with a new settings item, which begins the permission chain.
     */
    public void dispatchTakeVideo() {
        onVideoTakeEvent(new PhotoBeanFactory().newSettingsItem());
    }

    private void onTakeVideoClicked(View view) {
        dispatchTakeVideo();
    }

    /**
     * Loading starts only when the request made in onAfterViewCreated is granted. A denial leaves
     * the grid empty and shows nothing.
     */
    private void onStoragePermissionResult(Boolean result) {
        if (result) {
            new MediaDataSource(getActivity())
                    .loadVideos(this);
        }

    }

    /**
     * Wraps a supplier in a cold Observable, so nothing runs until subscribe and each subscription
     * calls the supplier again.
     */
    public <T> Observable<T> fromCallable(@NonNull ValueSupplier<T> callable) {
        return Observable.create(emitter -> emitCallableResult(callable, emitter));
    }

    /**
     * Refreshes the count label once the preview player finishes preparing.
     */
    private void onPlayerReady(PPVideoView ppVideoView) {
        onVideoSelectEvent(null);
    }

    /**
     * Composed before ioMainTransformer, so any failure in the load, including a null result, ends
     * as an empty completion.
     */
    public <T> ObservableTransformer<T, T> errorHandlingTransformer() {
        return upstream -> resumeOnError(upstream);
    }

    public <T> ObservableTransformer<T, T> ioMainTransformer() {
        return upstream -> applyIoMain(upstream);
    }

    /**
     * Pauses playback when the preview collapses, but only if the player has started or is
     * prepared; an idle player is left alone.
     */
    private void onPreviewShrink() {
        if (previewVideoView.isStarted() || previewVideoView.isPrepared2()) {
            previewVideoView.pausePlayback();
        }
    }

    /**
     * Second permission step. If granted, the camera opens; if not, the longer toast appears when
     * shouldShowRationale is true, and a short hint appears otherwise.
     */
    private void onRecordAudioPermissionResult(Boolean result) {
        if (result) {
            takeVideo();
        } else {
            if (shouldShowRationale(requireContext(), "android.permission.RECORD_AUDIO")) {
                ToastUtils.showToast("请前往系统设置打开麦克风权限，该权限用于您拍摄视频进行上传");
            } else {
                ToastUtils.showHint("无法拍摄视频");
            }
        }

    }

    /**
     * First permission step. A grant chains the request keyed "4", whose result goes to
     * onRecordAudioPermissionResult; a denial picks between the same two messages.
     */
    private void onCameraPermissionResult(Boolean result) {
        if (result) {
            PermissionsKt.requestPermissions(requireActivity(), "4", result2 -> {
                onRecordAudioPermissionResult(result2);
            });
        } else {
            if (shouldShowRationale(requireContext(), "android.permission.CAMERA")) {
                ToastUtils.showToast("请前往系统设置打开相机权限，该权限用于您拍摄视频进行上传");
            } else {
                ToastUtils.showHint("无法拍摄视频");
            }
        }
    }

    /**
     * True only when the permission is missing and PermissionUtils reports it as permanently
     * denied.
     */
    public boolean shouldShowRationale(@NonNull Context context, @NonNull String permission) {
        return !hasPermission(context, permission) && PermissionUtils.isAnyPermanentlyDenied(context, permission);
    }

    /**
     * Checks the grant for this app's own package through PackageManager.
     */
    public boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    // 切换到新视频或未在播放时重新加载预览
    @Subscribe
    public void onVideoPickerPreEvent(PhotoBeanFactory.VideoItem2 video) {
        // Reloads when the incoming video differs from the loaded one or when the player is
        // neither started nor playing, so a repeated event for the playing video does not restart
        // it.
        if (!previewVideoView.isCurrentVideo(video.video) || (!previewVideoView.isStarted() && !previewVideoView.isPlaying())) {
            previewVideoView.setUp(video.video);
            previewVideoView.playFromStart();

            previewLayout.expand();
        }
    }

    @Subscribe
    public void onVideoSelectEvent(PhotoBeanFactory.FooterItem item) {
        // The label follows the adapter's selection size and ignores the payload, which is why
        // callers pass null. With 3 selected, it shows the formatted confirm string with "3" in
        // the opaque color; with 0, it shows the plain text in the same RGB at lower alpha.
        int selectedCount = this.adapter.getSelectedItems().size();
        if (selectedCount > 0) {
            this.countText.setText(getString(R.string.video_picker_confirm_count, String.valueOf(selectedCount)));
            this.countText.setTextColor(Color.parseColor("#ffc8102e"));
        } else {
            this.countText.setText(R.string.video_picker_confirm);
            this.countText.setTextColor(Color.parseColor("#33c8102e"));
        }
    }

    /**
     * Starts the record flow with the request keyed "2"; the item itself is never read.
     */
    @Subscribe
    public void onVideoTakeEvent(PhotoBeanFactory.SettingsItem item) {
        PermissionsKt.requestPermissions(requireActivity(), "2", result -> {
            onCameraPermissionResult(result);
        });
    }

    @Override
    public void onAfterViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // This registration is paired with the unregister in onDestroyView, so each view creation
        // registers once.
        EventBus.getDefault().register(this);

        emptyView = view.findViewById(R.id.empty_view);
        countText = (TextView) view.findViewById(R.id.count_text);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        loadingView = view.findViewById(R.id.loading_view);
        previewLayout = (PreviewLayout) view.findViewById(R.id.preview_layout);
        previewVideoView = (PreviewVideoView) view.findViewById(R.id.preview_video_view);
        errorView = view.findViewById(R.id.error_view);
        errorText = (TextView) view.findViewById(R.id.error_text);
        headerView = view.findViewById(R.id.header_view);
        takeVideoButton = view.findViewById(R.id.take_video_button);
        takeVideoButton.setOnClickListener(VideoPickerFragment.this::onTakeVideoClicked);

        refreshLayout.setReboundInterpolator(new DecelerateInterpolator());

        // The adapter starts empty and onVideosLoaded fills it. It has to exist before the
        // permission callback or any event handler reads it.
        adapter = new VideoAdapter(new ArrayList<>(), 1);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);

        // Video loading waits on this request; its callback may arrive after the rest of this
        // setup has run.
        PermissionsKt.requestPermissions(requireActivity(), "3", granted -> onStoragePermissionResult(granted));

        previewVideoView.addPlayListener(new SimplePlayListener() {
            @Override
            public void onAttach(@Nullable IPlayerView player) {
                super.onAttach(player);
                adapter.removeCurrent();
                onVideoSelectEvent(null);
                ToastUtils.showToast("视频解析失败");
            }
        });

        previewVideoView.addPrepareEndListener(VideoPickerFragment.this::onPlayerReady);

        previewLayout.setOnShrinkListener(VideoPickerFragment.this::onPreviewShrink);

        // Shows the empty-selection label before any video loads.
        onVideoSelectEvent(null);

        // Makes the layout fit the system windows and sets the status bar color with dark icons
        // for this fragment.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.video_picker_status_bar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only a successful result with the capture request code; a cancelled capture does
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == videoRequestCode) {
                Uri uri = data.getData();
                // Asks the media scanner to index the new file, then builds its module off the
                // main thread; a failed load ends without a callback.
                MediaScanUtils.broadcastMediaScan(requireContext(), uri);

                fromCallable(() -> loadVideoFromUri(uri))
                        .compose(errorHandlingTransformer())
                        .compose(ioMainTransformer())
                        .subscribe(module -> {
                            onVideoFromUriLoaded(module);
                        });
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery to a fragment whose view references belong to the destroyed view.
        EventBus.getDefault().unregister(this);
    }

}
