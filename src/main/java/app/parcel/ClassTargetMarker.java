/*
 * Marker annotation with no members, allowed on types and, in Kotlin, only on classes. CLASS
 * retention keeps it in class files, but reflection cannot see it at run time.
 */
package app.parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Target( allowedTargets = kotlin.annotation.AnnotationTarget.CLASS )
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
public @interface ClassTargetMarker {

}
