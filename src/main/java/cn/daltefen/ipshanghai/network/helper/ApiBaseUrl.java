/*
 * Chooses the API base URL in priority order. A system property override comes first, then the
 * production host for any non-preview channel, then a host picked by the stored environment
 * setting.
 */
package cn.daltefen.ipshanghai.network.helper;

import cn.daltefen.ipshanghai.store.AppSettingsDataStore;
import cn.daltefen.ipshanghai.utils.ChannelUtil;

import nullability.NonNull;

import interop.StaticApi;

public final class ApiBaseUrl {

    @NonNull
    public static final String LOCAL_BASE_URL_PROPERTY = "api.base.url";

    @StaticApi
    @NonNull
    public static final String getBaseUrl() {
        // A run or a test on this machine sets this to the address of the local backend stand-in.
        String localBaseUrl = System.getProperty(LOCAL_BASE_URL_PROPERTY);
        if (localBaseUrl != null) {
            return localBaseUrl;
        }
        // Outside the preview channel the stored environment setting is never read, so production
        // is used.
        if (ChannelUtil.isNotPreviewChannel()) {
            return ApiHosts.PROD_BASE_URL;
        }
        int evn = AppSettingsDataStore.INSTANCE.getEvn();
        switch (evn) {
            case 1:
                return ApiHosts.TEST_BASE_URL;
            case 2:
                return ApiHosts.PRE_BASE_URL;
            case 0:
                return ApiHosts.DEV_BASE_URL;
            // Any unlisted value falls back to production; for example, a stored value of 3
            // returns the production URL.
            default:
                return ApiHosts.PROD_BASE_URL;
        }

    }

    @NonNull
    public static final ApiBaseUrl instance = new ApiBaseUrl();

    private ApiBaseUrl() {
    }
}
