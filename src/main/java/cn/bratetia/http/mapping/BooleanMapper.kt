/*
 * Singleton mapper for Boolean response bodies, turning a null body into false.
 */
package cn.bratetia.http.mapping

class BooleanMapper private constructor() : IdentityMapping<Boolean>() {
    companion object {
        val instance = BooleanMapper()
    }

    override fun map(value: Boolean?): Boolean = value ?: false
}
