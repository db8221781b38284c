/*
 * Wraps an ArticleInfo.Builder in a DSL receiver so article messages can be built or edited with
 * property syntax. Each use runs create, then the caller's block, whose property reads and writes
 * forward straight to the wrapped builder, then build, which snapshots the builder into an
 * immutable ArticleInfo. Every field is a String except pubTimeLong, and none offers a has-check,
 * so an unset field reads back as its type's default. The trailing copy extension runs the same
 * steps on a builder seeded from an existing message.
 */
package cn.daltefen.ipshanghai.proto3

import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * Proto DSL for building [cn.daltefen.ipshanghai.proto3.ArticleInfo]
 */
object ProtoShareBodyDsl {
  /**
   * Opting in allows protobuf API reserved for generated proto code, and the DSL marker stops
   * outer receivers from leaking into nested blocks.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  class Dsl private constructor(
    private val builder: cn.daltefen.ipshanghai.proto3.ArticleInfo.Builder
  ) {
    companion object {
      /**
       * Published so the inline protoShareBody and copy can construct a Dsl despite the private
       * constructor.
       */
      @JvmSynthetic
      @PublishedApi
      internal fun create(builder: cn.daltefen.ipshanghai.proto3.ArticleInfo.Builder): Dsl = Dsl(builder)
    }

    /**
     * The result is immutable, so later edits to the builder do not reach it.
     */
    @JvmSynthetic
    @PublishedApi
    internal fun build(): cn.daltefen.ipshanghai.proto3.ArticleInfo = builder.build()

    /**
     * clears the value of the 'title' field
     */
    fun clearTitle() {
      // Resets title to its default, which reads the same as never having set it.
      builder.clearTitle()
    }
    var title: kotlin.String
      @JvmName("getTitle")
      get() = builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        builder.setTitle(value)
      }

    /**
     * clears the value of the 'pubTime' field
     */
    fun clearPubTime() {
      builder.clearPubTime()
    }
    /**
     * Kept separately from pubTimeLong: assigning one never updates the other, so code that needs
     * both to agree must set both.
     */
    var pubTime: kotlin.String
      @JvmName("getPubTime")
      get() = builder.getPubTime()
      @JvmName("setPubTime")
      set(value) {
        builder.setPubTime(value)
      }

    /**
     * clears the value of the 'pubTimeLong' field
     */
    fun clearPubTimeLong() {
      builder.clearPubTimeLong()
    }
    /**
     * Being a Long, it holds values past Int.MAX_VALUE (2147483647), such as 3000000000, without
     * truncation.
     */
    var pubTimeLong: kotlin.Long
      @JvmName("getPubTimeLong")
      get() = builder.getPubTimeLong()
      @JvmName("setPubTimeLong")
      set(value) {
        builder.setPubTimeLong(value)
      }

    /**
     * clears the value of the 'authorHeadImg' field
     */
    fun clearAuthorHeadImg() {
      builder.clearAuthorHeadImg()
    }
    var authorHeadImg: kotlin.String
      @JvmName("getAuthorHeadImg")
      get() = builder.getAuthorHeadImg()
      @JvmName("setAuthorHeadImg")
      set(value) {
        builder.setAuthorHeadImg(value)
      }

    /**
     * clears the value of the 'authorName' field
     */
    fun clearAuthorName() {
      builder.clearAuthorName()
    }
    var authorName: kotlin.String
      @JvmName("getAuthorName")
      get() = builder.getAuthorName()
      @JvmName("setAuthorName")
      set(value) {
        builder.setAuthorName(value)
      }

    /**
     * clears the value of the 'channelName' field
     */
    fun clearChannelName() {
      builder.clearChannelName()
    }
    var channelName: kotlin.String
      @JvmName("getChannelName")
      get() = builder.getChannelName()
      @JvmName("setChannelName")
      set(value) {
        builder.setChannelName(value)
      }

    /**
     * clears the value of the 'abstractInfo' field
     */
    fun clearAbstractInfo() {
      builder.clearAbstractInfo()
    }
    var abstractInfo: kotlin.String
      @JvmName("getAbstractInfo")
      get() = builder.getAbstractInfo()
      @JvmName("setAbstractInfo")
      set(value) {
        builder.setAbstractInfo(value)
      }

    /**
     * clears the value of the 'sharePic' field
     */
    fun clearSharePic() {
      builder.clearSharePic()
    }
    var sharePic: kotlin.String
      @JvmName("getSharePic")
      get() = builder.getSharePic()
      @JvmName("setSharePic")
      set(value) {
        builder.setSharePic(value)
      }

    /**
     * clears the value of the 'shareUrl' field
     */
    fun clearShareUrl() {
      builder.clearShareUrl()
    }
    var shareUrl: kotlin.String
      @JvmName("getShareUrl")
      get() = builder.getShareUrl()
      @JvmName("setShareUrl")
      set(value) {
        builder.setShareUrl(value)
      }

    /**
     * clears the value of the 'qrCodeShareUrl' field
     */
    fun clearQrCodeShareUrl() {
      builder.clearQrCodeShareUrl()
    }
    /**
     * shareUrl and qrCodeShareUrl are distinct fields, and nothing here falls back from one to the
     * other.
     */
    var qrCodeShareUrl: kotlin.String
      @JvmName("getQrCodeShareUrl")
      get() = builder.getQrCodeShareUrl()
      @JvmName("setQrCodeShareUrl")
      set(value) {
        builder.setQrCodeShareUrl(value)
      }

    /**
     * clears the value of the 'customCoverUrl' field
     */
    fun clearCustomCoverUrl() {
      builder.clearCustomCoverUrl()
    }
    /**
     * The three cover URLs (custom, big picture, watermark) are independent fields with no
     * fallback between them in this class.
     */
    var customCoverUrl: kotlin.String
      @JvmName("getCustomCoverUrl")
      get() = builder.getCustomCoverUrl()
      @JvmName("setCustomCoverUrl")
      set(value) {
        builder.setCustomCoverUrl(value)
      }

    /**
     * clears the value of the 'bigPicCoverUrl' field
     */
    fun clearBigPicCoverUrl() {
      builder.clearBigPicCoverUrl()
    }
    var bigPicCoverUrl: kotlin.String
      @JvmName("getBigPicCoverUrl")
      get() = builder.getBigPicCoverUrl()
      @JvmName("setBigPicCoverUrl")
      set(value) {
        builder.setBigPicCoverUrl(value)
      }

    /**
     * clears the value of the 'watermarkCoverUrl' field
     */
    fun clearWatermarkCoverUrl() {
      builder.clearWatermarkCoverUrl()
    }
    var watermarkCoverUrl: kotlin.String
      @JvmName("getWatermarkCoverUrl")
      get() = builder.getWatermarkCoverUrl()
      @JvmName("setWatermarkCoverUrl")
      set(value) {
        builder.setWatermarkCoverUrl(value)
      }
  }
}
/**
 * Copies the receiver through toBuilder so unchanged fields carry over. For example, article.copy
 * { title = "New" } returns a new ArticleInfo that differs only in title, while article stays as
 * it was.
 */
@JvmSynthetic
inline fun cn.daltefen.ipshanghai.proto3.ArticleInfo.copy(block: cn.daltefen.ipshanghai.proto3.ProtoShareBodyDsl.Dsl.() -> kotlin.Unit): cn.daltefen.ipshanghai.proto3.ArticleInfo =
  cn.daltefen.ipshanghai.proto3.ProtoShareBodyDsl.Dsl.create(this.toBuilder()).apply { block() }.build()
