/*
 * Implements ImageLoader on top of Glide. Display calls start a Glide request bound to the view's
 * context, after checking that the activity is alive. Download calls block on a Glide
 * FutureTarget. saveImage runs the download and copy on an RxJava io thread and reports on the
 * main thread. ImageLoadOptions is applied to each request as Glide options and also carries the
 * scale type, nine-patch flag, force-show flag and listeners read here. A save flows from
 * saveImage to saveToAlbum on the io thread, then to onSaveResult on the main thread, which starts
 * a media scan when there is a result and then drives the SaveCallback.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import cn.bratetia.android.logger.Logger;
import cn.bratetia.android.util.AppUtils;
import cn.bratetia.android.util.FileUtils;
import cn.daltefen.ipshanghai.utils.UriFileUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * Glide图片加载器，实现{@link ImageLoader}接口
 * 
 * <p>基于Glide库提供图片加载、下载、保存等功能。
 * 支持自定义加载选项、缓存控制、超时设置等。
 * 
 * 使用Glide加载图片
 */
public class GlideImageLoader implements ImageLoader {

    /** 是否允许覆盖已存在的文件 */
    private static boolean isOverwriteAllowed() {
        // Passed as a method reference to FileUtils.copyFile in saveToAlbum, below Android Q.
        return true;
    }

