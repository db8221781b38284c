/*
 * Reads the distribution channel from the installed app and caches it in a static field, then
 * compares it with the preview channel name.
 */
package cn.daltefen.ipshanghai.utils;

import android.text.TextUtils;

import cn.bratetia.android.util.AppUtils;

import com.tencent.vasdolly.helper.ChannelReaderUtil;

/**
 * 获取渠道信息
 */
public class ChannelUtil {
    private static final String PREVIEW_CHANNEL = "preview";
    private static String channel = "";

    public static String getVersionType() {
        return "16";
    }

    public static String getChannel() {
        // Re-read whenever the cache is empty, so a null or empty result is retried on the next
        // call.
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelReaderUtil.getChannel(AppUtils.getApp());
        }
        return channel;
    }

    public static boolean isPreviewChannel() {
        return TextUtils.equals(getChannel(), PREVIEW_CHANNEL);
    }

    public static boolean isNotPreviewChannel() {
        return !isPreviewChannel();
    }
}
