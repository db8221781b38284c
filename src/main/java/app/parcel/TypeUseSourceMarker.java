package app.parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type-use marker that the compiler discards, so nothing of it reaches class files.
 */
@Target({ElementType.TYPE_USE})
@Retention(RetentionPolicy.SOURCE)
@k5.f_2( allowedTargets = k5.b_2.TYPE)
@k5.e_2(k5.a_2.SOURCE)
public @interface TypeUseSourceMarker {

}
