/*
 * Marker for type uses, with no members. SOURCE retention means it never reaches class files, so
 * it only guides compile-time tools.
 */
package app.parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE})
@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Target( allowedTargets = kotlin.annotation.AnnotationTarget.TYPE )
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
public @interface TypeUseSourceMarker {

}
