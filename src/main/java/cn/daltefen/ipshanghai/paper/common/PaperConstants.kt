package cn.daltefen.ipshanghai.paper.common

/**
 * All codes are strings, so compare them with string equality, not as numbers. Several groups
 * reuse the same values, e.g. AD_TYPE_ON and ADVERTISING_ON are both "1".
 */
class PaperConstants {

    companion object {
        const val ADVERTISING_OFF = "0"
        const val ADVERTISING_ON = "1"

        const val SPLASH_OFF = "0" //关
        const val SPLASH_ON = "1" //开
        const val SPLASH_TYPE_IMAGE = "2" //图片
        const val SPLASH_TYPE_VIDEO = "3" //视频

        const val ADVERTISING_WELCOME_TYPE = "advertising_welcome_type" //开屏广告
        const val ADVERTISING_PAPER_STORY = "advertising_paper_story" //信息流广告

        const val AD_TYPE_OFF = "0" //关
        const val AD_TYPE_ON = "1" //开

        const val AD_POSITION_NONE = "0" //未知位置
        const val AD_POSITION_ONE = "1" //第一位
        const val AD_POSITION_TWO = "2" //第二位

        /**
         * The L makes the product a Long: 100 × 1024 × 1024 = 104,857,600 bytes.
         */
        const val MAX_CACHE_SIZE = 100L * 1024 * 1024 //缓存最大值

        const val ITEM_TYPE_0 = "0" //顶部新闻条
        const val ITEM_TYPE_1 = "1" //焦点图
        const val ITEM_TYPE_2 = "2" //卡片组
        const val ITEM_TYPE_3 = "3" //小标题组
        const val ITEM_TYPE_4 = "4" //入口

        const val CARD_TYPE_0 = "0" //无图
        const val CARD_TYPE_1 = "1" //左图
        const val CARD_TYPE_2 = "2" //右图
        const val CARD_TYPE_3 = "3" //多图
        const val CARD_TYPE_4 = "4" //三视频
        const val CARD_TYPE_5 = "5" //轮播图
        const val CARD_TYPE_6 = "6" //固定单图
        const val CARD_TYPE_7 = "7" //固定三图

        /**
         * ConstraintLayout ratio form with height following width, e.g. a 600-wide view gets 338
         * high.
         */
        const val IMAGE_RATIO_WIDE = "h,600:338" //焦点图
        const val IMAGE_RATIO_MEDIUM = "h,600:250" //卡片
        const val IMAGE_RATIO_LARGE = "h,690:388" //小标题组
        const val IMAGE_WIDTH = "690"

        const val STATE_0 = "0" //未读
        const val STATE_1 = "1" //重磅
        const val STATE_2 = "2" //采访中
        const val STATE_3 = "3" //更新

        const val MODE_0 = "0" //无图
        const val MODE_1 = "1" //有图

        const val LAYOUT_0 = "0" //左文字（正常）
        const val LAYOUT_1 = "1" //右文字
    }
}
