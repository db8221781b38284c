package toast

import android.content.Context
import android.view.Gravity
import android.view.View

/**
 * How a toast looks and where it sits: Toaster creates the view from it and places it.
 */
interface ToastStyle<V : View> {

    fun createView(context: Context?): V

    val gravity: Int
        get() = Gravity.CENTER

    val xOffset: Int
        get() = 0

    val yOffset: Int
        get() = 0

    val horizontalMargin: Float
        get() = 0f

    val verticalMargin: Float
        get() = 0f
}
