/*
 * Parcelable folder entry holding its path, name, cover image and image list.
 */
package cn.daltefen.ipshanghai.ui.photo.module

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

/**
 * 文件夹数据
 */
@Keep
@Parcelize
class FolderModule() : Parcelable {

    var path: String? = null
    var name: String? = null
    var cover: ImageModule? = null
    /**
     * While the field is null, each read returns a new empty list, so additions to it are lost.
     */
    var images: ArrayList<ImageModule>? = null
        get() = field ?: arrayListOf()
}
