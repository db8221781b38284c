package cn.daltefen.android.base.fragment.immersion

import android.os.Bundle

/**
 * A fragment that sets up the status bar of its screen while it is the one shown.
 */
interface ImmersionFragmentHost {

    fun initImmersion(savedInstanceState: Bundle?)
}
