/*
 * The empty Java target list means Java code cannot put it anywhere; Kotlin may put it on
 * properties. SOURCE retention drops it when compiling.
 */
package app.parcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Target( allowedTargets = kotlin.annotation.AnnotationTarget.PROPERTY )
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
public @interface PropertyTargetMarker {
}
