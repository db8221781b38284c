package cn.bratetia.android.widget.recyclerview.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import bindings.ViewBindings
import java.lang.reflect.ParameterizedType

/**
 * A view holder whose item view is bound to a view binding of type VB, showing items of type T.
 * The binding class is read from the type argument unless a subclass returns it (under any of
 * getGenericClass, bindingClass or getBindingClass). bind and bindData are the same call under two
 * names: whichever a caller uses reaches whichever a subclass overrides.
 */
abstract class ViewHolderViewBindingWrapper<VB : ViewBinding, T>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val viewBinding: VB by lazy {
        ViewBindings.bindViewByClass<VB>(itemView, getGenericClass())
            ?: throw IllegalStateException("binding failed: ${javaClass.name}")
    }

    @get:JvmName("requireBinding")
    val binding: VB
        get() = viewBinding

    private var binding2Running = false

    fun getBinding(): VB? = viewBinding

    fun view(): VB? = viewBinding

    open fun getGenericClass(): Class<VB> = bindingClass()

    open fun bindingClass(): Class<VB> = getBindingClass()

    @Suppress("UNCHECKED_CAST")
    open fun getBindingClass(): Class<VB> {
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                superType.actualTypeArguments.forEach { argument ->
                    if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                        return argument as Class<VB>
                    }
                }
            }
            type = type.superclass
        }
        throw IllegalStateException("no ViewBinding type argument on ${javaClass.name}")
    }

    /** The item last bound, null before the first bind; getItem, getData and boundItem name it too. */
    var bean: T? = null
        private set

    fun getItem(): T? = bean

    fun getData(): T? = bean

    fun boundItem(): T? = bean

    open fun bind(data: T?, position: Int) {
        bean = data
        if (binding2Running) return
        binding2Running = true
        try {
            bindData(data, position)
        } finally {
            binding2Running = false
        }
    }

    open fun bindData(data: T?, position: Int) {
        bean = data
        if (binding2Running) return
        binding2Running = true
        try {
            bind(data, position)
        } finally {
            binding2Running = false
        }
    }
}
