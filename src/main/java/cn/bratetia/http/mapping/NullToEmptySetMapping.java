/*
 * Turns a null set into a new empty HashSet; a non-null set comes back as the same object, only
 * cast to Set<E>.
 */
package cn.bratetia.http.mapping;

import annotations.NonNull;
import annotations.Nullable;

import java.util.HashSet;
import java.util.Set;

public final class NullToEmptySetMapping<E> extends IdentityMapping<Set<? extends E>> {

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Set<E> map(@Nullable Set<? extends E> set) {
        if (set == null) {
            return new HashSet<>(0);
        } else {
            return (Set<E>) set;
        }
    }
}
