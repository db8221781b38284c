package cn.bratetia.android.viewbinding.activity

import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A screen built on a view binding of type T. By default the binding class is read from the
 * type argument the subclass gives; a subclass may return it itself.
 */
interface ViewBindingHolder<T : ViewBinding> {

    @Suppress("UNCHECKED_CAST")
    fun getGenericClass(): Class<T> {
        var type: Class<*>? = javaClass
        while (type != null) {
            (listOf(type.genericSuperclass) + type.genericInterfaces).forEach { superType ->
                if (superType is ParameterizedType) {
                    superType.actualTypeArguments.forEach { argument ->
                        if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                            return argument as Class<T>
                        }
                    }
                }
            }
            type = type.superclass
        }
        throw IllegalStateException("no ViewBinding type argument on ${javaClass.name}")
    }
}
