/*
 * Byte-size constants as powers of two: SIZE_KB 0x400 is 1,024, SIZE_MB 0x100000 is 1,048,576 and
 * SIZE_GB 0x40000000 is 2^30 = 1,073,741,824. Doubling SIZE_GB would overflow an int.
 */
package app.constant;

import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

/**
 * @Desc 存储单位大小（字节）
 */
public final class BitFlags {

    /**
     * Has no members and SOURCE retention, so it is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface SourceMarker {
    }

    @NotNull
    public static final BitFlags INSTANCE = new BitFlags();

    public static final int SIZE_BYTE = 0x00000001;
    public static final int SIZE_KB = 0x00000400;
    public static final int SIZE_MB = 0x00100000;
    public static final int SIZE_GB = 0x40000000;

    private BitFlags() {
    }
}
