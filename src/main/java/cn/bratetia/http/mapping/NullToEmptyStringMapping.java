/*
 * Maps null to the empty string and any other string to itself, accepting every input, null
 * included.
 */
package cn.bratetia.http.mapping;

import annotations.NonNull;
import annotations.Nullable;

public final class NullToEmptyStringMapping extends IdentityMapping<String> {

    @Override
    public boolean isValid(@Nullable String input) {
        return true;
    }

    @NonNull
    @Override
    public String map(@Nullable String input) {
        return input == null ? "" : input;
    }
}
