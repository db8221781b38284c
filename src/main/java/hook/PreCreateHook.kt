package hook

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes

/**
 * Hooks of the compat fragments and dialogs: the layout they inflate, and calls just before and
 * just after the base onViewCreated.
 */
interface PreCreateHook {

    @LayoutRes
    fun getLayoutResId(): Int

    fun onPreViewCreated(view: View, savedInstanceState: Bundle?) {}

    fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {}
}
