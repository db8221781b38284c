/*
 * Gives each DefaultLifecycleObserver callback a default body that writes the callback name at
 * debug level through Logger, tagged with the implementing class's simple name, so implementers
 * override only the callbacks they need and keep the log line by calling super first.
 */
package cn.bratetia.android.lifecycle

import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.bratetia.android.logger.Logger

/**
 * 为各生命周期方法添加注解@CallSuper并实现接口默认方法，回调时以实现类的类名为标签打印日志。
 *
 * **请注意：** 覆写时请先调用该接口方法，再调用你的代码。
 */
interface CompatLifecycleObserver : DefaultLifecycleObserver {

    @CallSuper
    override fun onCreate(owner: LifecycleOwner) {
        // javaClass is resolved on the implementing instance, so the tag names the concrete
        // observer class rather than this interface.
        Logger.tag(javaClass.simpleName)
            .debug("onCreate")
    }

    @CallSuper
    override fun onDestroy(owner: LifecycleOwner) {
        Logger.tag(javaClass.simpleName)
            .debug("onDestroy")
    }

    @CallSuper
    override fun onPause(owner: LifecycleOwner) {
        Logger.tag(javaClass.simpleName)
            .debug("onPause")
    }

    @CallSuper
    override fun onResume(owner: LifecycleOwner) {
        Logger.tag(javaClass.simpleName)
            .debug("onResume")
    }

    @CallSuper
    override fun onStart(owner: LifecycleOwner) {
        Logger.tag(javaClass.simpleName)
            .debug("onStart")
    }

    @CallSuper
    override fun onStop(owner: LifecycleOwner) {
        Logger.tag(javaClass.simpleName)
            .debug("onStop")
    }
}
