/*
 * Runs three media store queries through loaders that call back into this object, each picked by
 * id in onCreateLoader and onLoadFinished. Image rows are read on an io thread and grouped into
 * folders, led by an all-images folder, with snapshots sent to the listener every 300 rows and at
 * the end. Video rows are read into a shared list, after which the thumbnail loader adds thumbnail
 * paths and only then calls the video listener. Static helpers build modules from a path or uri
 * and find or make video thumbnails.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import android.annotation.SuppressLint;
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
import android.text.TextUtils;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.loader.content.NoObserverCursorLoader;

import cn.bratetia.android.logger.Logger;
import cn.bratetia.android.util.AppUtils;
import cn.bratetia.android.util.FileCache;
import cn.bratetia.android.util.FileUtils;
import cn.daltefen.ipshanghai.ui.photo.module.FolderModule;
import cn.daltefen.ipshanghai.ui.photo.module.ImageModule;
import cn.daltefen.ipshanghai.ui.photo.module.VideoModule;
import cn.daltefen.ipshanghai.utils.NumberUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Loads images, grouped by folder, and videos with their thumbnails from the media store.
 */
public class MediaDataSource implements LoaderManager.LoaderCallbacks<Cursor> {
    public interface ImagesLoadedListener {
        void onImagesLoaded(ArrayList<FolderModule> imageFolders);
    }

    public interface VideoLoadedListener {
        void onVideosLoaded(ArrayList<VideoModule> videos);
    }

    /**
     * Images over this many bytes, 20 × 1024 × 1024 = 20,971,520, are left out of the folders
     * built in handleImageCursor.
     */
    public static final int maxImageSize = 20 * 1024 * 1024;
    /**
     * Loader ids that keep the three queries apart in the activity's shared LoaderManager;
     * onCreateLoader and onLoadFinished branch on them.
     */
    public static final int imageLoaderId = 0, videoLoaderId = 1, thumbLoaderId = 3;
    private final FragmentActivity activity;
    private ImagesLoadedListener imagesListener;
    /**
     * handleImageCursor reads columns by their position in this array, so the order matters: entry
     * 6, DATE_ADDED, is also the sort key and entry 8, _ID, builds each image's content uri.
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
            MediaStore.Images.ImageColumns._ID,
    };
    /**
     * Read by position like the image projection: entry 7 is the duration, entry 8 the row id that
     * becomes the video's id and uri, and entry 6 the sort key.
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
            MediaStore.Video.Media._ID,
    };
    /**
     * Entry 0 is matched against VideoModule ids, entry 1 feeds the MINI_KIND filter in
     * onCreateLoader, and entry 2 is the thumbnail file path.
     */
    private final String[] thumbProjection = {
            MediaStore.Video.Thumbnails.VIDEO_ID,
            MediaStore.Video.Thumbnails.KIND,
            MediaStore.Video.Thumbnails.DATA
    };
    /**
     * The running image subscription; a new image cursor and release both dispose it so an old
     * load stops reporting.
     */
    private Disposable loadDisposable;
    /**
     * Filled by handleVideoCursor and updated in place by handleThumbCursor; the same list object
     * goes to the video listener, so a later video load clears and refills the list the listener
     * was given.
     */
    private final ArrayList<VideoModule> videos = new ArrayList<>();
    private VideoLoadedListener videosListener;

    public MediaDataSource(FragmentActivity context) {
        activity = context;
    }

    public static ImageModule imageFromUri(Uri uri) {
        ImageModule img = new ImageModule();
        img.setUri(uri);
        return img;
    }

    public static ImageModule imageFromPath(String path) {
        ImageModule mediaImage = new ImageModule();
        File file = new File(path);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//只检查图片大小
        BitmapFactory.decodeFile(path, options);
        // With inJustDecodeBounds set no pixels are decoded; if the file can't be decoded
        // BitmapFactory reports -1 for both sides.
        int width = options.outWidth;
        int height = options.outHeight;
        String type = ImageSizeUtils.getMimeType(path);
        String name = file.getName();
        long size = file.length();
        long time = file.lastModified();

        mediaImage.setPath(path);
        mediaImage.setAddTime(time);
        mediaImage.setHeight(height);
        mediaImage.setWidth(width);
        mediaImage.setMimeType(type);
        mediaImage.setName(name);
        mediaImage.setSize(size);
        mediaImage.setUri(Uri.fromFile(new File(path)));
        return mediaImage;
    }

