/*
 * Swipe-capable activity base that inflates a ViewBinding the same way as VBCompatActivity, but
 * places the binding's root inside getRootContainer() and returns that container as the content
 * view.
 */
package cn.bratetia.android.viewbinding.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import bindings.ViewBindings
import cn.bratetia.android.compat.activity.SwipeCompatActivity

/**
 * ViewBinding包裹的SwipeCompatActivity
 */
abstract class VBSwipeCompatActivity<T : ViewBinding> : SwipeCompatActivity(),
    ViewBindingHolder<T> {


    /**
     * 用户可以通过该属性处理特殊动作
     */
    @get:JvmName("bindingValue") @set:JvmName("setBindingValue")
    var binding: T? = null
    override fun inflateContentView(): View {
        val v =
            ViewBindings.inflateBindingByClass<ViewBinding>(layoutInflater, getGenericClass())
                ?: throw IllegalArgumentException("binding create failed")
        @Suppress("UNCHECKED_CAST")
        binding = v as T
        // The container, not the binding root, becomes the content view, so binding.root sits one
        // level below it.
        getRootContainer().addView(v.root)
        return getRootContainer()
    }


    fun getBinding(): T? {
        return binding
    }

    val binding2: T? get() = binding

    fun setBinding(binding: T?) {
        this.binding = binding
    }


}
