/*
 * Resolves the app's cache and storage directories and hands out lazily built CacheUtils stores
 * over them. The two roots start as the internal cache and files directories. The static block
 * switches each one to its external counterpart only when external storage is mounted and that
 * directory exists. Every directory getter resolves its path under one root, and every named file
 * getter and cache sits on top of these getters. Gson helpers turn objects into JSON strings kept
 * in a cache entry or a plain file, and turn them back.
 */
package app.cache.ad;

import android.os.Environment;

import cn.bratetia.android.util.AppUtils;
import cn.bratetia.android.util.CacheUtils;
import cn.bratetia.android.util.FileUtils;

import com.google.gson.Gson;

import java.io.File;

/**
 * @Desc 缓存管理
 */
public class AppCacheManager {
    // 缓存目录，外部存储可用时改用外部缓存目录
    private static File cacheRoot = AppUtils.getTopActivityOrApp().getCacheDir();
    // 文件目录，外部存储可用时改用外部文件目录
    private static File filesRoot = AppUtils.getTopActivityOrApp().getFilesDir();

    // 表示本地存储的最大容量，单位是字节
    public static final int SIZE_100MB = 100 * 1024 * 1024;
    /**
     * 30 × 1024 × 1024 = 31,457,280 bytes; SIZE_20MB is 20,971,520 and SIZE_100MB is 104,857,600,
     * so all of them fit in an int.
     */
    public static final int SIZE_30MB = 30 * 1024 * 1024;
    public static final int SIZE_20MB = 20 * 1024 * 1024;
    // 表示最多存储的文件个数
    public static final int MAX_ENTRIES_SMALL = 500;

    static {
        // The field initializers above run before this block in textual order, so both roots are
        // already set when storage is not mounted. A null or missing external directory keeps the
        // internal default.
        boolean existsSdCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (existsSdCard) {
            File sdCache = AppUtils.getTopActivityOrApp().getExternalCacheDir();
            if (sdCache != null && sdCache.exists()) {
                cacheRoot = sdCache;
            }
            File sdFile = AppUtils.getTopActivityOrApp().getExternalFilesDir(null);
            if (sdFile != null && sdFile.exists()) {
                filesRoot = sdFile;
            }
        }
    }

    /**
     * Each field is filled on the first call to its getter and reused afterwards. They are not
     * volatile and are set without a lock, so two racing threads may each build a File for the
     * same path.
     */
    private static File articleDir;
    private static File crashDir;
    private static File jsonDir;
    private static File offlineDir;
    private static File privacyDir;
    private static File shareDir;
    private static File tempDir;
    private static File adDir;

    /*HTML 调试目录*/
    private static File htmlDebugDir;
    /**
     * htmlDir and sortDir, like the privacy, skin and html debug folders, sit under filesRoot
     * rather than cacheRoot. That keeps them out of the cache folder, which Android may clear when
     * storage is low.
     */
    private static File htmlDir;
    private static File sortDir;

    /**
     * volatile so the double-checked creation in the cache getters never hands out a half-built
     * store.
     */
    private static volatile CacheUtils articleCache;
    private static volatile CacheUtils adCache;
    private static volatile CacheUtils privacyCache;
    private static volatile CacheUtils shareCache;
    private static volatile CacheUtils tempCache;


    /**
     * mkdirs runs on every call, not just the first, so a folder deleted while the app runs is
     * created again on the next call.
     */
    public static File getAdDir() {
        if (adDir == null) {
            adDir = new File(cacheRoot, "ad");
        }
        if (!adDir.exists()) {
            adDir.mkdirs();
        }
        return adDir;
    }

    /**
     * Built once with SIZE_20MB as the byte size and Integer.MAX_VALUE as the entry count, so in
     * practice only size bounds it. Later calls return the same instance.
     */
    public static synchronized CacheUtils getAdCache() {
        if (adCache == null) {
            synchronized (AppCacheManager.class) {
                if (adCache == null) {
                    adCache = CacheUtils.Factory.create(getAdDir(), SIZE_20MB, Integer.MAX_VALUE);
                }
            }
        }
        return adCache;
    }

