/*
 * Describes one list item card, extending Body with mutable fields that all have defaults; the
 * companion builds a card that marks the end of the list.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.response.Body

/**
 * 描述:  列表项数据
 */
@Keep
class CardBody : Body() {
  var cardMode = 0
  var cardType = 0
  var shareInfo: ShareBody? = null
  var forwardType = 0
  var link: String? = ""
  var hasComment = false
  var commentCount = 0
  var hasLike = false
  var likeCount = 0
  var hasVote = false
  var openVote = false
  var editMsg: String? = null
    /**
     * This can be assigned only from inside this class.
     */
    private set
  var editMsgPhone: String? = null
    private set
  var auditStatus = 0
  var auditMessage: String? = ""
  var userInfo: UserBody? = null
  var childList: ArrayList<CardBody>? = null
  var title: String = ""
  var recommend: Boolean? = false
  var images: ImageContainerBody? = null
  var abstractInfo: String? = ""
  var publishTime: Long = 0
  var materialCount = 0
  var materialType = 0
  var materialId: Long = 0

  var adInfo: AdInfo? = null

  var authorId = 0
  var maxTitle: String? = null
  // 水印信息
  var watermark: WatermarkBody? = null

  /**
   * A val set here, so this is true on every instance.
   */
  val allowEdit: Boolean = true

  companion object {
    // 无更多数据的卡片
    fun createNoMoreBody(): CardBody {
      val cardBody = CardBody()
      // Only cardMode differs from the defaults, so readers must recognise this mode value to
      // treat the card as an end marker.
      cardBody.cardMode = 10002
      return cardBody
    }
  }
}
