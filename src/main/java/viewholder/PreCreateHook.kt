package viewholder

import android.view.View
import androidx.annotation.DrawableRes

/**
 * A title bar row: a thumbnail, a title and an action icon.
 */
interface PreCreateHook {

    fun setTitle(title: String)

    fun setActionHidden(hidden: Boolean)

    fun setThumbnailClickListener(listener: View.OnClickListener)

    fun setActionClickListener(listener: View.OnClickListener)

    fun setThumbnailRes(@DrawableRes resId: Int)

    fun setActionIconRes(@DrawableRes resId: Int)
}
