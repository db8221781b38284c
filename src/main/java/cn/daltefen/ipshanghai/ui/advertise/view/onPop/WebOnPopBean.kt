/*
 * Holds the string settings of a pop-up web ad; Utils turns the string codes of close_type and
 * key_event into booleans.
 */
package cn.daltefen.ipshanghai.ui.advertise.view.onPop

import android.text.TextUtils

class WebOnPopBean {
    var url: String = ""

    /**
     * 媒体类型
     */
    var media_type: String = ""

    /**
     * 关闭方式 0：无关闭图标
     */
    var close_type: String = ""

    /**
     * key事件  0：可事件展示 1：不支持事件展示
     */
    var key_event: String = ""

    /**
     * TextUtils.equals treats null as unequal to "0" and "1". isHideEvent and isShowEvent are
     * therefore not opposites: null, empty or any other code makes both false.
     */
    object Utils {
        /**
         * 关闭按钮不显示
         */
        fun isNotShowCloseIcon(closeType: String?): Boolean {
            return TextUtils.equals(closeType, "0")
        }

        /**
         * 不支持时事件展示
         */
        fun isHideEvent(keyEvent: String?): Boolean {
            return TextUtils.equals(keyEvent, "1")
        }

        /**
         * 支持事件展示
         */
        fun isShowEvent(keyEvent: String?): Boolean {
            return TextUtils.equals(keyEvent, "0")
        }


    }

}
