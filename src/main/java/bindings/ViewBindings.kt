package bindings

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.view.ViewBindings2

/**
 * Creates a binding from its class, through the class's static inflate or bind (ViewBindings2).
 */
@Suppress("UNCHECKED_CAST")
object ViewBindings {

    fun <T : ViewBinding> inflateBindingByClass(inflater: LayoutInflater, clazz: Class<out T>): T? =
        ViewBindings2.inflateBindingByClass(inflater, clazz as Class<T>)

    fun <T : ViewBinding> bindViewByClass(view: View, clazz: Class<out T>): T? =
        ViewBindings2.bindViewByClass(view, clazz as Class<T>)
}
