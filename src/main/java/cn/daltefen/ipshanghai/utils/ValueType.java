/*
 * A marker annotation kept at runtime that carries the string codes "1" to "5" as constants,
 * readable as ValueType.ONE and so on. They are compile-time constants, so they work in switch
 * labels and annotation values.
 */
package cn.daltefen.ipshanghai.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValueType {

    String ONE = Constants.ONE;
    String TWO = Constants.TWO;
    String THREE = Constants.THREE;
    String FOUR = Constants.FOUR;
    String FIVE = Constants.FIVE;

    Constants DEFAULT = Constants.INSTANCE;

    final class Constants {

        public static final String ONE = "1";
        public static final String TWO = "2";
        public static final String THREE = "3";
        public static final String FOUR = "4";
        public static final String FIVE = "5";

        static final Constants INSTANCE = new Constants();

        private Constants() {
        }
    }
}
