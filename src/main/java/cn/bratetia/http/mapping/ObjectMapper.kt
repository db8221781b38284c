/*
 * Mapper that accepts any body and maps a null body to the shared nullPlaceholder object, so map
 * never returns null.
 */
package cn.bratetia.http.mapping

/**
 * 任意响应体值都是正常，都可以返回的 mapper，返回的值是源数据
 */
class ObjectMapper() : BaseMapper<Any?, Any>() {
    companion object {
        val nullPlaceholder: Any = Any()
    }

    override fun isValid(value: Any?): Boolean = true

    @Throws(Exception::class)
    override fun map(value: Any?): Any = value ?: nullPlaceholder
}
