/*
 * Base class for lifecycle-aware controllers. When given a Lifecycle, it registers itself as an
 * observer on construction, logs start and stop events, and on destroy disposes every Rx
 * subscription collected through addDisposable.
 */
package cn.daltefen.ipshanghai.ui.controller

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.bratetia.android.logger.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseController(lifecycle: Lifecycle? = null) : LifecycleObserver {

    init {
        lifecycle?.addObserver(this)
    }

    val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    // Tracks the disposable so that it is disposed in onDestroy
    fun Disposable.addDisposable() =
        apply { disposables.add(this) }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {
        Logger.info("onStart")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStop() {
        Logger.info("onStop")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        Logger.info("onDestroy")
        // Disposing the composite also disposes anything added to it afterwards, so a controller
        // cannot track new work once destroyed.
        disposables.dispose()
    }
}
