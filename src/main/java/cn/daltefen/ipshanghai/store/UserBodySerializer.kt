/*
 * Serializes UserInfo for a DataStore file. Each save writes the whole message, and bytes that
 * fail to parse are reported to DataStore as corruption.
 */
package cn.daltefen.ipshanghai.store

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import cn.daltefen.ipshanghai.proto3.UserInfo
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object UserBodySerializer : Serializer<UserInfo> {
    /**
     * This empty message is served until the first write creates the file.
     */
    override val defaultValue: UserInfo
        get() = UserInfo.getDefaultInstance()

    override suspend fun writeTo(t: UserInfo, output: OutputStream) {
        t.writeTo(output)
    }

    override suspend fun readFrom(input: InputStream): UserInfo {
        try {
            return UserInfo.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // The cause is kept as the original protobuf exception for diagnosis.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

}
