// Stand-in for VasDolly's channel reader (not served by the registry here): reads the channel written as the APK's zip comment;
// without a channel there (no APK under Robolectric), the packaging step's channel is the setting `vasdolly.channel`.
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    /**
     * The channel the packaging step wrote into this app's APK, else the setting `vasdolly.channel`
     * (null when neither has one).
     */
    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk != null && new File(apk).isFile()) {
            try (ZipFile zip = new ZipFile(apk)) {
                String comment = zip.getComment();
                if (comment != null && !comment.trim().isEmpty()) {
                    return comment.trim();
                }
            } catch (IOException ignored) {
                // not a zip: no channel written
            }
        }
        return System.getProperty("vasdolly.channel");
    }
}
