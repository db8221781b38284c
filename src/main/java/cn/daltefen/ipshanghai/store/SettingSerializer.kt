/*
 * Serializes LoginInfo for its DataStore file. Writes go straight to the stream, and reads map
 * protobuf parse errors to DataStore corruption errors.
 */
package cn.daltefen.ipshanghai.store

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import cn.daltefen.ipshanghai.proto3.LoginInfo
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object SettingSerializer : Serializer<LoginInfo> {

    /**
     * Before the first write, readers see this default message with every field unset.
     */
    override val defaultValue: LoginInfo
        get() = LoginInfo.getDefaultInstance()

    override suspend fun writeTo(t: LoginInfo, output: OutputStream) {
        t.writeTo(output)
    }

    override suspend fun readFrom(input: InputStream): LoginInfo {
        try {
            // Parses until the end of the stream, which matches the undelimited writeTo.
            return LoginInfo.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

}
