package app.model.text;

import f7.m_2;

/**
 * Mutable holder. The name starts as an empty string, not null.
 */
public final class Description {
    @m_2
    private String name = "";

    @m_2
    public final String getName() {
        return this.name;
    }

    public final void setName(@m_2 String name) {
        this.name = name;
    }


}
