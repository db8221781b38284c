/*
 * Constant strings for analytics, grouped in three sets: TabLabels holds ten Chinese display
 * labels, TrackingParams holds four parameter key names, and the outer class holds the codes ID_1
 * to ID_19. Each holder has a private constructor and one static INSTANCE, so it cannot be built
 * from outside. All of these are compile-time String constants, so Java callers get the literal
 * copied into their own class files and must be recompiled after a value changes.
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

public final class TrackingCodes {

    /**
     * The labels are fixed Chinese text, LABEL_1 to LABEL_10. Changing one changes the value sent
     * with every event that uses it.
     */
    public static final class TabLabels {
        @NotNull
        public static final String LABEL_1 = "社区tab页";
        @NotNull
        public static final String LABEL_2 = "关注tab页";
        @NotNull
        public static final String LABEL_3 = "推荐机构";
        @NotNull
        public static final String LABEL_4 = "推荐个人";
        @NotNull
        public static final String LABEL_5 = "图片";
        @NotNull
        public static final String LABEL_6 = "视频";
        @NotNull
        public static final String LABEL_7 = "声音";
        @NotNull
        public static final String LABEL_8 = "美文";
        @NotNull
        public static final String LABEL_9 = "开屏";
        @NotNull
        public static final String LABEL_10 = "日签页";

        @NotNull
        public static final TabLabels INSTANCE = new TabLabels();

        private TabLabels() {
        }
    }

    /**
     * Built during class initialization; the private constructor means it is the only instance.
     */
    @NotNull
    public static final TrackingCodes INSTANCE = new TrackingCodes();

    /**
     * Key names to pair with values such as the labels or IDs above, for example TAB_KEY with a
     * TabLabels entry.
     */
    public static final class TrackingParams {
        @NotNull
        public static final String CHANNEL_KEY = "channel";
        @NotNull
        public static final String TAB_KEY = "tab";
        @NotNull
        public static final String TYPE_KEY = "type";
        @NotNull
        public static final String SOURCE_KEY = "source";

        @NotNull
        public static final TrackingParams INSTANCE = new TrackingParams();

        private TrackingParams() {
        }
    }

    private TrackingCodes() {
    }
    /**
     * Each code is the decimal string of the number in its name, e.g. ID_10 is "10". They are
     * strings, not ints, so compare them with equals.
     */
    @NotNull
    public static final String ID_1 = "1";
    @NotNull
    public static final String ID_2 = "2";
    @NotNull
    public static final String ID_3 = "3";
    @NotNull
    public static final String ID_4 = "4";
    @NotNull
    public static final String ID_5 = "5";
    @NotNull
    public static final String ID_6 = "6";
    @NotNull
    public static final String ID_7 = "7";
    @NotNull
    public static final String ID_8 = "8";
    @NotNull
    public static final String ID_9 = "9";
    @NotNull
    public static final String ID_10 = "10";
    @NotNull
    public static final String ID_11 = "11";
    @NotNull
    public static final String ID_12 = "12";
    @NotNull
    public static final String ID_13 = "13";
    @NotNull
    public static final String ID_14 = "14";
    @NotNull
    public static final String ID_15 = "15";
    @NotNull
    public static final String ID_16 = "16";
    @NotNull
    public static final String ID_17 = "17";
    @NotNull
    public static final String ID_18 = "18";
    @NotNull
    public static final String ID_19 = "19";
}
