package app.model.text;

import f7.m_2;

/**
 * Three independent text fields, each starting as an empty string. The setters store values as
 * given, with no checks.
 */
public final class TripleText {
    @m_2
    private String alpha = "";
    @m_2
    private String beta = "";
    @m_2
    private String gamma = "";

    @m_2
    public final String getBeta() {
        return this.beta;
    }

    @m_2
    public final String getAlpha() {
        return this.alpha;
    }

    @m_2
    public final String getGamma() {
        return this.gamma;
    }

    public final void setBeta(@m_2 String new_beta) {
        this.beta = new_beta;
    }

    public final void setAlpha(@m_2 String new_alpha) {
        this.alpha = new_alpha;
    }

    public final void setGamma(@m_2 String new_gamma) {
        this.gamma = new_gamma;
    }
}
