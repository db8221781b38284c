/*
 * Singleton mapper for JSONObject bodies, created lazily under synchronization, where a null body
 * maps to emptyJson.
 */
package cn.bratetia.http.mapping

import org.json.JSONObject

class JsonObjectMapper private constructor() : IdentityMapping<JSONObject>() {
    companion object {
        /**
         * The same object is returned for every null body, so mutating it affects later results.
         */
        val emptyJson: JSONObject = JSONObject()

        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { JsonObjectMapper() }

        val instance: JsonObjectMapper
            get() = lazyInstance.value
    }

    override fun map(jsonObject: JSONObject?): JSONObject = jsonObject ?: emptyJson
}
