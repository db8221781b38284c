package app.model.text;

import f7.m_2;

/**
 * Plain holder. count starts at 0 and every string field starts empty. The setters apply no
 * validation, so a negative count is stored as given.
 */
public final class ListState {
    private int count = 0;
    @m_2
    private String url = "";
    @m_2
    private String link = "";
    @m_2
    private String cover = "";
    @m_2
    private String desc = "";

    @m_2
    public final String getUrl() {
        return this.url;
    }

    @m_2
    public final String getLink() {
        return this.link;
    }

    public final int getCount() {
        return this.count;
    }

    @m_2
    public final String getCover() {
        return this.cover;
    }

    @m_2
    public final String getDesc() {
        return this.desc;
    }

    public final void setUrl(@m_2 String new_url) {
        this.url = new_url;
    }

    public final void setLink(@m_2 String new_link) {
        this.link = new_link;
    }

    public final void setCount(int new_count) {
        this.count = new_count;
    }

    public final void setCover(@m_2 String new_cover) {
        this.cover = new_cover;
    }

    public final void setDesc(@m_2 String new_desc) {
        this.desc = new_desc;
    }
}
