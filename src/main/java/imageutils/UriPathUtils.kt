package imageutils

import android.content.Context
import android.net.Uri
import uri.UriUtils

/** File paths of Uris (uri.UriUtils). */
object UriPathUtils {
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? = UriUtils.getPath(context, uri)
}
