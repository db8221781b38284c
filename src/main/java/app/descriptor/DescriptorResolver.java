/*
 * Maps a non-null Element view to its non-null ClassDescriptor.
 */
package app.descriptor;

import annotations.NonNull2;
import element.Element;

public interface DescriptorResolver {

    @NonNull2
    ClassDescriptor resolveDescriptor(@NonNull2 Element view);
}
