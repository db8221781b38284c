/*
 * Marker for type uses, such as a type argument, with no members. CLASS retention keeps it in
 * class files, but reflection cannot see it at run time.
 */
package app.parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE})
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Target( allowedTargets = kotlin.annotation.AnnotationTarget.TYPE )
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
public @interface TypeUseBinaryMarker {
}
