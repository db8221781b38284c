// Stand-in for VasDolly's channel reader (not served by the registry here): reads the channel written as the APK's zip comment.
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    /**
     * The channel the packaging step wrote into this app's APK, or null when it wrote none.
     */
    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null || !new File(apk).isFile()) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            return comment == null || comment.trim().isEmpty() ? null : comment.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
