package cn.bratetia.android.debug

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * What the debug stack view's dialog and long press do; all answers come from the app.
 */
interface DebugListener {

    /** Label of the dialog's negative button; blank keeps the default label. */
    fun getNegativeLabel(view: StackView, context: Context): String?

    fun onSwitchEnvironment(view: StackView, activity: AppCompatActivity)

    fun getToken(view: StackView, activity: AppCompatActivity): String?

    fun onStackLongClick(view: StackView, activity: AppCompatActivity)
}
