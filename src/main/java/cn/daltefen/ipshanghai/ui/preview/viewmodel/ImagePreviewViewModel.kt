/*
 * Saves a preview image to the gallery in the background and reports success or failure through
 * LiveData. It fetches the source into a cached file with Glide's download-only request and reads
 * just the file header to learn its MIME type. It then hands the file, name and type to the file
 * helper and releases the Glide request once it has been submitted.
 */
package cn.daltefen.ipshanghai.ui.preview.viewmodel

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.ImageLoader
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.utils.FileHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagePreviewViewModel : ViewModel() {

    /**
     * Receives true when the copy returns without throwing and false on any exception, so each
     * call posts exactly one value.
     */
    var saveResult = MutableLiveData<Boolean>()

    /**
     * 保存图片
     */
    fun saveImage(body: ImageBody) {
        viewModelScope.launch {
            val ret = withContext(Dispatchers.IO) {
                try {
                    val futureTarget = ImageLoader.with(AppUtils.app).downloadOnly().load(body.src).submit()
                    val res = try {
                    val src = futureTarget.get()
                    val ops = BitmapFactory.Options()
                    // Reads only the bounds and MIME type, so no memory is allocated for the
                    // pixels.
                    ops.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(src.absolutePath, ops)
                    Logger.log("options.outMimeType, ${ops.outMimeType}")
                    // Falls back to a wildcard image type when the header yields no type, for
                    // example when BitmapFactory does not recognise the format.
                    val mimeType = if (ops.outMimeType.isNullOrEmpty()) {
                        "image/*"
                    } else {
                        ops.outMimeType
                    }
                    // Uses the last path segment of the cached file as the gallery file name.
                    val fileName = Uri.parse(src.absolutePath).lastPathSegment
                    FileHelper.saveImageToGallery(src, fileName!!, mimeType)
                    } finally {
                    // Runs even when the copy throws, so the Glide request is freed before the
                    // outer catch posts false.
                    ImageLoader.with(AppUtils.app).clear(futureTarget)
                    }
                    saveResult.postValue(true)
                    res
                } catch (e: Exception) {
                    e.printStackTrace()
                    saveResult.postValue(false)
                    null
                }
            }
        }
    }
}
