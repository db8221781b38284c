/*
 * Reads images and videos from the MediaStore and turns the rows into ImageItem, ImageFolder and
 * VideoItem lists for a picker, along with static helpers that build items straight from a file
 * path or content Uri. Images come through a cursor loader, and the cursor is scanned on a
 * scheduler from SchedulerUtils. Partial folder batches are pushed to ImagesLoadedListener while
 * the scan runs. Videos take two loader passes: first the video rows fill the shared videoItems
 * list, then a thumbnail query attaches thumbnail paths before VideoLoadedListener gets that same
 * list. Each loader is destroyed once its result has been handled.
 */
package cn.daltefen.paper.lib.mediapicker.data;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.MediaStore;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.loader.content.NoObserverCursorLoader;

import app.cache.ad.AppCacheManager;

import cn.bratetia.android.logger.Logger;
import cn.bratetia.android.util.CacheUtils;
import cn.bratetia.android.util.FileUtils;
import cn.bratetia.android.util.MimeUtils;
import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.utils.NumberUtils2;
import cn.daltefen.paper.lib.mediapicker.bean.ImageFolder;
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem;
import cn.daltefen.paper.lib.mediapicker.bean.VideoItem;
import cn.daltefen.paper.lib.mediapicker.util.SchedulerUtils;

import com.aliyun.vod.common.utils.u_2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as the callback for all three loader ids, so onCreateLoader and onLoadFinished branch on
 * the id. A single instance holds the listener, the running scan and the video list for its
 * activity.
 */
