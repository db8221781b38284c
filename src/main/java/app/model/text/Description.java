/*
 * Mutable holder for one nullable name. It starts as an empty string and can be set to null.
 */
package app.model.text;

import org.jetbrains.annotations.Nullable;

public final class Description {
    @Nullable
    private String name = "";

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }


}