    /**
     * Example: version "3" gives json/key_all_nodes_3. A null version gives key_all_nodes_null
     * through string concatenation. Only the json folder is created here, not the file.
     */
    public static File getAllNodesFile(String version) {
        String filename = "key_all_nodes_" + version;
        return new File(getJsonDir(), filename);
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
     * Uses the reverse limits of the ad cache: Integer.MAX_VALUE bytes, but at most
     * MAX_ENTRIES_SMALL (500) entries.
     */
    public static CacheUtils getArticleCache() {
        if (articleCache == null) {
            synchronized (AppCacheManager.class) {
                if (articleCache == null) {
                    articleCache = CacheUtils.Factory.create(getArticleDir(), Integer.MAX_VALUE, MAX_ENTRIES_SMALL);
                }
            }
        }
        return articleCache;
    }

    /**
     * The name is key_channel_cont_list_ followed by the channel id, so each channel gets its own
     * JSON file.
     */
    public static File getChannelContFile(String channelId) {
        String filename = "key_channel_cont_list_" + channelId;
        return new File(getJsonDir(), filename);
    }

    public static File getCrashDir() {
        if (crashDir == null) {
            crashDir = new File(cacheRoot, "crash");
        }
        if (!crashDir.exists()) {
            crashDir.mkdirs();
        }
        return crashDir;
    }

    public static File getJsonDir() {
        if (jsonDir == null) {
            jsonDir = new File(cacheRoot, "json");
        }
        if (!jsonDir.exists()) {
            jsonDir.mkdirs();
        }
        return jsonDir;
    }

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
     * Lives under filesRoot with a 100 MB size but an entry count of 1, so it is set up to hold a
     * single entry.
     */
    public static synchronized CacheUtils getPrivacyCache() {
        if (privacyCache == null) {
            synchronized (AppCacheManager.class) {
                if (privacyCache == null) {
                    privacyCache = CacheUtils.Factory.create(getPrivacyDir(), SIZE_100MB, 1);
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
            privacyDir.mkdirs();
        }
        return privacyDir;
    }

    /**
     * A fixed name, so each write replaces the one stored search list.
     */
    public static File getSearchHotFile() {
        return new File(getJsonDir(), "key_search_hot");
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

    public static CacheUtils getShareCache() {
        if (shareCache == null) {
            synchronized (AppCacheManager.class) {
                if (shareCache == null) {
                    shareCache = CacheUtils.Factory.create(getShareDir(), SIZE_30MB, Integer.MAX_VALUE);
                }
            }
        }
        return shareCache;
    }

    /**
     * Unlike the other directory getters, this one builds a new File on every call and does not
     * keep it in a field.
     */
    public static File getSkinDir() {
        File skin = new File(filesRoot, "skin");
        if (!skin.exists()) {
            skin.mkdirs();
        }
        return skin;
    }

    public static File getSortDir() {
        if (sortDir == null) {
            sortDir = new File(filesRoot, "sort");
        }
        if (!sortDir.exists()) {
            sortDir.mkdirs();
        }
        return sortDir;
    }

    public static File getSubjectNodeFile() {
        return new File(getJsonDir(), "key_subject_node_list");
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
     * The cache root holds the temp cache with up to 100 MB and no real count limit.
     */
    public static CacheUtils getTempCache() {
        if (tempCache == null) {
            synchronized (AppCacheManager.class) {
                if (tempCache == null) {
                    tempCache = CacheUtils.Factory.create(getTempDir(), SIZE_100MB, Integer.MAX_VALUE);
                }
            }
        }
        return tempCache;
    }

    public static File getHtmlDebugDir() {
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

    /**
     * This reads the field without creating it, so it returns false until getHtmlDebugDir has run
     * in this process, even if the folder already exists on disk.
     */
    public static boolean htmlDebugExists() {
        File debugDir = htmlDebugDir;
        if (debugDir != null) {
            return debugDir.exists();
        }
        return false;
    }

    /**
     * A new Gson is made on every call. If getAsString yields null, Gson returns null, and
     * malformed JSON throws a JsonSyntaxException.
     */
    public static <T> T getCachedObject(CacheUtils cache, String key, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(cache.getAsString(key), clazz);
    }

    /**
     * obj.getClass() is called here, so the runtime type is serialized and a null obj throws a
     * NullPointerException.
     */
    public static <T> void putCachedObject(CacheUtils cache, String key, T obj) {
        Gson gson = new Gson();
        cache.put(key, gson.toJson(obj, obj.getClass()));
    }

    /**
     * Same behavior as getCachedObject, but it reads the whole file as one string first.
     */
    public static <T> T readObjectFromFile(File cacheFile, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(FileUtils.readFileToString(cacheFile), clazz);
    }

    /**
     * Uses the runtime class like putCachedObject, and a null obj fails the same way.
     */
    public static <T> void writeObjectToFile(File cacheFile, T obj) {
        Gson gson = new Gson();
        FileUtils.writeStringToFile(cacheFile, gson.toJson(obj, obj.getClass()));
    }
}
