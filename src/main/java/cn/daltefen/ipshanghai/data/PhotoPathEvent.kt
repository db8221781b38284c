/*
 * Wraps one picked ImageItem as an immutable event value with data-class equality.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem

@Keep
data class PhotoPathEvent(val imageInfo: ImageItem)
