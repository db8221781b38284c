/*
 * Groups the base URL of each environment as constants inside an annotation type, where every
 * field is implicitly public, static and final.
 */
package cn.daltefen.ipshanghai.network.helper;

import nullability.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ApiHosts {
    /**
     * 各环境url
     */
    @NonNull
    String PROD_BASE_URL = ApiHostUrls.PROD_URL;
    @NonNull
    String PRE_BASE_URL = ApiHostUrls.PRE_URL;
    @NonNull
    String TEST_BASE_URL = ApiHostUrls.TEST_URL;

    @NonNull
    String DEV_BASE_URL = ApiHostUrls.DEV_URL;

    /**
     * Exposes the one instance of the nested holder; its private constructor prevents any other.
     */
    @NonNull
    ApiHostUrls hosts = ApiHostUrls.instance;

    /**
     * 各环境地址
     */
    final class ApiHostUrls {
        static final ApiHostUrls instance = new ApiHostUrls();

        /**
         * These are compile-time constants, so code that reads them, including the aliases above,
         * gets the values inlined at compile time.
         */
        @NonNull
        public static final String PROD_URL = "https://api.service.example";
        @NonNull
        public static final String PRE_URL = "https://api-pre.service.example";
        @NonNull
        public static final String TEST_URL = "https://api-test.service.example";
        @NonNull
        public static final String DEV_URL = "https://api-dev.service.example";



        private ApiHostUrls() {

        }
    }
}
