/*
 * Mutable holder for a count and four nullable strings: url, link, cover and desc. The count
 * starts at 0 and the strings start empty.
 */
package app.model.text;

import org.jetbrains.annotations.Nullable;

public final class ListState {
    private int count = 0;
    @Nullable
    private String url = "";
    @Nullable
    private String link = "";
    @Nullable
    private String cover = "";
    @Nullable
    private String desc = "";

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final String getLink() {
        return this.link;
    }

    public final int getCount() {
        return this.count;
    }

    @Nullable
    public final String getCover() {
        return this.cover;
    }

    @Nullable
    public final String getDesc() {
        return this.desc;
    }

    /**
     * The setters do no checks, so null, or a negative count in setCount, is stored as given. The
     * getters then return it, so callers must handle null.
     */
    public final void setUrl(@Nullable String new_url) {
        this.url = new_url;
    }

    public final void setLink(@Nullable String new_link) {
        this.link = new_link;
    }

    public final void setCount(int new_count) {
        this.count = new_count;
    }

    public final void setCover(@Nullable String new_cover) {
        this.cover = new_cover;
    }

    public final void setDesc(@Nullable String new_desc) {
        this.desc = new_desc;
    }
}
