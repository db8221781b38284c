package cn.bratetia.http.subscriber

import android.app.Dialog

/**
 * Makes the progress dialog a ProgressDialogSubscriber shows while its request runs.
 */
fun interface ProgressDialogProvider {

    fun createDialog(): Dialog
}