public class MediaDataSource implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final int IMAGE_LOADER_ID = 0;
    public static final int VIDEO_LOADER_ID = 1;
    public static final int THUMBNAIL_LOADER_ID = 3;

    private final FragmentActivity activity;

    /**
     * Set by loadImages and read from the scan's subscriber callbacks; release() clears it.
     */
    private ImagesLoadedListener imagesListener;
    private VideoLoadedListener videoListener;

    /**
     * deliverImages reads columns by index into this array, so reordering it changes which column
     * fills which ImageItem field. Index 6 (DATE_ADDED) also sets the sort order in
     * onCreateLoader.
     */
    private final String[] imageProjection = {
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media._ID
    };

    /**
     * buildVideoItems reads columns by index into this array; index 6 gives the sort order and
     * index 8 the id used in the content Uri.
     */
    private final String[] videoProjection = {
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media._ID
    };

    /**
     * Index 0 is matched against VideoItem.mediaId, index 1 is the column filtered in the
     * thumbnail query, and index 2 is the path stored as the thumb.
     */
    private final String[] thumbnailProjection = {
            MediaStore.Video.Thumbnails.VIDEO_ID,
            MediaStore.Video.Thumbnails.KIND,
            MediaStore.Video.Thumbnails.DATA,
    };

    /**
     * The running image scan. It is disposed before a new scan starts and in release(), so at most
     * one scan reports to the listener at a time.
     */
    private Disposable disposable;
    /**
     * Filled by buildVideoItems, updated in place by applyThumbnails, and then handed to the
     * listener itself rather than as a copy.
     */
    private final ArrayList<VideoItem> videoItems = new ArrayList<>();

    public MediaDataSource(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets only the Uri; size, dimensions, name and time stay at ImageItem's defaults.
     */
    public static ImageItem imageItemFromUri(Uri uri){
        ImageItem item = new ImageItem();
        item.setUri(uri);

        return item;
    }

    /**
     * Builds an item from file-system facts alone, without a MediaStore query, so the Uri is a
     * file Uri and not a content Uri.
     */
    public static ImageItem imageItemFromPath(String imagePath) {
        ImageItem item = new ImageItem();
        File file = new File(imagePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the image header is read and no pixels are allocated. If
        // the file can't be decoded, outWidth and outHeight are left at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        String mimeType = MimeUtils.getMimeType(imagePath);
        String name = file.getName();
        long size = file.length();
        long addTime = file.lastModified();
        item.setPath(imagePath);
        item.setAddTime(addTime);
        item.setHeight(height);
        item.setWidth(width);
        item.setMimeType(mimeType);
        item.setName(name);
        item.setSize(size);
        item.setUri(Uri.fromFile(new File(imagePath)));
        return item;
    }

    /**
     * Returns the stored thumbnail file path for a MediaStore video id, or "" when the query finds
     * no row or returns a null cursor.
     */
    public static String getVideoThumbnailPath(Context context, long id) {
        // 调用系统方法获取缩略图
        MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), id,
                MediaStore.Video.Thumbnails.MICRO_KIND, null);
        String path = "";
        String[] projection = {MediaStore.Video.Thumbnails.DATA};
        // The id is concatenated into the selection rather than bound as an argument; it is a
        // long, so only digits and a sign can end up there.
        String selection = MediaStore.Video.Thumbnails.VIDEO_ID + " = " + id;
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                projection, selection, null, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                }
            }
        }
        return path;
    }

    /**
     * Reads duration, size and MIME type from the file itself with MediaMetadataRetriever and the
     * rest from File. It then finds or creates a thumbnail through getOrCreateVideoThumbnail.
     */
    public static VideoItem createVideoItemFromPath(Context context, String videoPath) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(videoPath);
        // Each metadata string goes through the NumberUtils2 helpers and not through
        // Long.parseLong.
        long duration = NumberUtils2.parseLongOrZero(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        int width = NumberUtils2.parseIntOrZero(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = NumberUtils2.parseIntOrZero(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        String mimeType = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);

        // The retriever is released as soon as the metadata has been read, before any file or
        // thumbnail work.
        try {
            mediaMetadataRetriever.release();
        }catch (Exception e){
            e.printStackTrace();
        }

        File video = new File(videoPath);
        String name = video.getName();
        long addTime = video.lastModified();
        long size = video.length();

        VideoItem videoItem = new VideoItem();
        videoItem.setName(name);
        videoItem.setDuration(duration);
        videoItem.setWidth(width);
        videoItem.setHeight(height);
        videoItem.setAddTime(addTime);
        // mediaId holds the file's last-modified time in milliseconds, not a MediaStore row id.
        videoItem.setMediaId(addTime);
        videoItem.setMimeType(mimeType);
        videoItem.setSize(size);
        videoItem.setPath(videoPath);
        videoItem.setUri(Uri.fromFile(new File(videoPath)));

        String thumbnail = getOrCreateVideoThumbnail(context, videoItem);
        videoItem.setThumb(thumbnail);

        return videoItem;
    }

    /**
     * Same as createVideoItemFromPath, except that metadata is read through the content Uri.
     * videoPath still supplies the name, time and size, and the Uri given is kept as the item's
     * Uri.
     */
    public static VideoItem createVideoItemFromUri(Context context, String videoPath, Uri videoUri) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(context, videoUri);
        long duration = NumberUtils2.parseLongOrZero(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        int width = NumberUtils2.parseIntOrZero(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = NumberUtils2.parseIntOrZero(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        String mimeType = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);

        try {
            mediaMetadataRetriever.release();
        }catch (IOException e){
            e.printStackTrace();
        }

        File video = new File(videoPath);
        String name = video.getName();
        long addTime = video.lastModified();
        long size = video.length();

        VideoItem videoItem = new VideoItem();
        videoItem.setName(name);
        videoItem.setDuration(duration);
        videoItem.setWidth(width);
        videoItem.setHeight(height);
        videoItem.setAddTime(addTime);
        videoItem.setMediaId(addTime);
        videoItem.setMimeType(mimeType);
        videoItem.setSize(size);
        videoItem.setPath(videoPath);
        videoItem.setUri(videoUri);

        String thumbnail = getOrCreateVideoThumbnail(context, videoItem);
        videoItem.setThumb(thumbnail);

        return videoItem;
    }

    /**
     * Returns 0 when the Uri can't be opened or the rotation can't be read; the retriever is
     * released in every case.
     */
    public static int getVideoRotation(Context context, VideoItem videoItem) {
        int rotation = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, videoItem.uri);
            rotation = NumberUtils2.parseIntOrZero(
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            );
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rotation;
    }

    /**
     * Returns {width, height}, or {0, 0} when reading fails. buildVideoItems drops a video whose
     * dimensions are still zero after this call.
     */
    public static int[] getVideoDimensions(Context context, VideoItem videoItem){
        int[] dimensions = new int[2];

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, videoItem.uri);
            int width = NumberUtils2.parseIntOrZero(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = NumberUtils2.parseIntOrZero(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            dimensions[0] = width;
            dimensions[1] = height;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return dimensions;
    }

    /**
     * Returns a thumbnail file path for the video. Below API 29 it first tries the MediaStore
     * thumbnail for mediaId; otherwise it uses a JPEG in the temp cache keyed by the video path,
     * creating that file on a miss.
     */
    public static String getOrCreateVideoThumbnail(Context context, VideoItem videoItem) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String thumbnailPath = getVideoThumbnailPath(context, videoItem.mediaId);
            // The stored path is used only when u_2.g(thumbnailPath) is false and the file is
            // actually on disk; otherwise the code falls through to the cache.
            if (!u_2.g(thumbnailPath)) {
                File file = new File(thumbnailPath);
                if (file.exists()) return thumbnailPath;
            }
        }
        CacheUtils cacheUtils = AppCacheManager.getTempCache();
        String path = videoItem.path;
        // Checked before any decoding, so a video whose thumbnail is already cached is never read
        // again.
        File thumbnail = cacheUtils.getCacheFile(path, ".jpg");
        if (!thumbnail.exists()) {
            try {
                Bitmap frameAtTime;
                // On API 29 and up the resolver makes a thumbnail at the video's own width and
                // height. Older versions grab a frame with
                // MediaMetadataRetriever.getFrameAtTime().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = context.getContentResolver();
                    frameAtTime = resolver.loadThumbnail(videoItem.uri,
                            new Size(videoItem.getWidth(), videoItem.getHeight()), new CancellationSignal());
                } else {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(context, videoItem.uri);
                    frameAtTime = mediaMetadataRetriever.getFrameAtTime();
                    mediaMetadataRetriever.release();
                }

                // With no frame, the cache file's path is still returned, though nothing was
                // written there.
                if (frameAtTime == null) {
                    return thumbnail.getPath();
                }
                // The frame is written to a temp file named after the path's hashCode at JPEG
                // quality 80, handed to the cache under the path key, and then looked up again
                // from the cache.
                File file = new File(AppCacheManager.getTempDir(), path.hashCode() + ".jpg");
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    frameAtTime.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.flush();
                }

                cacheUtils.saveCacheFile(path, ".jpg", file);
                thumbnail = cacheUtils.getCacheFile(path, ".jpg");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return thumbnail.getPath();
    }

    /**
     *
     * @param resolutionOfWidth 视频或者图片的宽度
     * @param resolutionOfHeight 视频或者图片的高度
     */
    public static boolean isResolutionTooLarge(int resolutionOfWidth,int resolutionOfHeight){
        // 60 * 128 is 7680, so either side at 7680 or more counts as too large. For example,
        // 7680x4320 is rejected and 3840x2160 is not.
        return resolutionOfWidth >= 60 * 128 || resolutionOfHeight >= 60 * 128;
    }

    /**
     * buildVideoItems uses this to leave oversized videos out of the list.
     */
    public static boolean isVideoResolutionTooLarge(VideoItem videoItem){
        return isResolutionTooLarge(videoItem.getWidth(), videoItem.getHeight());
    }

    /** The folders as they stand, each with a copy of its images, for a batch sent while the scan goes on. */
    private static ArrayList<ImageFolder> snapshot(ArrayList<ImageFolder> folders) {
        ArrayList<ImageFolder> batch = new ArrayList<>();
        for (ImageFolder folder : folders) {
            ImageFolder copy = new ImageFolder();
            copy.name = folder.name;
            copy.path = folder.path;
            copy.cover = folder.cover;
            copy.images = new ArrayList<>(folder.images);
            batch.add(copy);
        }
        return batch;
    }

    /**
     * Runs the cursor scan on a background scheduler and sends folder lists to imagesListener.
     * onImagesLoaded can be called several times for one load and is always called at least once
     * unless the stream is disposed or the scan stops short.
     */
    @SuppressLint("CheckResult")
    private void deliverImages(@NonNull Loader<Cursor> loader, Cursor data) {
        // Stops a scan from an earlier delivery so that two scans never feed the listener.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        // A null cursor still produces one empty callback, so the caller isn't left waiting.
        if (data == null) {
            imagesListener.onImagesLoaded(new ArrayList<>());
            return;
        }

        // The scan reports partial results every 300 cursor rows, so onImagesLoaded can be called
        // several times for one load. A partial batch gets copies of the folders and their image
        // lists, which the scan goes on filling on its own thread; the final batch gets the lists
        // themselves, which no longer change.
        disposable = Observable
                .create(new ObservableOnSubscribe<ArrayList<ImageFolder>>() {
                    @Override
                    public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<ArrayList<ImageFolder>> emitter) {
                        ArrayList<ImageItem> allImages = new ArrayList<>();
                        ArrayList<ImageFolder> imageFolders = new ArrayList<>();

                        // count counts every row whose reads reach count++, including rows whose
                        // file is missing, so it can be compared with the cursor's total.
                        int count = 0;
                        int totalCount = data.getCount();
                        boolean bApplyAllImageFolder = false;
                        // The isClosed check stops the scan if the cursor is closed while the
                        // background thread is still reading it.
                        while (!data.isClosed() && data.moveToNext()) {
                            try {
                                String name = data.getString(
                                        data.getColumnIndexOrThrow(imageProjection[0]));
                                String path = data.getString(
                                        data.getColumnIndexOrThrow(imageProjection[1]));
                                // Rows whose file is gone from disk are skipped but still counted.
                                if (FileUtils.isFileExists(path)) {
                                    ImageItem image = new ImageItem();
                                    image.name = name;
                                    image.path = path;
                                    image.size = data.getLong(
                                            data.getColumnIndexOrThrow(imageProjection[2]));
                                    image.width = data.getInt(
                                            data.getColumnIndexOrThrow(imageProjection[3]));
                                    image.height = data.getInt(
                                            data.getColumnIndexOrThrow(imageProjection[4]));
                                    image.mimeType = data.getString(
                                            data.getColumnIndexOrThrow(imageProjection[5]));
                                    image.addTime = data.getLong(
                                            data.getColumnIndexOrThrow(imageProjection[6]));
                                    image.orientation = data.getInt(
                                            data.getColumnIndexOrThrow(imageProjection[7]));
                                    long id = data.getLong(
                                            data.getColumnIndexOrThrow(imageProjection[8]));
                                    Uri contentUri = ContentUris.withAppendedId(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                                    image.uri = contentUri;

                                    // An image is kept only with positive width and height and a
                                    // size of at most 100 * 1024 * 1024 = 104857600 bytes. For
                                    // example, a 150 MB image or a row with width 0 never reaches
                                    // any folder.
                                    if (image.width > 0 && image.height > 0 && image.size <= 100 * 1024 * 1024) {
                                        allImages.add(image);
                                        // compute image folders
                                        File imageFile = new File(path);
                                        File folderFile = imageFile.getParentFile();
                                        ImageFolder imageFolder = new ImageFolder();
                                        imageFolder.name = folderFile.getName();
                                        imageFolder.path = folderFile.getAbsolutePath();
                                        // contains and indexOf rely on ImageFolder's equals to
                                        // find a folder already seen. The first image of a new
                                        // folder becomes its cover; because rows are sorted by
                                        // DATE_ADDED descending, that is the folder's newest
                                        // image.
                                        if (!imageFolders.contains(imageFolder)) {
                                            ArrayList<ImageItem> images = new ArrayList<>();
                                            images.add(image);
                                            imageFolder.cover = image;
                                            imageFolder.images = images;
                                            imageFolders.add(imageFolder);
                                        } else {
                                            imageFolders
                                                    .get(imageFolders.indexOf(imageFolder))
                                                    .images.add(image);
                                        }
                                    }
                                }

                                // At rows 300, 600 and so on, a partial batch is sent.
                                count++;
                                if (count % 300 == 0) {
                                    // The all-images folder is added once, at index 0, with
                                    // allImages itself as its list, so later rows keep growing it.
                                    // Its cover is the first kept image, which is the newest
                                    // overall.
                                    if (!bApplyAllImageFolder) {
                                        if (totalCount > 0 && allImages.size() > 0) {
                                            bApplyAllImageFolder = true;
                                            ImageFolder imageFolder = new ImageFolder();
                                            imageFolder.name =
                                                    activity.getString(R.string.R0);
                                            imageFolder.path = "/";
                                            imageFolder.cover = allImages.get(0);
                                            imageFolder.images = allImages;
                                            imageFolders.add(0, imageFolder);
                                        }
                                    }
                                    // snapshot copies each folder's image list, because the scan
                                    // keeps adding to those lists after this batch goes out.
                                    emitter.onNext(snapshot(imageFolders));
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        // The final batch and onComplete come only when count equals the cursor's
                        // total. A row whose read throws before count++, or a cursor closed
                        // mid-scan, leaves count short, and then neither is sent.
                        if (count == totalCount) {
                            // Covers scans of fewer than 300 rows, and any scan that had no kept
                            // image at its first 300-row mark.
                            if (!bApplyAllImageFolder) {
                                if (totalCount > 0 && allImages.size() > 0) {
                                    ImageFolder imageFolder = new ImageFolder();
                                    imageFolder.name =
                                            activity.getString(R.string.R0);
                                    imageFolder.path = "/";
                                    imageFolder.cover = allImages.get(0);
                                    imageFolder.images = allImages;
                                    imageFolders.add(0, imageFolder);
                                }
                            }
                            // Only the outer list is copied; the folders and their image lists are
                            // passed as they are.
                            emitter.onNext(new ArrayList<>(imageFolders));
                            emitter.onComplete();
                        }
                    }
                })
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(new Consumer<ArrayList<ImageFolder>>() {
                    @Override
                    public void accept(ArrayList<ImageFolder> imageFolders) throws Exception {
                        imagesListener.onImagesLoaded(imageFolders);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error in the scan reaches the listener as an empty folder list.
                        imagesListener.onImagesLoaded(new ArrayList<>());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion the image loader is destroyed, so a later loadImages runs
                        // a fresh query instead of reusing this result.
                        activity.getSupportLoaderManager().destroyLoader(loader.getId());
                    }
                });
    }

    /**
     * Gives each video whose mediaId matches a thumbnail row's VIDEO_ID the path from that row;
     * the first matching item wins. It then hands videoItems to the listener even when the cursor
     * is null.
     */
    private void applyThumbnails(Cursor data) {
        while (data != null && data.moveToNext()) {
            long videoId = data.getLong(data.getColumnIndexOrThrow(thumbnailProjection[0]));
            String thumbnailPath = data.getString(data.getColumnIndexOrThrow(thumbnailProjection[2]));
            for (VideoItem item : videoItems) {
                if (item.getMediaId() == videoId) {
                    item.setThumb(thumbnailPath);
                    break;
                }
            }
        }
        // This is the only place videoListener is called, so videos are delivered only after the
        // thumbnail loader has finished.
        videoListener.onVideosLoaded(videoItems);
    }

    /**
     * Rebuilds videoItems from the video cursor, which is sorted newest first, and then starts the
     * thumbnail loader. It runs on the thread that delivers onLoadFinished, and the metadata reads
     * for any rows missing width or height happen there too.
     */
    private void buildVideoItems(Cursor data) {
        videoItems.clear();
        if (data != null) {
            while (data.moveToNext()) {
                String name = data.getString(data.getColumnIndexOrThrow(videoProjection[0]));
                String path = data.getString(data.getColumnIndexOrThrow(videoProjection[1]));
                // Rows whose file is missing are dropped before any other column is read.
                if (!FileUtils.isFileExists(path)) continue;
                VideoItem item = new VideoItem();
                item.name = name;
                item.path = path;
                item.size = data.getLong(data.getColumnIndexOrThrow(videoProjection[2]));
                item.width = data.getInt(data.getColumnIndexOrThrow(videoProjection[3]));
                item.height = data.getInt(data.getColumnIndexOrThrow(videoProjection[4]));
                item.mimeType = data.getString(data.getColumnIndexOrThrow(videoProjection[5]));
                item.addTime = data.getLong(data.getColumnIndexOrThrow(videoProjection[6]));
                item.duration = data.getLong(data.getColumnIndexOrThrow(videoProjection[7]));
                item.mediaId = data.getLong(data.getColumnIndexOrThrow(videoProjection[8]));
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.mediaId);
                item.uri = contentUri;
                // A zero width or height from the MediaStore is replaced by the values read from
                // the file itself.
                if (item.width == 0||item.height == 0){
                    int[] dimensions = MediaDataSource.getVideoDimensions(activity.getApplication(), item);
                    item.width = dimensions[0];
                    item.height = dimensions[1];
                }
                // A video is kept only if it is under 7680 on both sides and has non-zero
                // dimensions after the fallback read.
                if (!isVideoResolutionTooLarge(item) && item.width != 0 && item.height != 0){
                    videoItems.add(item);
                }
            }
        }
        // Called even when the cursor was null, so the listener is still reached, with an empty
        // list, through applyThumbnails.
        loadThumbnails();
    }

    /**
     * initLoader reuses an existing loader with this id if one is still alive. deliverImages
     * destroys the loader after a completed scan so the next call queries again.
     */
    public void loadImages(@NonNull ImagesLoadedListener listener) {
        this.imagesListener = listener;
        activity.getSupportLoaderManager().initLoader(IMAGE_LOADER_ID, null, this);
    }

    /**
     * Sets the listener first, because the video pass calls it only at the end of the thumbnail
     * pass.
     */
    public void loadVideos(@NonNull VideoLoadedListener listener) {
        this.videoListener = listener;
        activity.getSupportLoaderManager().initLoader(VIDEO_LOADER_ID, null, this);
    }

    /**
     * Both media queries sort by DATE_ADDED descending so that the newest items come first. Any id
     * other than the three constants leaves cursorLoader null.
     */
    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        NoObserverCursorLoader cursorLoader = null;
        if (id == IMAGE_LOADER_ID) {
            String sortOrder = imageProjection[6] + " DESC";
            cursorLoader =
                    new NoObserverCursorLoader(activity,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, null,
                            null, sortOrder);
        }

        if (id == VIDEO_LOADER_ID) {
            String sortOrder = videoProjection[6] + " DESC";
            cursorLoader =
                    new NoObserverCursorLoader(activity,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, null,
                            null, sortOrder);
        }

        // Thumbnail rows are filtered to KIND = 1 through a bound argument and sorted by video id.
        if (id == THUMBNAIL_LOADER_ID) {
            String sortOrder = thumbnailProjection[0] + " DESC";
            cursorLoader =
                    new NoObserverCursorLoader(activity,
                            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailProjection,
                            thumbnailProjection[1] + "=?", new String[]{"1"}, sortOrder);
        }

        return cursorLoader;
    }

    /**
     * Only logs; it releases no data held here.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        Logger.e("MediaDataSource, onLoaderReset");
    }

    /**
     * The thumbnail id is only started from buildVideoItems, so it always follows a video load.
     */
    protected void loadThumbnails() {
        activity.getSupportLoaderManager().initLoader(THUMBNAIL_LOADER_ID, null, this);
    }

    /**
     * Each id's handler runs in turn. The video and thumbnail loaders are destroyed right after
     * their data is used, while the image loader is destroyed only when the scan completes.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == IMAGE_LOADER_ID) {
            deliverImages(loader, data);
        }
        if (loader.getId() == VIDEO_LOADER_ID) {
            buildVideoItems(data);
            // This runs after buildVideoItems has already started the thumbnail loader.
            activity.getSupportLoaderManager().destroyLoader(loader.getId());
        }
        if (loader.getId() == THUMBNAIL_LOADER_ID) {
            applyThumbnails(data);
            activity.getSupportLoaderManager().destroyLoader(loader.getId());
        }
    }

    /**
     * Stops image delivery: it clears the listener, disposes a running scan and destroys the image
     * loader. The video listener and video loaders are left alone.
     */
    public void release() {
        imagesListener = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        activity.getSupportLoaderManager().destroyLoader(IMAGE_LOADER_ID);
    }

    /**
     * It may be called several times for one load, with partial and then final folder lists, and
     * an empty list means there is no data or the scan failed.
     */
    public interface ImagesLoadedListener {
        void onImagesLoaded(ArrayList<ImageFolder> imageFolders);
    }

    /**
     * The list given is the data source's own videoItems, which is cleared and refilled on the
     * next load.
     */
    public interface VideoLoadedListener {
        void onVideosLoaded(ArrayList<VideoItem> videoItems);
    }
}
