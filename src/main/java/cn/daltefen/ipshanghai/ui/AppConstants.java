/*
 * Groups app-wide constants: request and result codes for activity results, string keys under
 * which other code stores and reads values, and numbered integer codes in nested holder classes.
 * Every value is a compile-time constant, so the compiler copies it into each class that uses it,
 * and a changed value only takes effect in classes rebuilt afterwards. The outer class and each
 * nested holder have a private constructor and a single public INSTANCE.
 */
package cn.daltefen.ipshanghai.ui;

import org.jetbrains.annotations.NotNull;

/**
 * 常量池
 *
 */
public final class AppConstants {

    private AppConstants() {
    }

    @NotNull
    public static final AppConstants INSTANCE = new AppConstants();

    // App标签
    @NotNull
    public static final String APP_TAG = "iPShanghai";

    /**
     * Passed with a permission request and compared in its result callback; keep it distinct from
     * other request codes used by the same screen.
     */
    public static final int REQUEST_CODE_PERMISSION = 5001;

    /**
     * These result codes are app-defined and differ from the platform's Activity.RESULT_OK (-1)
     * and RESULT_CANCELED (0), so a caller must compare against the same set the callee used.
     */
    public static final int RESULT_CODE_OK = 2;
    public static final int RESULT_CODE_CANCEL = 1;
    /**
     * Login and bind request codes are distinct, which lets a single result handler tell the two
     * returns apart.
     */
    public static final int REQUEST_CODE_LOGIN = 10001;
    public static final int REQUEST_CODE_BIND = 10002;
    // 用户id
    @NotNull
    public static final String USER_ID_KEY = "USER_ID";
    // 节点id
    @NotNull
    public static final String NODE_ID_KEY = "nodeId";
    // 频道id
    @NotNull
    public static final String CHANNEL_ID_KEY = "CHANNEL_ID";
    // 频道详情
    @NotNull
    public static final String CHANNEL_CARD_KEY = "CHANNEL_CARD";
    // 业务代码
    @NotNull
    public static final String BUSINESS_CODE_KEY = "BUSINESS_CODE";
    // 绑定代码
    @NotNull
    public static final String BIND_CODE_KEY = "BIND_CODE";
    // SearchType类型标识
    @NotNull
    public static final String SEARCH_TYPE_KEY = "SEARCH_TYPE";
    /**
     * Same string as SEARCH_TYPE_KEY, so both names read and write the same entry.
     */
    @NotNull
    public static final String SEARCH_TYPE_EXTRA_KEY = SEARCH_TYPE_KEY;
    // 用户账号
    @NotNull
    public static final String USER_ACCOUNT_KEY = "USER_ACCOUNT";
    // 用户昵称
    @NotNull
    public static final String USER_NICK_NAME_KEY = "USER_NIKE_NAME";
    // 个人资料
    @NotNull
    public static final String USER_PROFILE_KEY = "USER_PROFILE";
    // 用户联系方式
    @NotNull
    public static final String USER_CONTACT_KEY = "USER_CONTACT";
    // 用户新密码
    @NotNull
    public static final String USER_NEW_PASSWORD_KEY = "USER_NEW_PASSWORD";
    // 首页进入方式
    @NotNull
    public static final String HOME_ENTER_MODE_KEY = "HOME_ENTER_MODE";
    // 内容id
    @NotNull
    public static final String CONT_ID_KEY = "contId";
    // 反馈类型
    @NotNull
    public static final String FEEDBACK_TYPE_KEY = "feedbackType";
    // 页面链接
    @NotNull
    public static final String WEB_URL_KEY = "webUrl";
    // 网页分享标识
    @NotNull
    public static final String WEB_IS_SHARE_KEY = "web_is_share";
    // 广告信息
    @NotNull
    public static final String AD_INFO_KEY = "adInfo";
    // 闪屏页链接内容
    @NotNull
    public static final String SPLASH_LINK_BODY_KEY = "SPLASH_LINK_BODY";
    // 签到日期
    @NotNull
    public static final String SIGN_DATE_KEY = "signDate";
    @NotNull
    public static final String PUBLISH_ACTIVITY_KEY = "PUBLISH_ACTIVITY";
    // 活动id
    @NotNull
    public static final String ACTIVITY_ID_KEY = "activityId";
    @NotNull
    public static final String IS_COMMENT_KEY = "isComment";

    /**
     * Six page type codes, 1 through 6; nothing in this class ties a number to a page, so senders
     * and receivers agree only through these constants.
     */
    public static final class PageType {
        private PageType() {
        }

        @NotNull
        public static final PageType INSTANCE = new PageType();
        public static final int PAGE_TYPE_1 = 1;
        public static final int PAGE_TYPE_2 = 2;
        public static final int PAGE_TYPE_3 = 3;
        public static final int PAGE_TYPE_4 = 4;
        public static final int PAGE_TYPE_5 = 5;
        public static final int PAGE_TYPE_6 = 6;
    }

    /**
     * Three login type codes, 1 to 3, compared as plain ints, so any other int matches none of
     * them.
     */
    public static final class LoginType {
        private LoginType() {
        }

        @NotNull
        public static final LoginType INSTANCE = new LoginType();
        public static final int LOGIN_TYPE_1 = 1;
        public static final int LOGIN_TYPE_2 = 2;
        public static final int LOGIN_TYPE_3 = 3;
    }

    /**
     * Eighteen action codes, each equal to its own suffix from 1 to 18; 0 or any value above 18
     * matches none of them.
     */
    public static final class ActionCode {
        private ActionCode() {
        }

        @NotNull
        public static final ActionCode INSTANCE = new ActionCode();
        public static final int ACTION_1 = 1;
        public static final int ACTION_2 = 2;
        public static final int ACTION_3 = 3;
        public static final int ACTION_4 = 4;
        public static final int ACTION_5 = 5;
        public static final int ACTION_6 = 6;
        public static final int ACTION_7 = 7;
        public static final int ACTION_8 = 8;
        public static final int ACTION_9 = 9;
        public static final int ACTION_10 = 10;
        public static final int ACTION_11 = 11;
        public static final int ACTION_12 = 12;
        public static final int ACTION_13 = 13;
        public static final int ACTION_14 = 14;
        public static final int ACTION_15 = 15;
        public static final int ACTION_16 = 16;
        public static final int ACTION_17 = 17;
        public static final int ACTION_18 = 18;
    }

    /**
     * Two share modes, 1 and 2, compared as plain ints.
     */
    public static final class ShareMode {
        private ShareMode() {
        }

        @NotNull
        public static final ShareMode INSTANCE = new ShareMode();

        public static final int MODE_ONE = 1;
        public static final int MODE_TWO = 2;
    }

}
