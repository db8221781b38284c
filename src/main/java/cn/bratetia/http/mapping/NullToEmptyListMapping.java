/*
 * Replaces a null list with a new empty ArrayList and returns any other list as the same object.
 */
package cn.bratetia.http.mapping;

import annotations.NonNull;
import annotations.Nullable;

import java.util.ArrayList;

public final class NullToEmptyListMapping<E> extends IdentityMapping<ArrayList<E>> {

    @NonNull
    @Override
    public ArrayList<E> map(@Nullable ArrayList<E> input) {
        if (input == null) {
            return new ArrayList<>(0);
        } else {
            return input;
        }
    }
}
