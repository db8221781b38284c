package cn.bratetia.http.subscriber

import android.content.DialogInterface

/**
 * A subscriber that shows a dialog while its request runs; closing the dialog reaches onDismiss.
 */
interface DialogSubscribable {

    fun onDismiss(di: DialogInterface?)
}
