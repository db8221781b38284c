/*
 * Gathers the settings loaded at app start: AI image key, Android version info, the boot ad URL,
 * agreement, privacy and personal-data links, the share download link and the daily sign-in info.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class LoadConfigBody : Body() {
    var aiGcKey: String? = null // AI图组件key
    var androidVersion: AndroidVersionBody? = null
    var bootAdUrl: String? = "" //开启页广告图接口
    var userAgreementUrl: String? = "" //app用户协议地址
    var privacyPolicyUrl: String? = "" //app隐私政策地址
    var personalUrl: String? = "" //个人信息收集清单地址
    var appShareDownloadLink: String? = "" //分享中的app下载地址
    var dailySignInfo: DailySignInfoBody? = null // app 首页每日签到信息
    /**
     * Defaults to 0, which leaves black-and-white mode to the system.
     */
    var blackAndWhiteMode: Int =
        0 // 黑白模式 0：由系统控制，1：强制启动，2：强制关闭，3：仅纪念日生效（用于登录、我的、我的-设置页纪念日灰色）
}
