/*
 * Maps a null Long to 0L and returns any other value unchanged; every input counts as valid.
 */
package cn.bratetia.http.mapping;

import annotations.NonNull;
import annotations.Nullable;

public final class NullToZeroLongMapping extends IdentityMapping<Long> {

    @Override
    public boolean isValid(@Nullable Long input) {
        return true;
    }

    @NonNull
    @Override
    public Long map(@Nullable Long input) {
        return input != null ? input : 0L;
    }
}
