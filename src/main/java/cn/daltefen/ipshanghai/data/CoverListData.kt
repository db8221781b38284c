/*
 * Pairs a list of bitmaps with an integer layout id.
 */
package cn.daltefen.ipshanghai.data

import android.graphics.Bitmap
import java.util.ArrayList

data class CoverListData(val datas: ArrayList<Bitmap>, val layoutId: Int)