    /**
     * Returns the DATA path of the first thumbnail row for this video id, or an empty string when
     * the query yields no cursor or no rows.
     */
    public static String getVideoThumbPath(Context context, long videoId) {
        // The returned bitmap is dropped; only the query below supplies the result.
        MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), videoId, MediaStore.Video.Thumbnails.MICRO_KIND, null);
        String thumbPath = "";
        // The selection is built by concatenating the numeric id and does not filter by thumbnail
        // kind, so the first row may be of any kind.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Thumbnails.DATA}, MediaStore.Video.Thumbnails.VIDEO_ID + " = " + videoId, null, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    thumbPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                    return thumbPath;
                }
            }
        }
        return thumbPath;
    }

    public static VideoModule videoFromPath(Context context, String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        String sDuration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long duration = NumberUtils.parseLong(sDuration);
        String sWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        int width = NumberUtils.parseInt(sWidth);
        String sHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        int height = NumberUtils.parseInt(sHeight);
        String mimeType = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        // The retriever is released before the file is read; a failed release is only logged.
        try {
            mmr.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File file = new File(path);
        String name = file.getName();
        long addTime = file.lastModified();
        long size = file.length();
        VideoModule video = new VideoModule();
        video.setName(name);
        video.setDuration(duration);
        video.setWidth(width);
        video.setHeight(height);
        video.setAddTime(addTime);
        // The id here is the file's modification time in milliseconds, not a media store row id,
        // and createVideoThumb below Android 10 looks up system thumbnails by this value.
        video.setId(addTime);
        video.setMimeType(mimeType);
        video.setSize(size);
        video.setPath(path);
        video.setUri(Uri.fromFile(new File(path)));
        video.setThumb(createVideoThumb(context, video));
        return video;
    }

    /**
     * Metadata comes from the uri through the content resolver, while name, size and time come
     * from path, so both must refer to the same file.
     */
    public static VideoModule videoFromUri(Context context, String path, Uri uri) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(context, uri);
        String sDuration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long duration = NumberUtils.parseLong(sDuration);
        String sWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        int width = NumberUtils.parseInt(sWidth);
        String sHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        int height = NumberUtils.parseInt(sHeight);
        String mimeType = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        try {
            mmr.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File file = new File(path);
        String name = file.getName();
        long addTime = file.lastModified();
        long size = file.length();
        VideoModule video = new VideoModule();
        video.setName(name);
        video.setDuration(duration);
        video.setWidth(width);
        video.setHeight(height);
        video.setAddTime(addTime);
        video.setId(addTime);
        video.setMimeType(mimeType);
        video.setSize(size);
        video.setPath(path);
        video.setUri(uri);
        video.setThumb(createVideoThumb(context, video));
        return video;
    }

    /**
     * Returns 0 when any step throws; the retriever is released either way.
     */
    public static int getVideoRotation(Context context, VideoModule videoItem) {
        int rotation = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(context, videoItem.getUri());
            String sRotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            rotation = NumberUtils.parseInt(sRotation);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rotation;
    }

    /**
     * Returns {width, height}; entries stay 0 when a step throws, which handleVideoCursor treats
     * as an unusable video.
     */
    public static int[] getVideoResolution(Context context, VideoModule videoItem) {
        int[] resolution = new int[2];
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(context, videoItem.getUri());
            resolution[0] = NumberUtils.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            resolution[1] = NumberUtils.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resolution;
    }

    /**
     * Below Android 10 an existing system thumbnail path is returned as is; otherwise the
     * thumbnail comes from a temp file cache keyed by the video path with a .jpg suffix, made once
     * and then reused.
     */
    public static String createVideoThumb(Context context, VideoModule videoItem) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.Q) {
//android10以下直接用系统获取的缩略图
            String thumbPath = getVideoThumbPath(context, videoItem.getId());
            if (!TextUtils.isEmpty(thumbPath) && new File(thumbPath).exists()) {
                return thumbPath;
            }
        }

        FileCache p = CacheManager.getTempCache();
        String path = videoItem.getPath();
        File file = p.getCacheFile(path, ".jpg");
        // A cached file is reused without regenerating it; a thumbnail is made only when it is
        // absent.
        if (!file.exists()) {
            try {
                Bitmap bitmap;
                if (sdkVersion >= Build.VERSION_CODES.Q) {
                    // loadThumbnail exists only from Android 10, hence the version branch; the
                    // requested size is the video's own width and height.
                    bitmap = context.getContentResolver().loadThumbnail(videoItem.getUri(), new Size(videoItem.getWidth(), videoItem.getHeight()), new CancellationSignal());
                } else {
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(context, videoItem.getUri());

                    bitmap = media.getFrameAtTime();
                    media.release();
                }
                if (bitmap == null) {
                    // With no frame the cache path is returned though no file was written, so
                    // callers can get a path that does not exist.
                    return file.getPath();
                }
                //写入缓存目录
                File cacheFile = new File(CacheManager.getTempDir(), path.hashCode() + ".jpg");
                try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                }
                p.saveCacheFile(path, ".jpg", cacheFile);
                file = p.getCacheFile(path, ".jpg");
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return file.getPath();
    }

    /**
     * Groups the images of the cursor into folders, led by a folder of all images,
     * and reports them in batches from a background thread.
     */
    @SuppressLint("CheckResult")
    private void handleImageCursor(@NonNull final Loader<Cursor> loader, final Cursor data) {
        // A new cursor replaces any load still running, so two passes never report into the
        // listener at once.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
            loadDisposable = null;
        }

        // A null cursor reports an empty list at once; the listener must already be set by
        // loadImages.
        if (data == null) {
            imagesListener.onImagesLoaded(new ArrayList<>());
            return;
        }

        loadDisposable = Observable.create(new ObservableOnSubscribe<ArrayList<FolderModule>>() {
                    @Override
                    public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<ArrayList<FolderModule>> emitter) throws Exception {
                        ArrayList<ImageModule> images = new ArrayList<>();
                        ArrayList<FolderModule> imageFolders = new ArrayList<>();
                        // count is fixed before the loop and compared with the rows read, to tell
                        // a full pass from one cut short.
                        int count = data.getCount();
                        int size = 0;
                        boolean isAllSuccess = false;
                        // The loop also stops if the cursor is closed while this io thread is
                        // still reading it.
                        while (!data.isClosed() && data.moveToNext()) {
                            String name = data.getString(data.getColumnIndexOrThrow(imageProjection[0]));
                            String path = data.getString(data.getColumnIndexOrThrow(imageProjection[1]));
                            // Rows with an invalid path are skipped but still counted in size
                            // below.
                            if (FileUtils.isFileValid(path)) {
                                ImageModule ImageModule = new ImageModule();
                                ImageModule.setName(name);
                                ImageModule.setPath(path);
                                ImageModule.setSize(data.getLong(data.getColumnIndexOrThrow(imageProjection[2])));
                                ImageModule.setWidth(data.getInt(data.getColumnIndexOrThrow(imageProjection[3])));
                                ImageModule.setHeight(data.getInt(data.getColumnIndexOrThrow(imageProjection[4])));
                                ImageModule.setMimeType(data.getString(data.getColumnIndexOrThrow(imageProjection[5])));
                                ImageModule.setAddTime(data.getLong(data.getColumnIndexOrThrow(imageProjection[6])));
                                ImageModule.setOrientation(data.getInt(data.getColumnIndexOrThrow(imageProjection[7])));
                                ImageModule.setUri(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, data.getLong(data.getColumnIndexOrThrow(imageProjection[8]))));
                                // Only images with positive width and height and at most
                                // maxImageSize bytes are kept; a 25 MiB photo, for example, is
                                // dropped.
                                if (ImageModule.getWidth() > 0 && ImageModule.getHeight() > 0 && ImageModule.getSize() <= maxImageSize) {
                                    images.add(ImageModule);
                                    // Images are grouped by parent directory; contains and indexOf
                                    // find an existing folder through FolderModule's equals.
                                    File dirFile = new File(path).getParentFile();
                                    FolderModule folder = new FolderModule();
                                    folder.setName(dirFile.getName());
                                    folder.setPath(dirFile.getAbsolutePath());
                                    if (!imageFolders.contains(folder)) {
                                        ArrayList<ImageModule> imageList = new ArrayList<>();
                                        imageList.add(ImageModule);
                                        // Rows arrive newest first, so a folder's cover is its
                                        // most recently added image.
                                        folder.setCover(ImageModule);
                                        folder.setImages(imageList);
                                        imageFolders.add(folder);
                                    } else {
                                        // Add the image to its existing folder
                                        ArrayList<ImageModule> imageList = imageFolders.get(imageFolders.indexOf(folder)).getImages();
                                        Objects.requireNonNull(imageList);
                                        imageList.add(ImageModule);
                                    }
                                }
                            }

                            // size counts every row read, kept or not, so batches fall every 300
                            // rows of the cursor.
                            size++;
                            if (size % 300 == 0) {
                                // The all-images folder is put in front once, at the first batch
                                // with any kept image; it holds the same images list, so it keeps
                                // growing after being sent.
                                if (!isAllSuccess) {
                                    if (count > 0 && images.size() > 0) {
                                        isAllSuccess = true;
                                        FolderModule folder = new FolderModule();
                                        folder.setName("所有图片");
                                        folder.setPath("/");
                                        folder.setCover(images.get(0));
                                        folder.setImages(images);
                                        imageFolders.add(0, folder);
                                    }
                                }
                                // Only the outer list is copied; folders and their image lists are
                                // shared with the background thread and grow after each snapshot.
                                emitter.onNext(new ArrayList<>(imageFolders));
                            }
                        }

                        // With 650 rows, snapshots go out after rows 300 and 600 and a final one
                        // here at 650; if the loop ended early, size is below count and the load
                        // neither emits again nor completes.
                        if (size == count) {
                            // Adds the all-images folder for passes under 300 rows or whose
                            // batches had no kept image yet.
                            if (!isAllSuccess && count > 0 && images.size() > 0) {
                                FolderModule folder = new FolderModule();
                                folder.setName("所有图片");
                                folder.setPath("/");
                                folder.setCover(images.get(0));
                                folder.setImages(images);
                                imageFolders.add(0, folder);
                            }
                            emitter.onNext(new ArrayList<>(imageFolders));
                            emitter.onComplete();
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<FolderModule>>() {
                    @Override
                    public void accept(ArrayList<FolderModule> imageFolders) throws Exception {
                        imagesListener.onImagesLoaded(imageFolders);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error reports an empty list; the loader is then left in place, since
                        // only completion destroys it.
                        imagesListener.onImagesLoaded(new ArrayList<>());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Destroying the loader after completion makes the next loadImages start a
                        // fresh query instead of initLoader reusing this one; it waits until now
                        // because the cursor is read on the io thread until the pass ends.
                        activity.getSupportLoaderManager().destroyLoader(loader.getId());
                    }
                });
    }

    /**
     * Copies each thumbnail row's path onto the video with the matching id by a linear search, so
     * the cost grows with rows times videos; when several rows match one video the last one wins.
     */
    private void handleThumbCursor(Cursor data) {
        while (data != null && data.moveToNext()) {
            long videoId = data.getLong(data.getColumnIndexOrThrow(thumbProjection[0]));
            String path = data.getString(data.getColumnIndexOrThrow(thumbProjection[2]));
            for (VideoModule mediaVideo : videos) {
                if (mediaVideo.getId() == videoId) {
                    mediaVideo.setThumb(path);
                    break;
                }
            }
        }
        // Called even for a null cursor, so the listener always gets the list, with or without
        // thumbnails.
        videosListener.onVideosLoaded(videos);
    }

    /**
     * Rebuilds the shared video list from the cursor on the calling thread, then starts the
     * thumbnail query; the listener is called only from handleThumbCursor.
     */
    private void handleVideoCursor(Cursor data) {
        videos.clear();
        if (data != null) {
            while (data.moveToNext()) {
                String name = data.getString(data.getColumnIndexOrThrow(videoProjection[0]));
                String path = data.getString(data.getColumnIndexOrThrow(videoProjection[1]));
                if (!FileUtils.isFileValid(path)) {
                    continue;
                }
                VideoModule video = new VideoModule();
                video.setName(name);
                video.setPath(path);
                video.setSize(data.getLong(data.getColumnIndexOrThrow(videoProjection[2])));
                video.setWidth(data.getInt(data.getColumnIndexOrThrow(videoProjection[3])));
                video.setHeight(data.getInt(data.getColumnIndexOrThrow(videoProjection[4])));
                video.setMimeType(data.getString(data.getColumnIndexOrThrow(videoProjection[5])));
                video.setAddTime(data.getLong(data.getColumnIndexOrThrow(videoProjection[6])));
                video.setDuration(data.getLong(data.getColumnIndexOrThrow(videoProjection[7])));
                video.setId(data.getLong(data.getColumnIndexOrThrow(videoProjection[8])));
                video.setUri(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.getId()));

                // A width or height of 0 from the media store is replaced by the file's own
                // metadata, which opens each such video.
                if (video.getWidth() == 0 || video.getHeight() == 0) {
                    int[] resolution = getVideoResolution(AppUtils.getApp(), video);
                    video.setWidth(resolution[0]);
                    video.setHeight(resolution[1]);
                }
                // Videos still missing a dimension, or judged oversized by VideoSizeUtils, are
                // left out.
                if (VideoSizeUtils.isOversizedVideo(video) || video.getWidth() == 0 || video.getHeight() == 0) {
                    continue;
                }
                videos.add(video);
            }
        }
        loadThumbs();
    }

    /**
     * initLoader reuses a loader that already has this id, so a repeat call before that loader is
     * destroyed gets the old result instead of a new query.
     */
    public void loadImages(@NonNull final ImagesLoadedListener imagesLoadedListener) {
        imagesListener = imagesLoadedListener;
        activity.getSupportLoaderManager().initLoader(imageLoaderId, null, this);
    }

    public void loadVideos(@NonNull final VideoLoadedListener videoLoadedListener) {
        videosListener = videoLoadedListener;
        activity.getSupportLoaderManager().initLoader(videoLoaderId, null, this);
    }

    protected void loadThumbs() {
        activity.getSupportLoaderManager().initLoader(thumbLoaderId, null, this);
    }

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        NoObserverCursorLoader cursorLoader = null;
        if (id == imageLoaderId) {
            cursorLoader = new NoObserverCursorLoader(activity,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageProjection,
                    null,
                    null,
                    imageProjection[6] + " DESC");
        }
        if (id == videoLoaderId) {
            cursorLoader = new NoObserverCursorLoader(activity,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    videoProjection,
                    null,
                    null,
                    videoProjection[6] + " DESC");
        }
        // Only MINI_KIND thumbnails are asked for, passed as a bound argument, ordered by video
        // id, highest first.
        if (id == thumbLoaderId) {
            cursorLoader = new NoObserverCursorLoader(activity,
                    MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                    thumbProjection,
                    thumbProjection[1] + "=?",
                    new String[]{String.valueOf(MediaStore.Video.Thumbnails.MINI_KIND)},
                    thumbProjection[0] + " DESC");
        }
        return cursorLoader;
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> cursorLoader) {
        Logger.e("MediaDataSource", "onLoaderReset");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> cursorLoader, Cursor data) {
        // The image loader is not destroyed here because its cursor is still read on the io
        // thread; handleImageCursor destroys it when the pass completes.
        if (cursorLoader.getId() == imageLoaderId) {
            handleImageCursor(cursorLoader, data);
        }
        if (cursorLoader.getId() == videoLoaderId) {
            handleVideoCursor(data);
            // Video and thumbnail loaders are destroyed as soon as their cursor is handled, so
            // each loadVideos queries again and handleVideoCursor's loadThumbs starts a new
            // thumbnail loader.
            activity.getSupportLoaderManager().destroyLoader(cursorLoader.getId());
        }
        if (cursorLoader.getId() == thumbLoaderId) {
            handleThumbCursor(data);
            activity.getSupportLoaderManager().destroyLoader(cursorLoader.getId());
        }

    }

    /**
     * Drops the image listener, stops a running image load and destroys the image loader.
     */
    public void release() {
        // Video loads, their listener and the thumbnail loader are left running.
        imagesListener = null;
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        activity.getSupportLoaderManager().destroyLoader(imageLoaderId);
    }
}
