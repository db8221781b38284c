/*
 * Reads an Android asset into one string, optionally from a subfolder under the assets root. A
 * null context or any read failure yields an empty string instead of an exception.
 */
package app.ui.view

import android.content.Context
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

@Suppress("BlockingMethodInNonBlockingContext")
fun Context?.readAssetText(fileName: String, path: String? = null): String {
    var text = ""
    this?.let { context ->
        var builderJoin : String? = null
        if (!path.isNullOrBlank()) {
            builderJoin = "$path${File.separator}$fileName"
        }
        var inputStreamReader: InputStreamReader? = null
        var bufferedReader: BufferedReader? = null
        try {
            inputStreamReader = InputStreamReader(
                context.assets.open(builderJoin ?: fileName)
            )
            bufferedReader = BufferedReader(inputStreamReader)
            bufferedReader.forEachLine {
                // Line breaks are dropped, so a file holding "a\nb" yields "ab".
                text += it
            }
        } catch (e: Exception) {
            println(e)
            // Any text gathered before the failure is thrown away.
            text = ""
        } finally {
            try {
                inputStreamReader?.close()
                bufferedReader?.close()
            } finally {
                println("stream close")
            }
        }
    }
    return text
}
