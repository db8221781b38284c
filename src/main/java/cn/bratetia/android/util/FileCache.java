package cn.bratetia.android.util;

import java.io.File;

/**
 * Files kept under a key: where the file of a key lies, and taking a file in under a key.
 */
public interface FileCache {

    /** The cache's file for the key (it exists only once something was saved under the key). */
    File getCacheFile(String key, String suffix);

    /** Moves the file into the cache under the key, replacing what was there. */
    void saveCacheFile(String key, String suffix, File file);
}
