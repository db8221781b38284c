/*
 * A process-wide facade that forwards every display, download and save call to a single
 * GlideImageLoader, held by a lazily created singleton. It also offers static factories for
 * ready-made ImageLoadOptions, each returning a new object. The overloads without options pass a
 * fresh ImageLoadOptions, so those calls start from default settings. This matters because
 * displayUrl may change the options it is given.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.data.AdInfo;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class ImageLoadManager {

    /**
     * The backend is fixed to GlideImageLoader. Because the manager is a singleton, all callers
     * share this one loader.
     */
    private final ImageLoader imageLoader = new GlideImageLoader();

    /**
     * volatile, so the double-checked creation in getInstance hands other threads a fully
     * constructed manager.
     */
    private static volatile ImageLoadManager instance;

    private ImageLoadManager() {
    }

    public static ImageLoadOptions getAdOptions(AdInfo adInfo) {
        // Force-show bypasses the image-load gate in displayUrl. Because FIT_XY is not FIT_CENTER,
        // displayUrl sets FIT_XY on the view itself.
        return new ImageLoadOptions().setForceShow(true).setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public static ImageLoadOptions getDefaultOptions() {
        return new ImageLoadOptions().setForceShow(true).setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public static ImageLoadManager getInstance() {
        if (instance == null) {
            synchronized (ImageLoadManager.class) {
                if (instance == null) {
                    instance = new ImageLoadManager();
                }
            }
        }
        return instance;
    }

    public static ImageLoadOptions getNoDiskCacheOptions() {
        // DiskCacheStrategy.NONE makes Glide neither read nor write its disk cache for this load.
        // The cast is needed because diskCacheStrategy is declared to return Glide's own options
        // type.
        return (ImageLoadOptions) new ImageLoadOptions().setForceShow(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
    }

    public static ImageLoadOptions getMatrixAdOptions(AdInfo adInfo) {
        // MATRIX is pushed onto the view by displayUrl, since it is not FIT_CENTER.
        return new ImageLoadOptions().setForceShow(true).setScaleType(ImageView.ScaleType.MATRIX);
    }

    /** 拉伸图片广告设置 */
    public static ImageLoadOptions getFitXyAdOptions(AdInfo adInfo) {
        return new ImageLoadOptions().setForceShow(true).setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void displayResource(@DrawableRes int resourceId, ImageView view) {
        imageLoader.displayResource(resourceId, view, new ImageLoadOptions());
    }

    public void displayResourceWithOptions(@DrawableRes int resourceId, ImageView view,
            ImageLoadOptions displayOptions) {
        imageLoader.displayResource(resourceId, view, displayOptions);
    }

    public void displayUri(Uri uri, ImageView view) {
        imageLoader.displayUri(uri, view, new ImageLoadOptions());
    }

    public void displayUriWithOptions(Uri uri, ImageView view,
            ImageLoadOptions displayOptions) {
        imageLoader.displayUri(uri, view, displayOptions);
    }


    public void displayUrl(String url, ImageView view) {
        imageLoader.displayUrl(url, view, new ImageLoadOptions());
    }

    public void displayUrlWithPlaceholder(String url, ImageView view, int defaultResId) {
        // Uses Glide's placeholder, so defaultResId is shown while the URL loads.
        displayUrlWithOptions(url, view, new ImageLoadOptions().placeholder(defaultResId));
    }

    public void displayUrlWithOptions(String url, ImageView view,
            ImageLoadOptions displayOptions) {
        imageLoader.displayUrl(url, view, displayOptions);
    }

    public File downloadFile(String url) {
        // Glide's assertBackgroundThread throws IllegalArgumentException on the main thread, so a
        // call that would block the UI fails at once.
        com.bumptech.glide.util.Util.assertBackgroundThread();
        return imageLoader.downloadFile(url);
    }

    public Disposable saveImage(@NonNull final String path, @NonNull final String url,
            @NonNull final SaveCallback callback) {
        // Callback order and threading are set by GlideImageLoader.saveImage.
        return imageLoader.saveImage(path, url, callback);
    }


}
