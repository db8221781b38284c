/*
 * Passes every input through unchanged, null included, and reports every input as valid.
 */
package cn.bratetia.http.mapping;

import annotations.Nullable;

public class IdentityMapping<T> extends BaseMapper<T, T> {

    @Override
    public boolean isValid(@Nullable T input) {
        return true;
    }

    @Nullable
    @Override
    public T map(@Nullable T input) throws Exception {
        return input;
    }
}
