package cn.daltefen.ipshanghai.widget.gray

import androidx.annotation.IntDef

/**
 * A gray level of the load config's black-and-white mode: 0 is off, 1 to 4 are on.
 */
@IntDef(0, 1, 2, 3, 4)
@Retention(AnnotationRetention.SOURCE)
annotation class StyleIdSource
