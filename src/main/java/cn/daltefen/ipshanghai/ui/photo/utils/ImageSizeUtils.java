/*
 * Integer helpers that shrink a size by powers of two or by a ratio, plus a lookup of a MIME type
 * from a path's extension.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import android.webkit.MimeTypeMap;

import cn.bratetia.android.util.FileUtils;

public class ImageSizeUtils {

    /**
     * Sizes below maxSize come back unchanged, and maxSize must be positive. The loop finds the
     * first power of two i that brings size below maxSize. If i does not divide size evenly, 2 × i
     * is used instead. Examples: 1000 with max 300 gives i = 4 and a result of 250; 1001 gives
     * 1001 / 8 = 125.
     */
    public static int reduceToMaxSize(int size, int maxSize) {
        int value = size;
        if (size >= maxSize) {
            int i = 1;
            while (value / i >= maxSize) {
                i *= 2;
            }
            value /= value % i == 0 ? i : 2 * i;
        }
        return value;
    }

    public static int scaleByRatio(int size, int maximageSize, int maxSize) {
        // Computes maxSize × size / maximageSize and truncates it. For example, size 300,
        // maximageSize 1000 and maxSize 600 give 180.
        return (int) (maxSize * size * 1f / maximageSize);
    }

    public static int scaleHeight(int size, int width, int height) {
        // Keeps the aspect ratio. For example, size 720 with width 1080 and height 1920 gives
        // 1280.
        return (int) (size * height * 1f / width);
    }

    public static int scaleHeightFromStrings(int size, String width, String height) {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric width or height.
        return scaleHeight(size, Integer.valueOf(width), Integer.valueOf(height));
    }

    public static String getMimeType(final String path) {
        // Returns null when the path has no extension, or when MimeTypeMap does not know the
        // extension.
        String extension = FileUtils.getFileExtension(path);
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return null;
    }

}
