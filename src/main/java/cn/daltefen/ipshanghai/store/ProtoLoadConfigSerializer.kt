/*
 * Converts AppConfig to and from the bytes of its DataStore file, and turns protobuf parse
 * failures into DataStore corruption errors.
 */
package cn.daltefen.ipshanghai.store

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import cn.daltefen.ipshanghai.proto3.AppConfig
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object ProtoLoadConfigSerializer : Serializer<AppConfig> {

    /**
     * DataStore returns this empty message when the file does not exist yet.
     */
    override val defaultValue: AppConfig
        get() = AppConfig.getDefaultInstance()

    override suspend fun writeTo(t: AppConfig, output: OutputStream) {
        t.writeTo(output)
    }

    override suspend fun readFrom(input: InputStream): AppConfig {
        try {
            return AppConfig.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // DataStore treats CorruptionException as damaged data rather than as a plain I/O
            // failure.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

}
