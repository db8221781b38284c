package cn.bratetia.gson

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * JSON to and from objects with one shared Gson. Reading text that is empty or not JSON of the
 * class gives null.
 */
object GsonUtils {

    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun serialize(value: Any?): String = toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: JsonParseException) {
            null
        }
    }

    @JvmStatic
    fun <T> deserialize(json: String?, clazz: Class<T>): T? = fromJson(json, clazz)
}
