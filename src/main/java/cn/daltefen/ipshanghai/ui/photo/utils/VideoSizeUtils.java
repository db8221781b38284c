package cn.daltefen.ipshanghai.ui.photo.utils;

import cn.daltefen.ipshanghai.ui.photo.module.VideoModule;

/**
 * Utility class for checking video size limits
 */
public class VideoSizeUtils {

    /**
     * Checks if video dimensions reach the maximum allowed size
     *
     * @param width  video width in pixels
     * @param height video height in pixels
     * @return true if size is too large, false otherwise
     */
    public static boolean isOversizedDimensions(int width, int height) {
        // The limit is inclusive, and either side alone is enough: 7680 x 100 is already
        // oversized.
        return height >= 7680 || width >= 7680;
    }

    /**
     * Checks if VideoModule dimensions reach the maximum allowed size
     *
     * @param videoItem VideoModule with dimensions
     * @return true if size is too large, false otherwise
     */
    public static boolean isOversizedVideo(VideoModule videoItem) {
        return isOversizedDimensions(videoItem.getWidth(), videoItem.getHeight());
    }
}
