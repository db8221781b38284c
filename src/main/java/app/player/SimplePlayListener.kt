/*
 * Gives every PlayerViewListener callback a default body that only writes one fixed log line, so
 * subclasses can override just the callbacks they need. Each override is marked @CallSuper, so a
 * subclass that overrides one is expected to call super and keep the logging. The nullable view
 * argument is not read here.
 */
package app.player

import androidx.annotation.CallSuper
import cn.bratetia.android.logger.Logger
import com.bratetia.player.IPlayerView
import app.player.listener.PlayerViewListener

open class SimplePlayListener<T : IPlayerView> : PlayerViewListener<T> {

    @CallSuper
    override fun onAttach(view: T?) {
        // javaClass is resolved at runtime, so a subclass's log lines are tagged with the
        // subclass's simple name, not SimplePlayListener.
        Logger.tag(javaClass.simpleName).log("SimplePlayListener，onPlayError")
    }

    @CallSuper
    override fun onDetach(view: T?) {
        Logger.tag(javaClass.simpleName).log("SimplePlayListener，onPlayNormal")
    }

    @CallSuper
    override fun onPrepared(view: T?) {
        Logger.tag(javaClass.simpleName).log("SimplePlayListener，onPlayPause")
    }

    @CallSuper
    override fun onStart2(view: T?) {
        Logger.tag(javaClass.simpleName).log("SimplePlayListener，onPlayBuffering")
    }

    @CallSuper
    override fun onPause(view: T?) {
        Logger.tag(javaClass.simpleName).log("SimplePlayListener，onPlayReset")
    }

    @CallSuper
    override fun onResume(view: T?) {
        Logger.tag(javaClass.simpleName).log("SimplePlayListener，onPlayStart")
    }

    @CallSuper
    override fun onStop(view: T?) {
        Logger.tag(javaClass.simpleName).log("SimplePlayListener，onPlayPrepare")
    }

    @CallSuper
    override fun onRelease(view: T?) {
        Logger.tag(javaClass.simpleName).log("SimplePlayListener，onPlayCompleted")
    }

    @CallSuper
    override fun onError2(view: T?) {
        Logger.tag(javaClass.simpleName).log("SimplePlayListener，beforeStart")
    }

}
