/*
 * Chooses two storage roots once, when the class loads, and hands out named folders and disk
 * caches under them, creating each folder when it is asked for. Every folder getter builds its
 * path from the root chosen at load time, so all callers see the same locations. Folder getters
 * keep their File in a static field and call mkdirs whenever the folder is missing. Cache getters
 * lazily build one CacheUtils per folder through CacheUtils.factory, passing a size limit and an
 * entry-count limit. The Gson helpers turn an object into a JSON string for a cache or a file, and
 * back again.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import android.os.Environment;

import cn.bratetia.android.util.AppUtils;
import cn.bratetia.android.util.CacheUtils;
import cn.bratetia.android.util.FileUtils;

import com.google.gson.Gson;

import java.io.File;

public class CacheManager {

    /*============================缓存大小===============================*/

    /**
     * 默认的缓存大小
     */
    public final static int DEFAULT_CACHE_SIZE = 100 * 1024 * 1024;

    /**
     * 广告的缓存大小
     */
    public final static int AD_CACHE_SIZE = 20 * 1024 * 1024;




    /**
     * 分享页的缓存大小
     */
    public final static int SHARE_CACHE_SIZE = 30 * 1024 * 1024;

    /**
     * 文章的最大缓存条数
     */
    public final static int MAX_ARTICLE_COUNT = 500;

    /*============================缓存文件夹===============================*/
    /**缓存文件夹*/
    private static File cacheRoot = AppUtils.getApp().getCacheDir();
    /**文件夹*/
    private static File filesRoot = AppUtils.getApp().getFilesDir();

    static {
        // The field initializers above have already set the internal cache and files folders,
        // because they run before this block. An external folder replaces its internal one only
        // when storage is mounted and the Android call returned a folder that exists. A null
        // result, which these calls give when the storage is unavailable, keeps the internal root.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File externalCacheDir = AppUtils.getApp().getExternalCacheDir();
            if (externalCacheDir != null && externalCacheDir.exists()) {
                cacheRoot = externalCacheDir;
            }
            File externalFilesDir = AppUtils.getApp().getExternalFilesDir(null);
            if (externalFilesDir != null && externalFilesDir.exists()) {
                filesRoot = externalFilesDir;
            }
        }
    }

    /**
     * Returns false until getHtmlDebugDir has run at least once, because htmlDebugDir is assigned
     * only there. This check never creates the folder.
     */
    public static boolean hasHtmlDebugDir(){
        return htmlDebugDir != null && htmlDebugDir.exists();
    }

    /*=================获取各类缓存文件夹===================*/

    private static File offlineDir;

    /**
     * 文章数据缓存
     */
    private static File articleDir;

    /**
     * 分享页数据缓存
     */
    private static File shareDir;

    /**
     * 存放崩溃信息的文件夹
     */
    private static File crashDir;

    /**
     * 广告缓存
     */
    private static File adDir;

    /**
     * Each folder field starts as null and is set by its getter on the first call, then reused on
     * later calls.
     */
    private static File jsonDir;

    private static File sortDir;

    private static File tempDir;

    private static File htmlDebugDir;

    private static File htmlDir;

    private static File privacyDir;


    /*=================获取各类缓存===================*/


    private static volatile CacheUtils articleCache;


    /**
     * These cache fields are volatile so that the double-checked creation in their getters lets
     * other threads see a fully built CacheUtils.
     */
    private static volatile CacheUtils adCache;

    private static volatile CacheUtils privacyCache;

    private static volatile CacheUtils shareCache;

    private static volatile CacheUtils tempCache;



    /**
     * Serializes with the runtime class of cacheObject, so fields declared by a subclass are kept.
     * A null cacheObject throws NullPointerException at getClass.
     */
    public static <T> void putCacheObject(CacheUtils cache, String key, T cacheObject) {
        String json = new Gson().toJson(cacheObject,cacheObject.getClass());
        cache.put(key, json);
    }

    /**
     * Reads the string stored under key and parses it as classOfT. When the stored string is null,
     * Gson's fromJson returns null rather than throwing.
     */
    public static <T> T getCacheObject(CacheUtils cache, String key, Class<T> classOfT) {
        String json = cache.getString(key);
        return new Gson().fromJson(json, classOfT);
    }

    /**
     * Same JSON form as putCacheObject, but written to the given file through FileUtils instead of
     * to a cache.
     */
    public static <T> void writeObjectToFile(File file, T cacheObject) {
        String json = new Gson().toJson(cacheObject,cacheObject.getClass());
        FileUtils.writeStringToFile(file, json);
    }

    /**
     * Reads the whole file as a string and parses it as classOfT. It is the counterpart of
     * writeObjectToFile.
     */
    public static <T> T readObjectFromFile(File file, Class<T> classOfT) {
        String json = FileUtils.readFileToString(file);
        return new Gson().fromJson(json, classOfT);
    }

    /**
     * 广告缓存文件夹
     */
    public static File getAdDir() {
        // Because mkdirs runs on every call where the folder is missing, a folder deleted after
        // the first call is recreated on the next one.
        if (adDir == null) {
            adDir = new File(cacheRoot, "ad");
        }
        if (!adDir.exists()) {
            adDir.mkdirs();
        }
        return adDir;
    }

    /**
     * Size limit is AD_CACHE_SIZE, which is 20 × 1024 × 1024 = 20,971,520. The count limit is
     * Integer.MAX_VALUE, so only the size value constrains this cache. getAdDir runs inside the
     * lock, so the folder exists before the factory sees it.
     */
    public synchronized static CacheUtils getAdCache() {
        if (adCache == null) {
            synchronized (CacheManager.class) {
                if (adCache == null) {
                    adCache = CacheUtils.factory.create(getAdDir(), AD_CACHE_SIZE,
                            Integer.MAX_VALUE);
                }
            }
        }
        return adCache;
    }

    public static File getArticleDir() {
        if (articleDir == null) {
            articleDir = new File(cacheRoot, "article");
        }
        if (!articleDir.exists()) {
            articleDir.mkdirs();
        }
        return articleDir;
    }


    /**
     * Unlike the other caches, this one passes Integer.MAX_VALUE as the size and MAX_ARTICLE_COUNT
     * (500) as the count. Entries are therefore bounded by number rather than by total size.
     */
    public static CacheUtils getArticleCache() {
        if (articleCache == null) {
            synchronized (CacheManager.class) {
                if (articleCache == null) {
                    articleCache = CacheUtils.factory.create(getArticleDir(), Integer.MAX_VALUE,
                            MAX_ARTICLE_COUNT);
                }
            }
        }
        return articleCache;
    }

    /**
     * 获取崩溃信息的文件夹
     */
    public static File getCrashDir() {
        if (crashDir == null) {
            crashDir = new File(cacheRoot, "crash");
        }
        if (!crashDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            crashDir.mkdirs();
        }
        return crashDir;
    }

    public static File getJsonDir() {
        if (jsonDir == null) {
            jsonDir = new File(cacheRoot, "json");
        }
        if (!jsonDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            jsonDir.mkdirs();
        }
        return jsonDir;
    }

    /**
     * Lives under the cache root, like the ad, article, crash, json, share and temp folders.
     */
    public static File getOfflineDir() {
        if (offlineDir == null) {
            offlineDir = new File(cacheRoot, "offline");
        }
        if (!offlineDir.exists()) {
            offlineDir.mkdirs();
        }
        return offlineDir;
    }

    /**
     * 隐私缓存
     */
    public synchronized static CacheUtils getPrivacyCache() {
        // The only cache built under filesRoot rather than cacheRoot. It passes DEFAULT_CACHE_SIZE
        // with a count limit of 1, the smallest count given to any cache here.
        if (privacyCache == null) {
            synchronized (CacheManager.class) {
                if (privacyCache == null) {
                    privacyCache = CacheUtils.factory.create(getPrivacyDir(), DEFAULT_CACHE_SIZE, 1);
                }
            }
        }
        return privacyCache;
    }

    public static File getPrivacyDir() {
        if (privacyDir == null) {
            privacyDir = new File(filesRoot, "privacy");
        }
        if (!privacyDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            privacyDir.mkdirs();
        }
        return privacyDir;
    }

    public static File getShareDir() {
        if (shareDir == null) {
            shareDir = new File(cacheRoot, "share");
        }
        if (!shareDir.exists()) {
            shareDir.mkdirs();
        }
        return shareDir;
    }


    /**
     * Size limit is SHARE_CACHE_SIZE, which is 30 × 1024 × 1024 = 31,457,280, with no practical
     * count limit.
     */
    public static CacheUtils getShareCache() {
        if (shareCache == null) {
            synchronized (CacheManager.class) {
                if (shareCache == null) {
                    shareCache = CacheUtils.factory.create(getShareDir(), SHARE_CACHE_SIZE,
                            Integer.MAX_VALUE);
                }
            }
        }
        return shareCache;
    }

    /**
     * Unlike the other getters, it keeps no field and builds a new File under filesRoot on each
     * call.
     */
    public static File getSkinDir() {
        File skinDir = new File(filesRoot, "skin");
        if (!skinDir.exists()) {
            skinDir.mkdirs();
        }
        return skinDir;
    }

    /**
     * Lives under filesRoot, like the privacy, skin, html and html_debug folders.
     */
    public static File getSortDir() {
        if (sortDir == null) {
            sortDir = new File(filesRoot, "sort");
        }
        if (!sortDir.exists()) {
            sortDir.mkdirs();
        }
        return sortDir;
    }

    public static File getTempDir() {
        if (tempDir == null) {
            tempDir = new File(cacheRoot, "temp");
        }
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return tempDir;
    }

    /**
     * Uses DEFAULT_CACHE_SIZE with Integer.MAX_VALUE as the count.
     */
    public static CacheUtils getTempCache() {
        if (tempCache == null) {
            synchronized (CacheManager.class) {
                if (tempCache == null) {
                    tempCache = CacheUtils.factory.create(getTempDir(), DEFAULT_CACHE_SIZE,
                            Integer.MAX_VALUE);
                }
            }
        }
        return tempCache;
    }

    /**
     * H5调试文件夹
     */
    public static File getHtmlDebugDir() {
        // Under filesRoot. Once this has run and mkdirs has succeeded, hasHtmlDebugDir returns
        // true.
        if (htmlDebugDir == null) {
            htmlDebugDir = new File(filesRoot, "html_debug");
        }
        if (!htmlDebugDir.exists()) {
            htmlDebugDir.mkdirs();
        }
        return htmlDebugDir;
    }

    public static File getHtmlDir() {
        if (htmlDir == null) {
            htmlDir = new File(filesRoot, "html");
        }
        if (!htmlDir.exists()) {
            htmlDir.mkdirs();
        }
        return htmlDir;
    }

}
