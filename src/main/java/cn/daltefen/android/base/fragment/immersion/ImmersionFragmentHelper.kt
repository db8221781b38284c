package cn.daltefen.android.base.fragment.immersion

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Calls the host's initImmersion whenever its fragment comes into view: when its view is created,
 * when it is shown again after being hidden, and after a configuration change while shown.
 */
class ImmersionFragmentHelper<T>(private var fragment: T?) where T : Fragment, T : ImmersionFragmentHost {

    private fun isShown(): Boolean = fragment?.let { it.isAdded && !it.isHidden } ?: false

    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isShown()) fragment?.initImmersion(savedInstanceState)
    }

    fun onHiddenChanged(hidden: Boolean) {
        if (!hidden && isShown()) fragment?.initImmersion(null)
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        if (isShown()) fragment?.initImmersion(null)
    }

    fun onDestroy() {
        fragment = null
    }
}
