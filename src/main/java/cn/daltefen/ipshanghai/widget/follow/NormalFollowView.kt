/*
 * A clickable follow button for one user. Setting userBody loads the user id, the follow type and
 * the given hasFollow value, then applies any state recorded by FollowStateManager before showing
 * the label. A click passes through PendingLoginHelper's login gate and then asks the manager to
 * follow or unfollow, depending on hasFollow. The label changes only when the manager reports
 * success through onFollowStateChanged. The view listens only while attached, and it re-reads the
 * recorded state on attach so that a change made from another view shows up.
 */
package cn.daltefen.ipshanghai.widget.follow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.bratetia.android.logger.Logger
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.databinding.LayoutNormalFollowBinding
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper

class NormalFollowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), View.OnClickListener, FollowStateListener {
    private val binding = LayoutNormalFollowBinding.inflate(LayoutInflater.from(context), this)
    /**
     * An id of 0 means no user is bound, and onFollowClick ignores clicks in that case.
     */
    private var userId: Long = 0
    private var hasFollow: Boolean = false
    private var followType = 0

    var userBody: UserBody? = null
        set(value) {
            field = value
            value?.run {
                setData(this)
            }
        }

    init {
        setOnClickListener(this)
    }

    private fun updateFollowState(hasFollow: Boolean) {
        this.hasFollow = hasFollow
        // Writes the new value back into the bound model, so rebinding the same UserBody shows the
        // updated state.
        userBody?.hasFollow = hasFollow
        // The selected flag lets selector resources style the followed and unfollowed looks
        // differently.
        binding.followText.isSelected = hasFollow
        context.getString(if (hasFollow) R.string.w0 else R.string.t0).let {
            binding.followText.text = it
        }
    }

    private fun onFollowClick(v: View?) {
        if (userId == 0L) return
        // The follow request runs only once the login helper reports the user as logged in.
        PendingLoginHelper.getInstanceLazy().runWhenLoggedIn {
            requestFollowChange()
        }
    }

    private fun requestFollowChange() {
        if (hasFollow) {
            FollowStateManager.getInstance().unfollow(userId, followType)
        } else {
            FollowStateManager.getInstance().follow(userId, followType)
        }
    }

    private fun setData(userBody: UserBody) {
        // The current user's own entry hides the button and returns before any fields are loaded.
        if (AppSettingsDataStore.isCurrentUser(userBody.userId ?: 0)) {
            this.visibility = GONE
            return
        } else {
            this.visibility = VISIBLE
        }
        userId = userBody.userId ?: 0
        // isOrg is used as the follow type, and null maps to 0.
        followType = userBody.isOrg ?: 0
        hasFollow = userBody.hasFollow

        val state = FollowStateManager.getInstance()
            .getFollowState(userId, followType, hasFollow)
        // For example, if the server sent hasFollow false but the user was followed earlier in
        // this session, the state is STATE_FOLLOWED and the label switches to followed.
        if (state != FollowStateManager.STATE_UNKNOWN) {
            hasFollow = state == FollowStateManager.STATE_FOLLOWED
        }
        Logger.log("setData , state:${state}")
        updateFollowState(hasFollow)
    }

    override fun onFollowStateChanged(id: Long, followType: Int, change: Boolean) {
        // Callbacks for other users, or for the same id with a different follow type, are ignored.
        if (id != this.userId || this.followType != followType) return
        updateFollowState(change)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        FollowStateManager.getInstance().addListener(this)

        // Picks up any change recorded while the view was detached, such as one made from another
        // screen.
        FollowStateManager.getInstance()
            .getFollowState(userId, followType, hasFollow)
            .takeIf {
                it != FollowStateManager.STATE_UNKNOWN
            }
            ?.also {
                hasFollow = it == FollowStateManager.STATE_FOLLOWED
                updateFollowState(hasFollow)
            }
    }

    override fun onClick(v: View?) {
        onFollowClick(v)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach stops the manager from calling into this view after it has left
        // the window.
        FollowStateManager.getInstance().removeListener(this)
    }
}