    private void saveToAlbum(String url, String savePath, ObservableEmitter<Uri> emitter)
            throws Exception {
        File downloadedFile = downloadFile(url);
        Uri saveResultUri = null;
        Uri uri = Uri.parse(url);
        String name = uri.getLastPathSegment();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (downloadedFile != null) {
                // From Android Q, the image is written through the content Uri that
                // UriFileUtils.insertImage creates for name and savePath, instead of a File path.
                Uri newUri = UriFileUtils.insertImage(AppUtils.getApp(), name, savePath);
                if (UriFileUtils.copyFileToUri(downloadedFile.getAbsolutePath(), newUri)) {
                    saveResultUri = newUri;
                }
            }
            emitter.onNext(saveResultUri);
        } else {
            // Below Q, the target is the plain file savePath/name. A successful copy is reported
            // as a file Uri.
            File saveResult = new File(savePath, name);
            if (downloadedFile != null) {
                FileUtils.prepareFile(saveResult);
                //覆盖已存在的文件
                if (FileUtils.copyFile(downloadedFile, saveResult, GlideImageLoader::isOverwriteAllowed)) {
                    saveResultUri = Uri.fromFile(saveResult);
                }
            }
            emitter.onNext(saveResultUri);
        }
        emitter.onComplete();
    }

    /**
     * Runs on the main thread because of observeOn in saveImage. A null Uri means nothing was
     * saved, so no media scan is sent and onFinish receives false.
     */
    private static void onSaveResult(final SaveCallback callback, Uri saveResultUri) throws Exception {
        boolean saveResult = saveResultUri != null;
        if (saveResult) {
            //通知MediaScan扫描图片
            MediaScanUtils.broadcastMediaScan(AppUtils.getApp(), saveResultUri);
        }
        // onFinish comes before onSaveEnd, the end-of-save call.
        callback.onFinish(saveResult);
        callback.onSaveEnd();
    }

    @Override
    public void trimMemory(int level) {
        // Forwards to the application-wide Glide instance, so the trim affects every image loaded
        // through it.
        Glide.get(AppUtils.getApp())
                .trimMemory(level);
    }

    @Override
    public void clearMemory() {
        Glide.get(AppUtils.getApp())
                .clearMemory();
    }

    @Override
    public void displayResource(@DrawableRes int resId, ImageView imageView, ImageLoadOptions options) {
        Context context = imageView.getContext();
        // Skips the load when TitleBarHelper.isActivityAlive says no. Glide.with throws for a
        // destroyed Activity.
        if (!TitleBarHelper.isActivityAlive(context)) {
            return;
        }
        Glide.with(context)
                .asDrawable()
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void displayUrl(String url, ImageView imageView, ImageLoadOptions options) {
        // A FIT_CENTER value in the options is treated as unset: the options take the view's
        // current scale type, and the view is left alone. Any other value is pushed onto the view.
        // For example, options FIT_CENTER and view CENTER_CROP leave both as CENTER_CROP. This
        // changes the caller's options object.
        if (options.getScaleType() == ImageView.ScaleType.FIT_CENTER) {
            options.setScaleType(imageView.getScaleType());
        } else {
            imageView.setScaleType(options.getScaleType());
        }

        // A nine-patch image is stretched with FIT_XY while loading. setResource puts the scale
        // type from the options back once a drawable arrives.
        if (options.isDot9Png()) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // The log branch runs only when force-show is off and
        // PhotoRefreshHelper.isImageLoadEnabled returns false.
        if (options.isForceShow() || PhotoRefreshHelper.isImageLoadEnabled()) {
            loadUrlIntoView(url, imageView, options);
        } else {
            Logger.e("no image");
        }
    }

    /**
     * Blocks the calling thread. The timeout is given to Glide in milliseconds, so 15 seconds
     * becomes 15000. Values above 2,147,483 overflow that int. A failure or timeout prints the
     * stack trace and returns null. The target is cleared afterwards to release the request.
     */
    @Override
    @WorkerThread
    public File downloadFileWithTimeout(@NonNull String url, @IntRange(from = 0) int timeoutSecond) {
        FutureTarget<File> target =
                Glide.with(AppUtils.getApp())
                        .downloadOnly()
                        .load(url)
                        .timeout(timeoutSecond * 1000)
                        .submit();
        File file = null;
        try {
            file = target.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Glide.with(AppUtils.getApp())
                .clear(target);
        return file;
    }

    @Override
    @WorkerThread
    public File downloadFile(@NonNull String url) {
        FutureTarget<File> target =
                Glide.with(AppUtils.getApp())
                        .downloadOnly()
                        .load(url)
                        .submit();
        File file = null;
        try {
            file = target.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Glide.with(AppUtils.getApp())
                .clear(target);
        return file;
    }

    @Override
    public void displayUri(Uri uri, ImageView imageView, ImageLoadOptions options) {
        // Unlike displayUrl, this has no scale-type reconciliation and no image-load gate. The
        // view is made visible even when the activity check then stops the load.
        imageView.setVisibility(View.VISIBLE);
        Context context = imageView.getContext();
        if (!TitleBarHelper.isActivityAlive(context)) {
            return;
        }
        Glide.with(context)
                .asDrawable()
                .load(uri)
                .apply(options)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                      boolean isFirstResource) {
                        if (options.getFailureListener() != null) {
                            options.getFailureListener().onFailure();
                        }
                        // Returning false lets Glide go on to show the error drawable on the
                        // target after the failure listener runs.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                      DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new ImageViewTarget<Drawable>(imageView) {
                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        // Glide also calls setResource with null when a load starts, is cleared or
                        // fails. The null checks make the scale restore and the complete listener
                        // act only on a real image.
                        view.setImageDrawable(resource);
                        if (resource != null && options.isDot9Png()) {
                            view.setScaleType(options.getScaleType());
                        }
                        if (resource != null && options.getCompleteListener() != null) {
                            options.getCompleteListener().onComplete();
                        }
                    }
                });
        // The click listener is attached right after the request is started, whatever the load's
        // outcome.
        if (options.getClickListener() != null) {
            imageView.setOnClickListener(options.getClickListener());
        }
    }

    @Override
    public Disposable saveImage(@NonNull final String path, @NonNull final String url,
            @NonNull final SaveCallback callback) {
        // onSaveStart is called synchronously, before the save is scheduled.
        callback.onSaveStart();
        // The returned Disposable lets the caller drop the result. Once disposed, onFinish and
        // onSaveEnd are not delivered. A failed save ends as an unsaved result.
        return Observable.create((ObservableEmitter<Uri> emitter) -> saveToAlbum(url, path, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saveResultUri -> onSaveResult(callback, saveResultUri),
                        throwable -> onSaveResult(callback, null));
    }

    /**
     * 将URL加载到ImageView中
     *
     * @param url       图片URL
     * @param imageView 目标ImageView
     * @param options   加载选项
     */
    protected void loadUrlIntoView(String url, ImageView imageView, ImageLoadOptions options) {
        // Called by displayUrl after it has adjusted the scale types and checked the load gate.
        // Its request, listener and target logic matches displayUri, with a URL as the model.
        imageView.setVisibility(View.VISIBLE);
        Context context = imageView.getContext();
        if (!TitleBarHelper.isActivityAlive(context)) {
            return;
        }
        Glide.with(context).asDrawable().load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                             boolean isFirstResource) {
                if (options.getFailureListener() != null) {
                    options.getFailureListener().onFailure();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                             DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(new ImageViewTarget<Drawable>(imageView) {
            @Override
            protected void setResource(@Nullable Drawable resource) {
                view.setImageDrawable(resource);
                if (resource != null && options.isDot9Png()) {
                    view.setScaleType(options.getScaleType());
                }
                if (resource != null && options.getCompleteListener() != null) {
                    options.getCompleteListener().onComplete();
                }
            }
        });

        if (options.getClickListener() != null) {
            imageView.setOnClickListener(options.getClickListener());
        }
    }

}
