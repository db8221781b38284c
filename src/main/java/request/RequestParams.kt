package request

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The body of an API call: the named values, in the order given, sent as one JSON object.
 */
class RequestParams private constructor() {

    open class Builder {
        private val values = LinkedHashMap<String, Any?>()

        /** A later value under the same name replaces the earlier one. */
        fun put(name: String, value: Any?): Builder {
            values[name] = value
            return this
        }

        fun add(name: String, value: Any?): Builder = put(name, value)

        fun param(name: String, value: Any?): Builder = put(name, value)

        fun build(): RequestBody = gson.toJson(values).toRequestBody(JSON)
    }

    companion object {
        private val gson = Gson()
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
