/*
 * Creates ViewBinding instances by reflectively calling the static bind or inflate methods of
 * generated binding classes. The class comes either from a reified type parameter or from an
 * explicit Class argument.
 */
package app.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class ViewBindings2 {

    companion object {
        inline fun <reified T : ViewBinding> bindView(view: View): T {
            // Passing null as the receiver works because bind is static; a class without it throws
            // NoSuchMethodException.
            return T::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as T
        }

        fun <T : ViewBinding> bindViewByClass(view: View, clazz: Class<T>): T? {
            return clazz.getMethod("bind", View::class.java)
                .invoke(null, view) as? T?
        }

        inline fun <reified T : ViewBinding> inflateBinding(inflater: LayoutInflater): T {
            return T::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as T
        }

        fun <T : ViewBinding> inflateBindingWithParent(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean, clazz: Class<T>): T? {
            // Boolean::class.java is the primitive boolean class, which matches the generated
            // inflate(LayoutInflater, ViewGroup, boolean) signature.
            return clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, attachToParent) as? T?
        }

        fun <T : ViewBinding> inflateBindingByClass(inflater: LayoutInflater, clazz: Class<T>): T? {
            return clazz.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as? T?
        }
    }
}
