/*
 * Caches one ShareBody in the app-wide ArticleInfo DataStore, copying each field across in both
 * directions. Both methods block the calling thread with runBlocking until the DataStore read or
 * write completes. A record with an empty shareUrl counts as absent, so putting null, which writes
 * an empty ArticleInfo, makes the next get return null.
 */
package cn.daltefen.ipshanghai.store

import android.text.TextUtils
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.proto3.ArticleInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object ShareBodyDataStore {

    /**
     * 获取数据
     */
    fun getShareBody(): ShareBody? {
        return runBlocking {
            // first() reads the current snapshot once and stops collecting, so later writes are
            // not seen by this call.
            val data = AppUtils.app.shareBodyDataStore.data.first()
            // A null or empty shareUrl means nothing is cached, even if other fields hold values.
            if (TextUtils.isEmpty(data.shareUrl)) {
                return@runBlocking null
            }
            return@runBlocking ShareBody().apply {
                this.abstractInfo = data.abstractInfo
                this.pubTime = data.pubTime
                this.pubTimeLong = data.pubTimeLong
                this.qrCodeShareUrl = data.qrCodeShareUrl
                this.sharePic = data.sharePic
                this.shareUrl = data.shareUrl
                this.title = data.title
                this.authorHeadImg = data.authorHeadImg
                this.authorName = data.authorName
                this.bigPicCoverUrl = data.bigPicCoverUrl
                this.channelName = data.channelName
                this.watermarkCoverUrl = data.watermarkCoverUrl
                this.customCoverUrl = data.customCoverUrl
            }
        }
    }

    /**
     * 存储数据
     * @param body
     */
    fun putShareBody(body: ShareBody?) {
        runBlocking {
            AppUtils.app.shareBodyDataStore.updateData {
                // A non-null body overwrites every field, mapping nulls to empty strings or 0
                // because proto setters reject null; a null body replaces the whole record with
                // the default instance.
                body?.let { bean ->
                    it.toBuilder()
                        .setAbstractInfo(bean.abstractInfo.orEmpty())
                        .setPubTime(bean.pubTime.orEmpty())
                        .setPubTimeLong(bean.pubTimeLong ?: 0)
                        .setQrCodeShareUrl(bean.qrCodeShareUrl.orEmpty())
                        .setSharePic(bean.sharePic.orEmpty())
                        .setShareUrl(bean.shareUrl.orEmpty())
                        .setTitle(bean.title.orEmpty())
                        .setAuthorHeadImg(bean.authorHeadImg.orEmpty())
                        .setAuthorName(bean.authorName.orEmpty())
                        .setBigPicCoverUrl(bean.bigPicCoverUrl.orEmpty())
                        .setChannelName(bean.channelName.orEmpty())
                        .setWatermarkCoverUrl(bean.watermarkCoverUrl.orEmpty())
                        .setCustomCoverUrl(bean.customCoverUrl.orEmpty())
                        .build()
                } ?: ArticleInfo.newBuilder().build()
            }
        }
    }
}
