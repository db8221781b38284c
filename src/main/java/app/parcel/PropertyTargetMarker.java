package app.parcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An empty Java target list allows no Java element, and SOURCE retention drops the marker at
 * compile time.
 */
@Target({})
@Retention(RetentionPolicy.SOURCE)
@k5.f_2( allowedTargets = k5.b_2.PROPERTY )
@k5.e_2(k5.a_2.SOURCE)
public @interface PropertyTargetMarker {
}
