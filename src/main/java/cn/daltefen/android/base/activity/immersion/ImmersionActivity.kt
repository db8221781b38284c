/*
 * Runs the ImmersionHost setup once per onCreate, after the base activity's onCreate, calling
 * initImmersion before applyImmersion.
 */
package cn.daltefen.android.base.activity.immersion

import android.os.Bundle

import cn.daltefen.android.base.activity.BaseActivity

abstract class ImmersionActivity : BaseActivity(),ImmersionHost{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersion(savedInstanceState)
        applyImmersion()
    }
}
