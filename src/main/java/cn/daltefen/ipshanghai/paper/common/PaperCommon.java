/*
 * Collects string constants used as cache keys for channel, government-content, user, search and
 * region data. Nothing here reads or writes a cache itself.
 */
package cn.daltefen.ipshanghai.paper.common;

public class PaperCommon {
    /*
     * 缓存key
     * */
  public class CacheKeys {
        /**
         * CacheKeys is an inner class, yet its constants can be read as PaperCommon.CacheKeys.NAME
         * without any instance, because compile-time constant fields are allowed there.
         */
        public static final String CHANNEL_SORT_KEY_PREFIX = "key_channel_sort_";//频道分类
        public static final String CHANNEL_NODES_KEY_PREFIX = "key_channel_nodes_";//频道分类下的子节点
        public static final String GOV_CONT_LIST_KEY_PREFIX = "key_gov_cont_list_";//政务分类下内容列表

       /**
        * Values ending in an underscore are prefixes that leave room for a suffix, while the
        * others are complete keys. Every value must stay distinct, since two equal keys would
        * share one cache entry.
        */
       public static final String ALL_GOV_NODES_KEY = "key_all_gov_nodes";//所有政务类型的节点

       public static final String ALL_NODES_KEY_PREFIX = "key_all_nodes_";//所有节点
       public static final String SECTION_NODES_KEY = "key_section_nodes";
       public static final String LOADING_KEY = "key_loading";
       public static final String CHANNEL_CONT_LIST_KEY_PREFIX = "key_channel_cont_list_";//频道分类下内容列表
       public static final String USER_INFO_KEY_PREFIX = "key_user_info_";//用户信息
       public static final String USER_SEASHELL_KEY_PREFIX = "key_user_seashell_";//用户海螺数
       public static final String MINE_POPULARIZE_KEY = "key_mine_popularize";
       public static final String USER_RED_MARK_KEY_PREFIX = "key_user_red_mark_";//是否显示红点
       public static final String SUBJECT_NODE_LIST_KEY = "key_subject_node_list";//专题列表
       public static final String SEARCH_HOT_KEY = "key_search_hot";//热搜
       public static final String REGION_LIST_KEY = "key_region_list";//地域
       public static final String PROVINCE_LIST_KEY = "key_province_list";//省份列表
       public static final String WIDGET_LIST_KEY_PREFIX="key_widget_list_";//小部件列表

    }

}
