/*
 * Keeps a height limit and a weakly held fragment; wrapView returns the view unchanged unless the
 * limit is positive, and then returns a MaxHeightFrameLayout holding it.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

class MaxHeightDelegate(fragment: Fragment?) {
    /**
     * The default is -1, and zero or any negative value leaves wrapView returning the view
     * unwrapped.
     */
    private var maxHeight = -1
    private var fragmentRef = WeakReference(fragment)

    fun getFragment(): Fragment? = fragmentRef.get()

    fun getMaxHeight(): Int = maxHeight

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }

    fun wrapView(view: View?, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (view?.context == null) return view
        return if (maxHeight > 0) {
            val result = MaxHeightFrameLayout(view.context)
            result.addView(view)
            result.setMaxHeight(maxHeight)
            result
        } else view
    }
}
