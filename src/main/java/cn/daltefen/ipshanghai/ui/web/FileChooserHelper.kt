package cn.daltefen.ipshanghai.ui.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

/**
 * Lets a page's file input pick a file: [open] starts the system picker for the accepted types
 * (request code 4), [onResult] hands the chosen file, or null, to the page's callback once.
 */
class FileChooserHelper(private val activity: Activity) {

    private var callback: ValueCallback<Uri>? = null
    private var done = true

    /** acceptType: MIME types separated by semicolons, empty for any file. */
    fun open(callback: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        this.callback = callback
        done = false
        val types = acceptType.orEmpty().split(';').filter { it.isNotBlank() }
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = types.singleOrNull() ?: "*/*"
            if (types.size > 1) putExtra(Intent.EXTRA_MIME_TYPES, types.toTypedArray())
        }
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE)
    }

    fun onResult(resultCode: Int, data: Intent?) {
        if (done) return
        done = true
        callback?.onReceiveValue(if (resultCode == Activity.RESULT_OK) data?.data else null)
        callback = null
    }

    fun isDone(): Boolean = done

    companion object {
        const val REQUEST_CODE = 4
    }
}
