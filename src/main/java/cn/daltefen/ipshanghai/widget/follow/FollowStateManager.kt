/*
 * Keeps one shared record of follow and unfollow results and fans each change out to weakly held
 * listeners and to an EventBus RefreshFollowEvent. follow and unfollow send the request through
 * FollowController. Only the success callback records the new state, notifies others and shows a
 * toast; a failure only shows the error message. followChanges holds (userId, followType,
 * hasFollow) triples. getFollowState lets views prefer a recorded result over the hasFollow value
 * they were given.
 */
package cn.daltefen.ipshanghai.widget.follow

import cn.bratetia.android.toast.Toaster
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.event.RefreshFollowEvent
import cn.daltefen.ipshanghai.ui.work.controller.FollowController
import cn.daltefen.ipshanghai.utils.ToastUtils
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class FollowStateManager {

    companion object {
        /**
         * STATE_UNKNOWN is used only as the starting value inside getFollowState, which falls back
         * to hasFollow, so that method never returns it.
         */
        const val STATE_UNKNOWN = -1
        const val STATE_FOLLOWED = 1
        const val STATE_NOT_FOLLOWED = 2

        /**
         * A synchronized lazy builds exactly one instance, even if getInstance is first called
         * from several threads.
         */
        private val sharedInstance: FollowStateManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FollowStateManager()
        }

        fun getInstance(): FollowStateManager {
            return sharedInstance
        }
    }

    // 使用弱引用存储监听器，避免内存泄漏
    private val listeners = mutableListOf<WeakReference<FollowStateListener>>()

    // 用于记录状态变化的关和状态
    private val followChanges = mutableListOf<Triple<Long, Int, Boolean>>()

    private val controller: FollowController by lazy {
        FollowController()
    }

    // 关注用户
    fun follow(userId: Long, followType: Int) {
        controller.follow(userId, followType, {
            notifyListeners(userId, followType, true)
            ToastUtils.showStringRes(R.string.v0)
        }, { throwable, _ ->
            val message = throwable?.message ?: AppUtils.getApp().getString(R.string.u0)
            Toaster.show(message)
        })
    }

    // 取消关注用户
    fun unfollow(userId: Long, followType: Int) {
        controller.unfollow(userId, followType, {
            notifyListeners(userId, followType, false)
            ToastUtils.showStringRes(R.string.K3)
        }, {
            val message = it?.message ?: AppUtils.getApp().getString(R.string.J3)
            Toaster.show(message)
        })
    }

    // 获取关注状态
    fun getFollowState(userId: Long, followType: Int, hasFollow: Boolean): Int {
        var result = STATE_UNKNOWN
        // recordFollowState keeps at most one entry for each (userId, followType), so the first
        // match is the only one. For example, after follow(5, 0) succeeds, getFollowState(5, 0,
        // false) returns STATE_FOLLOWED.
        for (repost in followChanges) {
            if (repost.first == userId && repost.second == followType) {
                result = if (repost.third) {
                    STATE_FOLLOWED
                } else {
                    STATE_NOT_FOLLOWED
                }
                break
            }
        }

        if (result == STATE_UNKNOWN) {
            result = if (hasFollow) STATE_FOLLOWED else STATE_NOT_FOLLOWED
        }

        return result
    }

    // 添加监听器
    fun addListener(listener: FollowStateListener) {
        // Adding the same listener twice stores it twice, so it is notified twice; removeListener
        // drops every copy.
        listeners.add(WeakReference(listener))
    }

    // 移除监听器
    fun removeListener(listener: FollowStateListener) {
        val iterator = listeners.listIterator()
        while (iterator.hasNext()) {
            val weakRef = iterator.next()
            // Entries whose referent has been collected are pruned in the same pass.
            if (weakRef.get() == null || weakRef.get() == listener) {
                iterator.remove()
            }
        }
    }

    // 清空状态记录
    fun clearStates() {
        // Once the list is cleared, getFollowState returns whatever hasFollow the caller passes
        // in.
        followChanges.clear()
    }

    // 记录状态变化
    private fun recordFollowState(userId: Long, followType: Int, hasFollow: Boolean) {
        // The older entry for the pair is removed first, so each pair keeps a single entry and the
        // newest one sits at the end of the list.
        val iterator = followChanges.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.first == userId && next.second == followType) {
                iterator.remove()
                break
            }
        }
        // 添加新的状态
        followChanges.add(Triple(userId, followType, hasFollow))
    }

    // 通知监听器状态变化
    private fun notifyListeners(userId: Long, followType: Int, hasFollow: Boolean) {
        // 记录状态变化
        recordFollowState(userId, followType, hasFollow)

        // The state is recorded before the event is posted and before listeners run, so
        // getFollowState already reflects the change when they react.
        EventBus.getDefault().post(RefreshFollowEvent())

        for (weakRef in listeners) {
            val listener = weakRef.get()
            // Listeners that have been collected are skipped here but stay in the list until
            // removeListener runs.
            listener?.onFollowStateChanged(userId, followType, hasFollow)
        }
    }
}
