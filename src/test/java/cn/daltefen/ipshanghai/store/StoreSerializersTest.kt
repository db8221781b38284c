/*
 * Checks that the app's stored protobuf messages survive a write and a read through the
 * serializers the DataStores use, and through plain protobuf encoding. Each serializer test builds
 * a message and writes it with writeTo into an in-memory byte stream. It then reads it back with
 * readFrom from a stream over those bytes, checks single fields and finally compares the whole
 * messages. writeTo and readFrom are suspend functions of the DataStore Serializer, so those tests
 * run inside runBlocking, while the middle test uses only the generated message API.
 */
package cn.daltefen.ipshanghai.store

import cn.daltefen.ipshanghai.proto3.AppUpdate
import cn.daltefen.ipshanghai.proto3.ArticleInfo
import cn.daltefen.ipshanghai.proto3.UserInfo
import cn.daltefen.ipshanghai.proto3.protoLoadConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * What the DataStores write to their files reads back field by field. (The stores themselves can't
 * run here: DataStore hashes each value, and the messages' hashCode needs AppProto's descriptor,
 * which the first commit ships empty.)
 */
class StoreSerializersTest {

    @Test
    fun loadConfigReadsBackEachFieldUnderItsOwnName() = runBlocking {
        // Every field gets a value unlike its proto default, so a field that is dropped, or read
        // under another number, fails the checks instead of passing as an empty default.
        val config = protoLoadConfig {
            personalUrl = "personal"
            privacyPolicyUrl = "privacy"
            userAgreementUrl = "agreement"
            downloadUrl = "download"
            leaveVersion = "2.1"
            isAcceptAgreement = true
            blackAndWhiteMode = 3
            androidVersion = AppUpdate.newBuilder().setVersionName("2.2").build()
        }
        val out = ByteArrayOutputStream()
        ProtoLoadConfigSerializer.writeTo(config, out)
        val read = ProtoLoadConfigSerializer.readFrom(ByteArrayInputStream(out.toByteArray()))
        // The five strings are compared as one list, so a single failure message shows all of them
        // and two fields swapped with each other are caught.
        assertEquals(listOf("personal", "privacy", "agreement", "download", "2.1"),
            listOf(read.personalUrl, read.privacyPolicyUrl, read.userAgreementUrl, read.downloadUrl, read.leaveVersion))
        assertTrue(read.isAcceptAgreement)
        assertEquals(3, read.blackAndWhiteMode)
        assertEquals("2.2", read.androidVersion.versionName)
        // Whole-message equality comes last and covers any field the checks above don't name.
        assertEquals(config, read)
    }

    @Test
    fun theShareBodyPrintsEachFieldAndAnUpdateParsesFromAPlainStream() {
        val printed = ArticleInfo.newBuilder().setPubTime("2025-06-10").setBigPicCoverUrl("big.png").build().toString()
        // Passing printed as the message shows the whole text on failure; the snake_case names are
        // the proto field names that the message's text form prints.
        assertTrue(printed, printed.contains("pub_time: \"2025-06-10\"") && printed.contains("big_pic_cover_url: \"big.png\""))
        val update = AppUpdate.newBuilder().setVersionName("2.2").setForcedUpgrade(true).build()
        assertEquals(update, AppUpdate.parseFrom(ByteArrayInputStream(update.toByteArray())))
    }

    @Test
    fun userInfoReadsBackTokenAndTypedFlags() = runBlocking {
        val user = UserInfo.newBuilder().setToken("t0k").setUserId(42).setIsOrg(1).setAuthor(true)
            .setNickName("nick").build()
        val out = ByteArrayOutputStream()
        UserBodySerializer.writeTo(user, out)
        val read = UserBodySerializer.readFrom(ByteArrayInputStream(out.toByteArray()))
        assertEquals("t0k", read.token)
        // The expected id is written as a Long to match the getter's type.
        assertEquals(42L, read.userId)
        assertEquals(1, read.isOrg)
        assertTrue(read.author)
        assertEquals(user, read)
    }
}
