/*
 * Serializes ArticleInfo for a DataStore file. Each save replaces the whole message, and
 * unreadable bytes are reported to DataStore as corruption.
 */
package cn.daltefen.ipshanghai.store

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import cn.daltefen.ipshanghai.proto3.ArticleInfo
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object ShareBodySerializer : Serializer<ArticleInfo> {

    /**
     * The shared empty instance is used when no data has been stored.
     */
    override val defaultValue: ArticleInfo
        get() = ArticleInfo.getDefaultInstance()

    override suspend fun writeTo(t: ArticleInfo, output: OutputStream) {
        t.writeTo(output)
    }

    override suspend fun readFrom(input: InputStream): ArticleInfo {
        try {
            return ArticleInfo.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse error lets DataStore tell damaged data apart from other read
            // failures.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

}
