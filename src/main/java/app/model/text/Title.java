package app.model.text;

import f7.m_2;

/**
 * Mutable holder. The title starts as an empty string, not null.
 */
public final class Title {
    @m_2
    private String title = "";

    @m_2
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@m_2 String title) {
        this.title = title;
    }

}
