package app.parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type-only marker kept in class files but not readable by reflection at runtime.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
@k5.f_2( allowedTargets = k5.b_2.CLASS )
@k5.e_2(k5.a_2.BINARY)
public @interface ClassTargetMarker {

}
