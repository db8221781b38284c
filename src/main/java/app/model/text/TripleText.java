/*
 * Mutable holder for three separate nullable strings, alpha, beta and gamma. Each starts as an
 * empty string. The setters store whatever they get, including null, and do not touch the other
 * two fields.
 */
package app.model.text;

import org.jetbrains.annotations.Nullable;

public final class TripleText {
    @Nullable
    private String alpha = "";
    @Nullable
    private String beta = "";
    @Nullable
    private String gamma = "";

    @Nullable
    public final String getBeta() {
        return this.beta;
    }

    @Nullable
    public final String getAlpha() {
        return this.alpha;
    }

    @Nullable
    public final String getGamma() {
        return this.gamma;
    }

    public final void setBeta(@Nullable String new_beta) {
        this.beta = new_beta;
    }

    public final void setAlpha(@Nullable String new_alpha) {
        this.alpha = new_alpha;
    }

    public final void setGamma(@Nullable String new_gamma) {
        this.gamma = new_gamma;
    }
}
