/*
 * The contract between ImageLoadManager and an image backend. Display methods take a view and
 * options and return without waiting for the image. The two download methods block and return a
 * File, so they belong on a worker thread. saveImage returns a Disposable for the asynchronous
 * save.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * 图片下载器接口，定义图片加载、下载等核心方法
 * 
 * <p>提供资源加载、URL加载、URI加载、文件下载、图片保存等功能。
 * 支持自定义加载选项和回调。
 */
public interface ImageLoader {

    /** 
     * 降低内存占用
     *
     * @param level 内存压力程度
     */
    void trimMemory(int level);

    /** 清除内存缓存 */
    void clearMemory();

    void displayResource(@DrawableRes int resourceId, ImageView view,
            ImageLoadOptions imageLoadOptions);

    void displayUrl(String url, ImageView view,
            ImageLoadOptions imageLoadOptions);

    /**
     * timeoutSecond is in seconds and must not be negative. GlideImageLoader returns null on
     * failure or timeout.
     */
    File downloadFileWithTimeout(String url, @IntRange(from = 0) int timeoutSecond);

    /**
     * Same as downloadFileWithTimeout, but without an explicit timeout. GlideImageLoader also
     * returns null here when the download fails.
     */
    File downloadFile(String url);

    void displayUri(Uri uri, ImageView view, ImageLoadOptions imageLoadOptions);

    /**
     * 保存图片到指定目录
     * @param path 保存路径
     * @param url 图片URL
     * @param callback 回调接口
     * @return 订阅对象
     */
    Disposable saveImage(@NonNull String path, @NonNull String url,
            @NonNull SaveCallback callback);

}
