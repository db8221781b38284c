/*
 * Runtime-retained annotation without elements that also holds thirteen int error codes, ERROR_1
 * to ERROR_13, numbered consecutively so that ERROR_n equals 4095 + n; for example, ERROR_13 is
 * 4108.
 */
package cn.bratetia.http.exception;

import annotations.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HttpErrorCode {

    /**
     * Nested holder with the same constants; its private constructor allows only the INSTANCE
     * below.
     */
    final class ErrorCodeValues {

        public static final int ERROR_1 = 4096;

        public static final int ERROR_2 = 4097;

        public static final int ERROR_3 = 4098;

        public static final int ERROR_4 = 4099;

        public static final int ERROR_5 = 4100;

        public static final int ERROR_6 = 4101;

        public static final int ERROR_7 = 4102;

        public static final int ERROR_8 = 4103;

        public static final int ERROR_9 = 4104;

        public static final int ERROR_10 = 4105;

        public static final int ERROR_11 = 4106;

        public static final int ERROR_12 = 4107;

        public static final int ERROR_13 = 4108;

        static final ErrorCodeValues INSTANCE = new ErrorCodeValues();

        private ErrorCodeValues() {
        }
    }

    /**
     * Interface members are implicitly public static final, so these compile-time constants can
     * serve as switch case labels and are inlined where they are read.
     */
    int ERROR_1 = ErrorCodeValues.ERROR_1;
    int ERROR_2 = ErrorCodeValues.ERROR_2;
    int ERROR_3 = ErrorCodeValues.ERROR_3;
    int ERROR_4 = ErrorCodeValues.ERROR_4;
    int ERROR_5 = ErrorCodeValues.ERROR_5;
    int ERROR_6 = ErrorCodeValues.ERROR_6;
    int ERROR_7 = ErrorCodeValues.ERROR_7;
    int ERROR_8 = ErrorCodeValues.ERROR_8;
    int ERROR_9 = ErrorCodeValues.ERROR_9;
    int ERROR_10 = ErrorCodeValues.ERROR_10;
    int ERROR_11 = ErrorCodeValues.ERROR_11;
    int ERROR_12 = ErrorCodeValues.ERROR_12;
    int ERROR_13 = ErrorCodeValues.ERROR_13;

    /**
     * Gives access to the holder through its single shared instance.
     */
    @NonNull
    ErrorCodeValues CODES = ErrorCodeValues.INSTANCE;

}
