/*
 * Optionally wraps a content view in a MaxHeightFrameLayout to cap its height. It holds its
 * fragment only through a WeakReference, so the wrapper does not keep the fragment alive.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

class MaxHeightWrapper(fragment: Fragment?) {

    val fragment: Fragment? get() = fragmentRef.get()

    private val fragmentRef = WeakReference(fragment)

    /**
     * Values of zero or less, including the default -1, turn capping off.
     */
    var maxHeight: Int = -1

    fun wrapView(contentView: View?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null view has no context, so the null is returned without wrapping.
        val context = contentView?.context ?: return contentView
        // For example, maxHeight 600 wraps the view with a 600 cap, while maxHeight 0 returns
        // contentView unchanged.
        return if (maxHeight > 0) MaxHeightFrameLayout(context).also {
            it.addView(contentView)
            it.setMaxHeight(maxHeight)
        } else contentView
    }
}
