/*
 * Activity base that builds its content view from a ViewBinding. inflateContentView inflates the
 * binding class from getGenericClass() with the activity's layoutInflater, stores it in binding
 * and returns its root. onDestroy sets binding back to null.
 */
package cn.bratetia.android.viewbinding.activity

import android.view.View
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import bindings.ViewBindings
import cn.bratetia.android.compat.activity.CompatActivity

/**
 * ViewBinding包裹的Activity
 */
abstract class VBCompatActivity<T : ViewBinding> : CompatActivity(), ViewBindingHolder<T> {

    var binding: T? = null

    override fun inflateContentView(): View {
        val v = ViewBindings.inflateBindingByClass<ViewBinding>(layoutInflater, getGenericClass())
            ?: throw IllegalArgumentException("binding create failed")
        @Suppress("UNCHECKED_CAST")
        binding = v as T
        return v.root
    }

    @CallSuper
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

}
