package cn.daltefen.ipshanghai.proto3

import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * Proto DSL for building [cn.daltefen.ipshanghai.proto3.UserInfo]
 */
object ProtoUserInfoDsl {
  /**
   * The marker stops nested DSL blocks from writing to this builder through an implicit outer
   * receiver.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  class Dsl private constructor(
    private val builder: cn.daltefen.ipshanghai.proto3.UserInfo.Builder
  ) {
    companion object {
      @JvmSynthetic
      @PublishedApi
      internal fun create(builder: cn.daltefen.ipshanghai.proto3.UserInfo.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs after the block, so the result reflects the last write or clear of each field.
     */
    @JvmSynthetic
    @PublishedApi
    internal fun build(): cn.daltefen.ipshanghai.proto3.UserInfo = builder.build()

    /**
     * clears the value of the 'auditStatus' field
     */
    fun clearAuditStatus() {
      builder.clearAuditStatus()
    }
    /**
     * Any Int is accepted without a range check. Unset or cleared reads as 0, so 0 cannot be told
     * apart from missing.
     */
    var auditStatus: kotlin.Int
      @JvmName("getAuditStatus")
      get() = builder.getAuditStatus()
      @JvmName("setAuditStatus")
      set(value) {
        builder.setAuditStatus(value)
      }

    /**
     * clears the value of the 'hasFollow' field
     */
    fun clearHasFollow() {
      builder.clearHasFollow()
    }
    /**
     * This is an ordinary Boolean field, not a presence check like hasAndroidVersion. False and
     * never-set read the same.
     */
    var hasFollow: kotlin.Boolean
      @JvmName("getHasFollow")
      get() = builder.getHasFollow()
      @JvmName("setHasFollow")
      set(value) {
        builder.setHasFollow(value)
      }

    /**
     * clears the value of the 'newUser' field
     */
    fun clearNewUser() {
      builder.clearNewUser()
    }
    var newUser: kotlin.Boolean
      @JvmName("getNewUser")
      get() = builder.getNewUser()
      @JvmName("setNewUser")
      set(value) {
        builder.setNewUser(value)
      }

    /**
     * clears the value of the 'author' field
     */
    fun clearAuthor() {
      builder.clearAuthor()
    }
    var author: kotlin.Boolean
      @JvmName("getAuthor")
      get() = builder.getAuthor()
      @JvmName("setAuthor")
      set(value) {
        builder.setAuthor(value)
      }

    /**
     * clears the value of the 'authType' field
     */
    fun clearAuthType() {
      builder.clearAuthType()
    }
    var authType: kotlin.Int
      @JvmName("getAuthType")
      get() = builder.getAuthType()
      @JvmName("setAuthType")
      set(value) {
        builder.setAuthType(value)
      }

    /**
     * clears the value of the 'createTime' field
     */
    fun clearCreateTime() {
      builder.clearCreateTime()
    }
    var createTime: kotlin.Long
      @JvmName("getCreateTime")
      get() = builder.getCreateTime()
      @JvmName("setCreateTime")
      set(value) {
        builder.setCreateTime(value)
      }

    /**
     * clears the value of the 'disable' field
     */
    fun clearDisable() {
      builder.clearDisable()
    }
    var disable: kotlin.Boolean
      @JvmName("getDisable")
      get() = builder.getDisable()
      @JvmName("setDisable")
      set(value) {
        builder.setDisable(value)
      }

    /**
     * clears the value of the 'headImg' field
     */
    fun clearHeadImg() {
      builder.clearHeadImg()
    }
    var headImg: kotlin.String
      @JvmName("getHeadImg")
      get() = builder.getHeadImg()
      @JvmName("setHeadImg")
      set(value) {
        builder.setHeadImg(value)
      }

    /**
     * clears the value of the 'integral' field
     */
    fun clearIntegral() {
      builder.clearIntegral()
    }
    /**
     * The Double is stored as given, NaN and negatives included. A clear sets it back to 0.0.
     */
    var integral: kotlin.Double
      @JvmName("getIntegral")
      get() = builder.getIntegral()
      @JvmName("setIntegral")
      set(value) {
        builder.setIntegral(value)
      }

    /**
     * clears the value of the 'isOrg' field
     */
    fun clearIsOrg() {
      builder.clearIsOrg()
    }
    var isOrg: kotlin.Int
      @JvmName("getIsOrg")
      get() = builder.getIsOrg()
      @JvmName("setIsOrg")
      set(value) {
        builder.setIsOrg(value)
      }

