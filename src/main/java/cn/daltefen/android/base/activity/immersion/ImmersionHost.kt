package cn.daltefen.android.base.activity.immersion

import android.os.Bundle

/**
 * A screen that draws behind the status bar: initImmersion sets it up, applyImmersion puts it on the
 * window.
 */
interface ImmersionHost {

    fun initImmersion(savedInstanceState: Bundle?)

    fun applyImmersion()
}
