package app.analytics;

import f7.l_2;

/**
 * Holds only string constants, nested in two holder classes and one flat ID list, each with a
 * private constructor and an INSTANCE.
 */
public final class TrackingCodes {

    public static final class TabLabels {
        @l_2
        public static final String LABEL_1 = "社区tab页";
        @l_2
        public static final String LABEL_2 = "关注tab页";
        @l_2
        public static final String LABEL_3 = "推荐机构";
        @l_2
        public static final String LABEL_4 = "推荐个人";
        @l_2
        public static final String LABEL_5 = "图片";
        @l_2
        public static final String LABEL_6 = "视频";
        @l_2
        public static final String LABEL_7 = "声音";
        @l_2
        public static final String LABEL_8 = "美文";
        @l_2
        public static final String LABEL_9 = "开屏";
        @l_2
        public static final String LABEL_10 = "日签页";

        @l_2
        public static final TabLabels INSTANCE = new TabLabels();

        private TabLabels() {
        }
    }

    @l_2
    public static final TrackingCodes INSTANCE = new TrackingCodes();

    public static final class TrackingParams {
        /**
         * Parameter key names, all plain lowercase strings.
         */
        @l_2
        public static final String CHANNEL_KEY = "channel";
        @l_2
        public static final String TAB_KEY = "tab";
        @l_2
        public static final String TYPE_KEY = "type";
        @l_2
        public static final String SOURCE_KEY = "source";

        @l_2
        public static final TrackingParams INSTANCE = new TrackingParams();

        private TrackingParams() {
        }
    }

    private TrackingCodes() {
    }
    /**
     * Each ID is the decimal string of its own suffix, from "1" to "19". They are strings, so
     * compare them with equals, not as numbers.
     */
    @l_2
    public static final String ID_1 = "1";
    @l_2
    public static final String ID_2 = "2";
    @l_2
    public static final String ID_3 = "3";
    @l_2
    public static final String ID_4 = "4";
    @l_2
    public static final String ID_5 = "5";
    @l_2
    public static final String ID_6 = "6";
    @l_2
    public static final String ID_7 = "7";
    @l_2
    public static final String ID_8 = "8";
    @l_2
    public static final String ID_9 = "9";
    @l_2
    public static final String ID_10 = "10";
    @l_2
    public static final String ID_11 = "11";
    @l_2
    public static final String ID_12 = "12";
    @l_2
    public static final String ID_13 = "13";
    @l_2
    public static final String ID_14 = "14";
    @l_2
    public static final String ID_15 = "15";
    @l_2
    public static final String ID_16 = "16";
    @l_2
    public static final String ID_17 = "17";
    @l_2
    public static final String ID_18 = "18";
    @l_2
    public static final String ID_19 = "19";
}
