/*
 * Mutable holder for one nullable title. It starts as an empty string and can be set to null.
 */
package app.model.text;

import org.jetbrains.annotations.Nullable;

public final class Title {
    @Nullable
    private String title = "";

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

}
