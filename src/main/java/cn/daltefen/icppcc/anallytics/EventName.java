/*
 * Holds the full set of analytics event name strings, each declared twice. One copy sits as
 * constants on a runtime-retained annotation, the other on the nested EventNameValues holder,
 * whose single instance the annotation exposes as CONSTANTS. Code can read a name through the
 * annotation type or through that instance, and both paths give identical compile-time constants.
 * Every value is its constant's name in lower case, so all values are unique. A new event has to
 * be added to both lists with the same spelling.
 */
package cn.daltefen.icppcc.anallytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retained at runtime so reflection can see where it is applied. It declares no elements, so using
 * it takes no arguments and all its content is the constants below.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventName{
    /**
     * Fields of an annotation are implicitly public, static and final, so this gives code an
     * instance-based route to the nested holder. The holder's constants are static, so reading
     * them through this field never touches any instance state.
     */
    final static EventNameValues CONSTANTS = EventNameValues.INSTANCE;

    /**
     * These are compile-time string constants, so javac copies each value into the code that reads
     * it. A changed value therefore reaches callers only after they are recompiled too.
     */
    public static final String MV_VALID = "mv_valid";
    public static final String MV_LIVE = "mv_live";
    /**
     * The avater_ names keep exactly this spelling in both the constant name and the value, and
     * the nested copy repeats it.
     */
    public static final String AVATER_LIB = "avater_lib";
    public static final String MC_DETAIL = "mc_detail";
    public static final String MV_RECOMMENT = "mv_recomment";
    public static final String AVATER_VIEW = "avater_view";
    public static final String MC_RELATED_DETAIL = "mc_related_detail";
    public static final String MV_COMMENT = "mv_comment";
    public static final String AVATER_TKPIC = "avater_tkpic";
    public static final String MC_DISLIKE = "mc_dislike";
    public static final String MC_ME = "mc_me";
    public static final String AVATER_GALLERY = "avater_gallery";
    public static final String MC_NODE = "mc_node";
    public static final String MC_SIGNIN = "mc_signin";
    /**
     * Short codes such as dsdj and djfl follow the same rule as the rest: the value is the
     * constant name in lower case, letter for letter.
     */
    public static final String DSDJ = "dsdj";
    public static final String MC = "mc";
    public static final String MC_HISTORY = "mc_history";
    public static final String DJFL = "djfl";
    public static final String MC_SEARCH = "mc_search";
    public static final String MC_MESSAGE = "mc_message";
    public static final String MC_WEATHER = "mc_weather";
    public static final String MC_POINT = "mc_point";
    /**
     * mc_praise, mc_praise_double and mc_praise_long are three distinct values, so code comparing
     * against one of them never matches the others.
     */
    public static final String MC_PRAISE = "mc_praise";
    public static final String MC_PREVIEW_IMG = "mc_preview_img";
    public static final String MC_PRAISE_DOUBLE = "mc_praise_double";
    public static final String MC_SAVE_IMG = "mc_save_img";
    public static final String MC_SHARE = "mc_share";
    public static final String MV_TIPS = "mv_tips";
    public static final String MC_COMMENT = "mc_comment";
    public static final String MC_PAY = "mc_pay";
    /**
     * Several values such as start, active, push and icon carry no prefix and sit between prefixed
     * names. The list is not grouped by prefix, so searching by value is the dependable way to
     * find an entry.
     */
    public static final String START = "start";
    public static final String MC_REPLY = "mc_reply";
    public static final String ACTIVE = "active";
    /**
     * The audio player names share the mc_audio_player_ prefix and differ only in their last word.
     * Other audio names such as mc_audio_start leave out the player_ part, so the two groups never
     * collide.
     */
    public static final String MC_AUDIO_PLAYER_PLAY = "mc_audio_player_play";
    public static final String QUITE = "quite";
    public static final String MC_AUDIO_PLAYER_END = "mc_audio_player_end";
    public static final String WIDGET = "widget";
    public static final String MC_AUDIO_PLAYER_COMPLETE = "mc_audio_player_complete";
    public static final String PUSH = "push";
    public static final String MC_AUDIO_DETAIL = "mc_audio_detail";
    public static final String MOBLINK = "moblink";
    public static final String MC_AUDIO_STOP = "mc_audio_stop";
    public static final String ICON = "icon";
    public static final String MC_AUDIO_START = "mc_audio_start";
    /**
     * Video player names follow the mc_player_ pattern. mc_player_end and mc_player_complete are
     * separate values, so the caller must pick the one it means.
     */
    public static final String MC_PLAYER_PLAY = "mc_player_play";
    public static final String MC_AUDIO_NEXT = "mc_audio_next";
    public static final String MC_PLAYER_END = "mc_player_end";
    public static final String MC_PLAYER_SPEED = "mc_player_speed";
    public static final String MC_PLAYER_COMPLETE = "mc_player_complete";
    public static final String MC_AUDIO_OPEN = "mc_audio_open";
    public static final String MC_TAB = "mc_tab";
    public static final String MC_REPORT = "mc_report";
    public static final String MC_MORE = "mc_more";
    public static final String MC_ADD_INVENTORY = "mc_add_inventory";
    public static final String MC_TAG = "mc_tag";
    public static final String MC_ASK_FORWARD = "mc_ask_forward";
    public static final String MC_PLAYER_SMALL = "mc_player_small";
    public static final String CRASH = "crash";
    public static final String MC_RANK_SWITCH = "mc_rank_switch";
    public static final String CLOSE = "close";
    public static final String MC_PRAISE_LONG = "mc_praise_long";
    public static final String INACTIVE = "inactive";
    public static final String MC_PUBLISH = "mc_publish";
    public static final String MC_CALENDAR = "mc_calendar";
    public static final String MC_SORT = "mc_sort";
    public static final String MC_LIST = "mc_list";
    /**
     * mc_addmodule and mc_delmodule join their words without an underscore, unlike most names, and
     * the values keep that exact form.
     */
    public static final String MC_ADDMODULE = "mc_addmodule";
    public static final String PUB = "pub";
    public static final String MC_DELMODULE = "mc_delmodule";
    public static final String MC_ASK = "mc_ask";
    public static final String MC_RCMD = "mc_rcmd";
    public static final String MC_ANSWER = "mc_answer";
    public static final String MC_PBSETTING = "mc_pbsetting";
    public static final String MC_VS = "mc_vs";
    public static final String MC_CLOSE = "mc_close";
    public static final String MC_ATTEN = "mc_atten";
    public static final String MC_PPH = "mc_pph";
    public static final String MC_CHANGE_CITY = "mc_change_city";
    public static final String MC_OPEN = "mc_open";
    public static final String MC_SETTING = "mc_setting";
    public static final String MC_YWSETTING = "mc_ywsetting";
    public static final String MC_AUTO_PLAY = "mc_auto_play";
    public static final String MC_LOGO_ICON = "mc_logo_icon";
    public static final String MC_AUTO_SELECT = "mc_auto_select";
    public static final String MC_MORE_ICON = "mc_more_icon";
    public static final String MC_SMALL = "mc_small";
    public static final String MC_POP_PAGE = "mc_pop_page";
    /**
     * mc_player_zoomin and mc_player_zoomout are a pair that differ only in their last part.
     */
    public static final String MC_PLAYER_ZOOMIN = "mc_player_zoomin";
    public static final String MC_LEFT_MORE = "mc_left_more";
    public static final String MC_PLAYER_ZOOMOUT = "mc_player_zoomout";
    public static final String MC_USER = "mc_user";
    public static final String MC_EXIT = "mc_exit";
    public static final String MC_VOTE = "mc_vote";
    public static final String MC_PLAYER_NEXT = "mc_player_next";
    public static final String MC_REQ_PPH = "mc_req_pph";
    public static final String LOAD_DURATION = "load_duration";
    public static final String MC_MY_ATTEN = "mc_my_atten";
    public static final String MC_DELETE = "mc_delete";
    /**
     * Opposite actions add a dis_ infix rather than a suffix: mc_subscribe and mc_dis_subscribe
     * here, and the same form for prebook and collect below.
     */
    public static final String MC_SUBSCRIBE = "mc_subscribe";
    public static final String MC_SELECT = "mc_select";
    public static final String MC_DIS_SUBSCRIBE = "mc_dis_subscribe";
    public static final String MC_ZTSETTING = "mc_ztsetting";
    public static final String MC_PREBOOK = "mc_prebook";
    /**
     * mc_player_audio_open and mc_player_audio_close sit under the player prefix and are distinct
     * from mc_audio_open.
     */
    public static final String MC_PLAYER_AUDIO_OPEN = "mc_player_audio_open";
    /**
     * pv_in and pv_out form a pair that differs only in its suffix, with a player constant placed
     * between them.
     */
    public static final String PV_IN = "pv_in";
    public static final String MC_DIS_PREBOOK = "mc_dis_prebook";
    public static final String MC_PLAYER_AUDIO_CLOSE = "mc_player_audio_close";
    public static final String PV_OUT = "pv_out";
    public static final String MC_COLLECT = "mc_collect";
    public static final String MC_PLAYER_CONTINUE = "mc_player_continue";
    public static final String MV = "mv";
    public static final String MC_DIS_COLLECT = "mc_dis_collect";
    /**
     * This is the last entry in both lists. The two lists share one order, so they can be compared
     * line by line when one is edited.
     */
    public static final String AVATER_AI = "avater_ai";


    /**
     * The private constructor means only code inside EventName can create one, and the shown code
     * creates only INSTANCE.
     */
    public final static class EventNameValues{
        /**
         * Package-private, so code outside this package reaches the instance only through
         * EventName.CONSTANTS.
         */
        static final EventNameValues INSTANCE = new EventNameValues();
        /**
         * These are the same values as the annotation's constants, but the two sets are separate
         * declarations, so editing one leaves the other unchanged.
         */
        public static final String MV_VALID = "mv_valid";
        public static final String MV_LIVE = "mv_live";
        public static final String AVATER_LIB = "avater_lib";
        public static final String MC_DETAIL = "mc_detail";
        public static final String MV_RECOMMENT = "mv_recomment";
        public static final String AVATER_VIEW = "avater_view";
        public static final String MC_RELATED_DETAIL = "mc_related_detail";
        public static final String MV_COMMENT = "mv_comment";
        public static final String AVATER_TKPIC = "avater_tkpic";
        public static final String MC_DISLIKE = "mc_dislike";
        public static final String MC_ME = "mc_me";
        public static final String AVATER_GALLERY = "avater_gallery";
        public static final String MC_NODE = "mc_node";
        public static final String MC_SIGNIN = "mc_signin";
        public static final String DSDJ = "dsdj";
        public static final String MC = "mc";
        public static final String MC_HISTORY = "mc_history";
        public static final String DJFL = "djfl";
        public static final String MC_SEARCH = "mc_search";
        public static final String MC_MESSAGE = "mc_message";
        public static final String MC_WEATHER = "mc_weather";
        public static final String MC_POINT = "mc_point";
        public static final String MC_PRAISE = "mc_praise";
        public static final String MC_PREVIEW_IMG = "mc_preview_img";
        public static final String MC_PRAISE_DOUBLE = "mc_praise_double";
        public static final String MC_SAVE_IMG = "mc_save_img";
        public static final String MC_SHARE = "mc_share";
        public static final String MV_TIPS = "mv_tips";
        public static final String MC_COMMENT = "mc_comment";
        public static final String MC_PAY = "mc_pay";
        public static final String START = "start";
        public static final String MC_REPLY = "mc_reply";
        public static final String ACTIVE = "active";
        public static final String MC_AUDIO_PLAYER_PLAY = "mc_audio_player_play";
        public static final String QUITE = "quite";
        public static final String MC_AUDIO_PLAYER_END = "mc_audio_player_end";
        public static final String WIDGET = "widget";
        public static final String MC_AUDIO_PLAYER_COMPLETE = "mc_audio_player_complete";
        public static final String PUSH = "push";
        public static final String MC_AUDIO_DETAIL = "mc_audio_detail";
        public static final String MOBLINK = "moblink";
        public static final String MC_AUDIO_STOP = "mc_audio_stop";
        public static final String ICON = "icon";
        public static final String MC_AUDIO_START = "mc_audio_start";
        public static final String MC_PLAYER_PLAY = "mc_player_play";
        public static final String MC_AUDIO_NEXT = "mc_audio_next";
        public static final String MC_PLAYER_END = "mc_player_end";
        public static final String MC_PLAYER_SPEED = "mc_player_speed";
        public static final String MC_PLAYER_COMPLETE = "mc_player_complete";
        public static final String MC_AUDIO_OPEN = "mc_audio_open";
        public static final String MC_TAB = "mc_tab";
        public static final String MC_REPORT = "mc_report";
        public static final String MC_MORE = "mc_more";
        public static final String MC_ADD_INVENTORY = "mc_add_inventory";
        public static final String MC_TAG = "mc_tag";
        public static final String MC_ASK_FORWARD = "mc_ask_forward";
        public static final String MC_PLAYER_SMALL = "mc_player_small";
        public static final String CRASH = "crash";
        public static final String MC_RANK_SWITCH = "mc_rank_switch";
        public static final String CLOSE = "close";
        public static final String MC_PRAISE_LONG = "mc_praise_long";
        public static final String INACTIVE = "inactive";
        public static final String MC_PUBLISH = "mc_publish";
        public static final String MC_CALENDAR = "mc_calendar";
        public static final String MC_SORT = "mc_sort";
        public static final String MC_LIST = "mc_list";
        public static final String MC_ADDMODULE = "mc_addmodule";
        public static final String PUB = "pub";
        public static final String MC_DELMODULE = "mc_delmodule";
        public static final String MC_ASK = "mc_ask";
        public static final String MC_RCMD = "mc_rcmd";
        public static final String MC_ANSWER = "mc_answer";
        public static final String MC_PBSETTING = "mc_pbsetting";
        public static final String MC_VS = "mc_vs";
        public static final String MC_CLOSE = "mc_close";
        public static final String MC_ATTEN = "mc_atten";
        public static final String MC_PPH = "mc_pph";
        public static final String MC_CHANGE_CITY = "mc_change_city";
        public static final String MC_OPEN = "mc_open";
        public static final String MC_SETTING = "mc_setting";
        public static final String MC_YWSETTING = "mc_ywsetting";
        public static final String MC_AUTO_PLAY = "mc_auto_play";
        public static final String MC_LOGO_ICON = "mc_logo_icon";
        public static final String MC_AUTO_SELECT = "mc_auto_select";
        public static final String MC_MORE_ICON = "mc_more_icon";
        public static final String MC_SMALL = "mc_small";
        public static final String MC_POP_PAGE = "mc_pop_page";
        public static final String MC_PLAYER_ZOOMIN = "mc_player_zoomin";
        public static final String MC_LEFT_MORE = "mc_left_more";
        public static final String MC_PLAYER_ZOOMOUT = "mc_player_zoomout";
        public static final String MC_USER = "mc_user";
        public static final String MC_EXIT = "mc_exit";
        public static final String MC_VOTE = "mc_vote";
        public static final String MC_PLAYER_NEXT = "mc_player_next";
        public static final String MC_REQ_PPH = "mc_req_pph";
        public static final String LOAD_DURATION = "load_duration";
        public static final String MC_MY_ATTEN = "mc_my_atten";
        public static final String MC_DELETE = "mc_delete";
        public static final String MC_SUBSCRIBE = "mc_subscribe";
        public static final String MC_SELECT = "mc_select";
        public static final String MC_DIS_SUBSCRIBE = "mc_dis_subscribe";
        public static final String MC_ZTSETTING = "mc_ztsetting";
        public static final String MC_PREBOOK = "mc_prebook";
        public static final String MC_PLAYER_AUDIO_OPEN = "mc_player_audio_open";
        public static final String PV_IN = "pv_in";
        public static final String MC_DIS_PREBOOK = "mc_dis_prebook";
        public static final String MC_PLAYER_AUDIO_CLOSE = "mc_player_audio_close";
        public static final String PV_OUT = "pv_out";
        public static final String MC_COLLECT = "mc_collect";
        public static final String MC_PLAYER_CONTINUE = "mc_player_continue";
        public static final String MV = "mv";
        public static final String MC_DIS_COLLECT = "mc_dis_collect";
        public static final String AVATER_AI = "avater_ai";

        /**
         * Private so INSTANCE stays the single object; the class holds no instance fields.
         */
        private EventNameValues() {
        }
    }
}
