/*
 * Asks the system media scanner to index a file by broadcasting the scan-file action with the
 * file's Uri. The File and path variants first convert to a file Uri.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class MediaScanUtils {

    /**
     * 通知MediaScan扫描图片
     */
    public static void broadcastMediaScan(Context context, Uri uri) {
        // The same action string as Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.
        Intent intentBc = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intentBc.setData(uri);
        context.sendBroadcast(intentBc);
    }

    public static void scanFile(Context context, File file) {
        final Uri contentUri = Uri.fromFile(file);
        broadcastMediaScan(context, contentUri);
    }

    public static void scanFilePath(Context context, String path) {
        scanFile(context, new File(path));
    }

}
