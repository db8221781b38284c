/*
 * Wraps a subclass's content in a shared shell whose binding provides a close button and a
 * container. The content is taken from a view binding of the class given by getBindingClass() or,
 * when that binding is null, from the layout resource getContentLayoutResId(). onSaveState moves
 * the close button below the status bar and wires it to finish. It then runs initViews, content
 * inflation and initContent in that order, so initContent sees the content already attached.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.ActivityLoginBackgroundComponentsBinding
import com.gyf.immersionbar.ImmersionBar
import app.ui.view.ViewBindings2

abstract class MineSwipeCompatActivity<T : ViewBinding> :
    VBSwipeCompatActivity<ActivityLoginBackgroundComponentsBinding>() {

    var contentBinding: T? = null

    abstract fun getContentLayoutResId(): Int
    abstract fun initViews()
    abstract fun initContent(savedInstanceState: Bundle?)
    abstract fun getBindingClass(): Class<T>

    final override fun getLayoutResId(): Int = R.layout.r

    final override fun onSaveState(savedInstanceState: Bundle?) {
        binding?.let {
            val params = it.closeButton.layoutParams as ConstraintLayout.LayoutParams
            // The top margin equals the status bar height, so the close button sits just below the
            // status bar.
            params.topMargin = ImmersionBar.getStatusBarHeight(this)
            it.closeButton.layoutParams = params

            it.closeButton.setOnClickListener { finish() }

            // contentBinding must be set before inflateContent, which adds its root when it is
            // non-null and otherwise inflates getContentLayoutResId().
            contentBinding = ViewBindings2.inflateBindingByClass(layoutInflater, getBindingClass())

            initViews()
            inflateContent()
            initContent(savedInstanceState)
        }
    }

    private fun inflateContent() {
        binding?.let {
            when (contentBinding) {
                null -> {
                    // Inflating with a null root drops the layout root's own layout params, so the
                    // container's defaults apply.
                    it.loginContainer.addView(
                        LayoutInflater.from(this).inflate(getContentLayoutResId(), null)
                    )
                }
                else -> {
                    it.loginContainer.addView(contentBinding?.root)
                }
            }
        } ?: findViewById<FrameLayout>(R.id.l6).addView(
            LayoutInflater.from(this).inflate(getContentLayoutResId(), null)
        )
    }

    final override fun getGenericClass(): Class<ActivityLoginBackgroundComponentsBinding> =
        ActivityLoginBackgroundComponentsBinding::class.java

}
