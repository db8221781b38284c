package app.parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type-use marker kept in class files but not readable by reflection at runtime.
 */
@Target({ElementType.TYPE_USE})
@Retention(RetentionPolicy.CLASS)
@k5.f_2( allowedTargets = k5.b_2.TYPE )
@k5.e_2(k5.a_2.BINARY)
public @interface TypeUseBinaryMarker {
}
