/*
 * Forwards view creation, hidden-state changes, configuration changes and destruction to a lazily
 * created ImmersionFragmentHelper, each after the base fragment has handled it. initImmersion is
 * left empty for subclasses to override.
 */
package cn.daltefen.android.base.fragment.immersion

import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper

import cn.daltefen.android.base.fragment.BaseFragment

abstract class ImmersionFragmentFragment : BaseFragment(), ImmersionFragmentHost {

    private val helper by lazy { ImmersionFragmentHelper(this) }

    override fun initImmersion(savedInstanceState: Bundle?) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        helper.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        helper.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        helper.onHiddenChanged(hidden)
    }

    /**
     * Subclasses overriding this must call super, or the helper never receives onViewCreated.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helper.onViewCreated(view,savedInstanceState)
    }
}
