package cn.bratetia.android.library.calligraphy3

import androidx.annotation.AttrRes

/**
 * Which view attribute names a text view's font (a path under assets/).
 */
class CalligraphyConfig private constructor(@AttrRes val fontAttrId: Int) {

    class Builder {
        private var fontAttrId = 0

        fun setFontAttrId(@AttrRes fontAttrId: Int): Builder {
            this.fontAttrId = fontAttrId
            return this
        }

        fun build(): CalligraphyConfig = CalligraphyConfig(fontAttrId)
    }
}
