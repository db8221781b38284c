/*
 * Converts between the in-memory UserBody and the UserInfo record persisted in the Context's
 * userbody DataStore. Reads take the current stored value once and treat an empty token as no
 * logged-in user. Writes copy each field, turning nulls into 0, false, 0.0 or an empty string, and
 * a null body resets the store to an empty record. Every method wraps its DataStore call in
 * runBlocking, so the calling thread waits for the disk read or write to finish.
 */
package cn.daltefen.ipshanghai.store

import android.text.TextUtils
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.proto3.UserInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object UserBodyDataStore {

    /**
     * Proto3 getters never return null, so unset text fields come back as empty strings and
     * numbers as zero, not null.
     */
    fun getUserBody() = runBlocking {
        // first() takes a single snapshot instead of observing changes; before anything is
        // written, DataStore yields the serializer's default value.
        val userInfo = AppUtils.getApp().userBodyDataStore.data.first()
        // No stored login when the token is empty
        if (TextUtils.isEmpty(userInfo.token)) return@runBlocking null
        UserBody().also {
            it.auditStatus = userInfo.auditStatus
            it.contactInfo = userInfo.contactInfo
            it.createTime = userInfo.createTime
            it.disable = userInfo.disable
            it.headImg = userInfo.headImg
            it.integral = userInfo.integral
            it.isOrg = userInfo.isOrg
            it.mailBox = userInfo.mailBox
            it.mobile = userInfo.mobile
            it.newUser = userInfo.newUser
            it.nickName = userInfo.nickName
            it.orgCode = userInfo.orgCode
            it.profile = userInfo.profile
            it.realIntegral = userInfo.realIntegral
            it.realName = userInfo.realName
            it.remark = userInfo.remark
            it.token = userInfo.token
            it.userId = userInfo.userId
            it.userName = userInfo.userName
            it.hasFollow = userInfo.hasFollow
            it.ipPlace = userInfo.ipPlace
            it.author = userInfo.author
            it.authType = userInfo.authType
        }
    }

    /**
     * Writes the ID and token to AppSettingsDataStore before the full record; a null body stores
     * ID 0 and an empty token there and then clears the record.
     */
    fun loginUpdate(userBody: UserBody?) {
        runBlocking {
            AppSettingsDataStore.updateUserID(userBody?.userId ?: 0)
            AppSettingsDataStore.updateToken(userBody?.token ?: "")
            update(userBody)
        }
    }

    /**
     * Overwrites every stored field, so a null field in the body erases the old stored value
     * rather than keeping it.
     */
    fun update(userBody: UserBody?) {
        runBlocking {
            // updateData applies the transform atomically and suspends until the new record is
            // written.
            AppUtils.getApp().userBodyDataStore.updateData {
                if (userBody != null) {
                    it.toBuilder().setAuditStatus(userBody.auditStatus ?: 0)
                        .setContactInfo(userBody.contactInfo ?: "")
                        .setCreateTime(userBody.createTime ?: 0)
                        .setDisable(userBody.disable ?: false)
                        .setHeadImg(userBody.headImg ?: "")
                        .setIntegral(userBody.integral ?: 0.0)
                        .setIsOrg(userBody.isOrg ?: 0)
                        .setMailBox(userBody.mailBox ?: "")
                        .setMobile(userBody.mobile ?: "")
                        .setNewUser(userBody.newUser ?: false)
                        .setNickName(userBody.nickName ?: "")
                        .setOrgCode(userBody.orgCode ?: "")
                        .setProfile(userBody.profile ?: "")
                        .setRealIntegral(userBody.realIntegral ?: 0.0)
                        .setRealName(userBody.realName ?: "")
                        .setRemark(userBody.remark ?: "")
                        .setToken(userBody.token ?: "")
                        .setUserId(userBody.userId ?: 0)
                        .setUserName(userBody.userName ?: "")
                        .setHasFollow(userBody.hasFollow)
                        .setIpPlace(userBody.ipPlace ?: "")
                        .setAuthor(userBody.author)
                        .setAuthType(userBody.authType ?: 0)
                        .build()
                } else {
                    // With an empty record the token is empty, so getUserBody returns null
                    // afterwards.
                    UserInfo.newBuilder().build()
                }
            }
        }
    }

    /**
     * Changes only ipPlace and keeps the other fields, but a null body still clears the whole
     * record, as update does.
     */
    @Throws(InterruptedException::class)
    fun updateIpPlace(userBody: UserBody?) {
        runBlocking {
            AppUtils.getApp().userBodyDataStore.updateData {
                if (userBody != null) {
                    it.toBuilder()
                        .setIpPlace(userBody.ipPlace ?: "")
                        .build()
                } else {
                    UserInfo.newBuilder().build()
                }
            }
        }
    }
}
