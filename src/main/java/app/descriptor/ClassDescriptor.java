/*
 * Descriptor type that exposes the non-null Element of its containing class.
 */
package app.descriptor;

import annotations.NonNull2;
import element.Element;

import kotlin.reflect.jvm.internal.impl.descriptors.b1_2;

public interface ClassDescriptor extends b1_2 {

    @NonNull2
    Element getContainingClass();
}
