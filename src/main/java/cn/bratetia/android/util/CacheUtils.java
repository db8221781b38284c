/*
 * Keeps strings and files in one folder, each under the 32-digit hex MD5 of its key plus an
 * optional suffix. put and saveCacheFile write the entry and then call trim, which sums the
 * folder's file lengths and deletes files until both limits hold. Reads leave the file untouched,
 * so reading an entry does not protect it from trimming.
 */
package cn.bratetia.android.util;

import androidx.annotation.Nullable;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A folder of cached strings and files, one file per key (named by the key's MD5). When a write
 * takes the folder over its size or entry count, the least recently written entries go first.
 */
public final class CacheUtils implements FileCache {

    /** Makes caches; reachable as CacheUtils.Factory and CacheUtils.factory. */
    public static final class Factory {
        private Factory() {
        }

        public static CacheUtils create(File dir, long maxSize, int maxCount) {
            return new CacheUtils(dir, maxSize, maxCount);
        }
    }

    public static final Factory factory = new Factory();

    private final File dir;
    private final long maxSize;
    private final int maxCount;

    private CacheUtils(File dir, long maxSize, int maxCount) {
        this.dir = dir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        dir.mkdirs();
    }

    private File fileOf(String key, String suffix) {
        return new File(dir, md5(key) + suffix);
    }

    public synchronized void put(String key, String value) {
        if (key == null || value == null) return;
        FileUtils.writeStringToFile(fileOf(key, ""), value);
        trim();
    }

    @Nullable
    public synchronized String getAsString(String key) {
        if (key == null) return null;
        return FileUtils.readFileToString(fileOf(key, ""));
    }

    @Nullable
    public String getString(String key) {
        return getAsString(key);
    }

    /** The file saved under the key, or null when there is none. */
    @Nullable
    public File getFile(String key) {
        File file = fileOf(key, "");
        return file.exists() ? file : null;
    }

    @Override
    public File getCacheFile(String key, String suffix) {
        return fileOf(key, suffix);
    }

    @Override
    public synchronized void saveCacheFile(String key, String suffix, File file) {
        File target = fileOf(key, suffix);
        if (file == null || !file.exists() || file.equals(target)) return;
        // The old entry is removed first so renameTo can take its name. If the rename fails, the
        // file is copied with replacing allowed, and the source is deleted only after the copy
        // succeeds.
        target.delete();
        if (!file.renameTo(target)) {
            if (FileUtils.copyFile(file, target, () -> true)) {
                file.delete();
            }
        }
        trim();
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) return;
        long size = 0;
        for (File f : files) size += f.length();
        if (size <= maxSize && files.length <= maxCount) return;
        // Oldest lastModified comes first. For example, with maxCount 3 and five small files, the
        // two oldest are deleted and the loop stops at a count of 3.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        int count = files.length;
        for (File f : files) {
            if (size <= maxSize && count <= maxCount) break;
            size -= f.length();
            if (f.delete()) count--;
        }
    }

    private static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops the digest's leading zero bytes, so %032x pads the result back to
            // 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Without MD5 the key's hashCode names the file, so two keys can then map to the same
            // file.
            return String.valueOf(key.hashCode());
        }
    }
}