    /**
     * clears the value of the 'mailBox' field
     */
    fun clearMailBox() {
      builder.clearMailBox()
    }
    var mailBox: kotlin.String
      @JvmName("getMailBox")
      get() = builder.getMailBox()
      @JvmName("setMailBox")
      set(value) {
        builder.setMailBox(value)
      }

    /**
     * clears the value of the 'mobile' field
     */
    fun clearMobile() {
      builder.clearMobile()
    }
    var mobile: kotlin.String
      @JvmName("getMobile")
      get() = builder.getMobile()
      @JvmName("setMobile")
      set(value) {
        builder.setMobile(value)
      }

    /**
     * clears the value of the 'nickName' field
     */
    fun clearNickName() {
      builder.clearNickName()
    }
    var nickName: kotlin.String
      @JvmName("getNickName")
      get() = builder.getNickName()
      @JvmName("setNickName")
      set(value) {
        builder.setNickName(value)
      }

    /**
     * clears the value of the 'profile' field
     */
    fun clearProfile() {
      builder.clearProfile()
    }
    var profile: kotlin.String
      @JvmName("getProfile")
      get() = builder.getProfile()
      @JvmName("setProfile")
      set(value) {
        builder.setProfile(value)
      }

    /**
     * clears the value of the 'realName' field
     */
    fun clearRealName() {
      builder.clearRealName()
    }
    var realName: kotlin.String
      @JvmName("getRealName")
      get() = builder.getRealName()
      @JvmName("setRealName")
      set(value) {
        builder.setRealName(value)
      }

    /**
     * clears the value of the 'remark' field
     */
    fun clearRemark() {
      builder.clearRemark()
    }
    var remark: kotlin.String
      @JvmName("getRemark")
      get() = builder.getRemark()
      @JvmName("setRemark")
      set(value) {
        builder.setRemark(value)
      }

    /**
     * clears the value of the 'token' field
     */
    fun clearToken() {
      builder.clearToken()
    }
    /**
     * The type is non-null, so Kotlin callers cannot pass null here. Use clearToken to reset the
     * field to an empty string.
     */
    var token: kotlin.String
      @JvmName("getToken")
      get() = builder.getToken()
      @JvmName("setToken")
      set(value) {
        builder.setToken(value)
      }

    /**
     * clears the value of the 'userId' field
     */
    fun clearUserId() {
      builder.clearUserId()
    }
    /**
     * Reads as 0 when unset or cleared. Through this DSL a userId of 0 looks the same as no
     * userId.
     */
    var userId: kotlin.Long
      @JvmName("getUserId")
      get() = builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        builder.setUserId(value)
      }

    /**
     * clears the value of the 'userName' field
     */
    fun clearUserName() {
      builder.clearUserName()
    }
    var userName: kotlin.String
      @JvmName("getUserName")
      get() = builder.getUserName()
      @JvmName("setUserName")
      set(value) {
        builder.setUserName(value)
      }

    /**
     * clears the value of the 'orgCode' field
     */
    fun clearOrgCode() {
      builder.clearOrgCode()
    }
    var orgCode: kotlin.String
      @JvmName("getOrgCode")
      get() = builder.getOrgCode()
      @JvmName("setOrgCode")
      set(value) {
        builder.setOrgCode(value)
      }

    /**
     * clears the value of the 'ipPlace' field
     */
    fun clearIpPlace() {
      builder.clearIpPlace()
    }
    var ipPlace: kotlin.String
      @JvmName("getIpPlace")
      get() = builder.getIpPlace()
      @JvmName("setIpPlace")
      set(value) {
        builder.setIpPlace(value)
      }

    /**
     * clears the value of the 'realIntegral' field
     */
    fun clearRealIntegral() {
      builder.clearRealIntegral()
    }
    /**
     * Kept separate from integral; writing one never changes the other.
     */
    var realIntegral: kotlin.Double
      @JvmName("getRealIntegral")
      get() = builder.getRealIntegral()
      @JvmName("setRealIntegral")
      set(value) {
        builder.setRealIntegral(value)
      }

    /**
     * clears the value of the 'contactInfo' field
     */
    fun clearContactInfo() {
      builder.clearContactInfo()
    }
    var contactInfo: kotlin.String
      @JvmName("getContactInfo")
      get() = builder.getContactInfo()
      @JvmName("setContactInfo")
      set(value) {
        builder.setContactInfo(value)
      }
  }
}
