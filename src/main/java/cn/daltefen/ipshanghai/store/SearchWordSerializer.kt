/*
 * Converts WordList to and from its stored bytes. A parse error from the message type is rethrown
 * as the corruption error DataStore expects.
 */
package cn.daltefen.ipshanghai.store

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import cn.daltefen.ipshanghai.proto3.WordList
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object SearchWordSerializer : Serializer<WordList> {
    /**
     * Used as the value while no file has been written.
     */
    override val defaultValue: WordList
        get() = WordList.getDefaultInstance()

    override suspend fun writeTo(t: WordList, output: OutputStream) {
        // Writes the bare message with no length prefix, so the whole file holds exactly one
        // message.
        t.writeTo(output)
    }

    override suspend fun readFrom(input: InputStream): WordList {
        try {
            return WordList.parseFromInputStream(input)
        } catch (exception: InvalidProtocolBufferException) {
            // The original parse error is kept as the cause.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }
}
