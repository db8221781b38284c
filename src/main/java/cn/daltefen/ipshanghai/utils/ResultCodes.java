/*
 * Runtime-retained annotation type that exposes three integer result codes as constants, mirrored
 * from the nested CodeValues holder.
 */
package cn.daltefen.ipshanghai.utils;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ResultCodes {
    final class CodeValues {
        public static final int CODE_PRIMARY = 10304;
        public static final int CODE_SECONDARY = 10310;
        public static final int CODE_TERTIARY = 10305;
        static final CodeValues INSTANCE = new CodeValues();

        private CodeValues() {
        }
    }

    /**
     * Annotation fields are implicitly public static final, so ResultCodes.CODE_PRIMARY equals
     * CodeValues.CODE_PRIMARY, 10304.
     */
    int CODE_PRIMARY = CodeValues.CODE_PRIMARY;
    int CODE_SECONDARY = CodeValues.CODE_SECONDARY;
    int CODE_TERTIARY = CodeValues.CODE_TERTIARY;
    @NonNull CodeValues VALUES = CodeValues.INSTANCE;
}
