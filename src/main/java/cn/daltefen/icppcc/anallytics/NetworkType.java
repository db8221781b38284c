/*
 * Names network connection kinds as short strings. They are declared on a runtime-retained
 * annotation and again on a nested holder whose single instance is exposed as VALUES, with both
 * sets holding the same seven values.
 */
package cn.daltefen.icppcc.anallytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkType {

    final NetworkTypeValues VALUES = NetworkTypeValues.INSTANCE;

    final class NetworkTypeValues {
        static final NetworkTypeValues INSTANCE = new NetworkTypeValues();

        public final static String NETWORK_WIFI = "wifi";
        public final static String NETWORK_2G = "2g";
        public final static String NETWORK_3G = "3g";
        public final static String NETWORK_4G = "4g";
        public final static String NETWORK_5G = "5g";
        public final static String NETWORK_UNKNOWN = "unknown";
        /**
         * The value for NETWORK_NONE is "no", a different string from "unknown", so the two never
         * compare equal.
         */
        public final static String NETWORK_NONE = "no";

        private NetworkTypeValues() {
        }
    }

    /**
     * Same strings as the holder above; a change has to be made in both places to keep them equal.
     */
    public static final String NETWORK_WIFI = "wifi";
    public static final String NETWORK_2G = "2g";
    public static final String NETWORK_3G = "3g";
    public static final String NETWORK_4G = "4g";
    public static final String NETWORK_5G = "5g";
    public static final String NETWORK_UNKNOWN = "unknown";
    public static final String NETWORK_NONE = "no";
}
