/*
 * Checks whether an ad's image is already stored locally. The RxJava mapper marks an AdInfo as
 * downloaded when the file that ImageLoadManager gives for its creative URL exists. getAdCacheFile
 * looks a URL up in the shared ad cache.
 */
package app.cache.ad;

import android.text.TextUtils;

import cn.bratetia.android.util.FileUtils;
import cn.daltefen.ipshanghai.data.AdInfo;
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoadManager;

import io.reactivex.functions.Function;

import java.io.File;

/**
 * @Desc 广告图片缓存工具
 */
public class AdImagePreloader {

    /**
     * 广告信息映射：图片已缓存时标记为已下载
     */
    public static Function<AdInfo, AdInfo> imageDownloadMapper()  {
        return (cacheAdInfo) ->{
            return markImageDownloaded(cacheAdInfo);
        };
    }


    /**
     * 查询广告图片缓存文件
     * @param url 广告图片 URL
     * @return 缓存文件，如果 url 为空则返回 null
     */
    public static File getAdCacheFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return AppCacheManager.getAdCache().getFile(url);
    }

    // ---- 私有 ----

    /**
     * 检查图片文件是否已缓存，更新 ImageDown 状态
     */
    private static AdInfo markImageDownloaded(AdInfo cacheAdInfo) throws Exception {
        // A null or empty creative becomes the empty string before the file lookup.
        String url = !TextUtils.isEmpty(cacheAdInfo.getCreative())
                ? cacheAdInfo.getCreative()
                : "";
        // This only ever sets the flag to true. A missing file leaves the previous value as it
        // was, and the same AdInfo object is returned, changed in place.
        if (FileUtils.isFileExists(ImageLoadManager.getInstance().downloadFile(url))) {
            cacheAdInfo.setImageDowned(true);
        }
        return cacheAdInfo;
    }
}
