/*
 * Dialog base that wraps the view from the superclass's onCreateView in a ViewBinding of the class
 * given by getGenericClass(). It exposes that binding through binding between onCreateView and
 * onDestroyView.
 */
package cn.bratetia.android.viewbinding.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import bindings.ViewBindings
import cn.bratetia.android.compat.dialog.CompatDialog
import cn.bratetia.android.viewbinding.activity.ViewBindingHolder

/**
 * ViewBinding 封装的Dialog
 */
abstract class VBCompatDialog<T : ViewBinding> : CompatDialog(), ViewBindingHolder<T> {


    var binding: T? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null view from the superclass and a null bind result both end creation with a
        // RuntimeException carrying the class's simple name.
        val v = super.onCreateView(inflater, container, savedInstanceState)
            ?: throw RuntimeException("ViewBinding initialization failure, class name: ${javaClass.simpleName}")
        val viewBinding = ViewBindings.bindViewByClass<ViewBinding>(v, getGenericClass())
            ?: throw RuntimeException("ViewBinding initialization failure, class name: ${javaClass.simpleName}")
        binding = viewBinding as T
        return viewBinding.root
    }

    @CallSuper
    override fun onDestroyView() {
        // Dropped before the superclass tears down the view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // require throws IllegalArgumentException when onCreateView did not set a binding.
        require(binding != null) {
            "ViewBinding initialization failure, class name: ${javaClass.simpleName}"
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
