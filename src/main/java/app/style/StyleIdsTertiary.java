/*
 * Gives code written against StyleableAttrs the R.styleable constant for each attribute accessor,
 * for one styleable block. The constants here have names from N8 to C9. The class has no fields,
 * so any instance can be shared and no calls need to come first. attrY and attrLg are the only
 * accessors without a constant of their own. They pass this instance to
 * StyleableAttrs.StyleableAttrsHelper and return what it computes.
 */
package app.style;

import cn.bratetia.android.widget.R;

/** Maps each {@link StyleableAttrs} attribute to its index in one styleable block. */
public final class StyleIdsTertiary implements StyleableAttrs {
    @Override
    public int attrLa() {
        return R.styleable.U8;
    }

    @Override
    public int attrLu() {
        return R.styleable.V8;
    }

    @Override
    public int attrA() {
        return R.styleable.W8;
    }

    @Override
    public int attrB() {
        return R.styleable.X8;
    }

    /**
     * This accessor returns Z8, while attrQ below returns Y8. Edit a mapping by its accessor, not
     * by the order of the names.
     */
    @Override
    public int attrR() {
        return R.styleable.Z8;
    }

    @Override
    public int attrQ() {
        return R.styleable.Y8;
    }

    @Override
    public int attrO() {
        return R.styleable.a9;
    }

    @Override
    public int attrN() {
        return R.styleable.b9;
    }

    @Override
    public int attrLp() {
        return R.styleable.c9;
    }

    @Override
    public int attrW() {
        return R.styleable.d9;
    }

    /**
     * f9 comes after d9 because e9 goes to attrZ near the end.
     */
    @Override
    public int attrLz() {
        return R.styleable.f9;
    }

    @Override
    public int attrK() {
        return R.styleable.g9;
    }

    @Override
    public int attrLh() {
        return R.styleable.h9;
    }

    @Override
    public int attrLb0() {
        return R.styleable.i9;
    }

    @Override
    public int attrLr() {
        return R.styleable.j9;
    }

    @Override
    public int attrLk() {
        return R.styleable.k9;
    }

    @Override
    public int attrU() {
        return R.styleable.l9;
    }

    @Override
    public int attrL() {
        return R.styleable.m9;
    }

    @Override
    public int attrLe() {
        return R.styleable.n9;
    }

    @Override
    public int attrLx() {
        return R.styleable.o9;
    }

    @Override
    public int attrLw() {
        return R.styleable.p9;
    }

    @Override
    public int attrI() {
        return R.styleable.q9;
    }

    @Override
    public int attrLo() {
        return R.styleable.r9;
    }

    @Override
    public int attrG() {
        return R.styleable.t9;
    }

    @Override
    public int attrLb() {
        return R.styleable.u9;
    }

    @Override
    public int attrLl() {
        return R.styleable.v9;
    }

    @Override
    public int attrF() {
        return R.styleable.w9;
    }

    /**
     * s9 goes to attrE, between r9 (attrLo) and t9 (attrG).
     */
    @Override
    public int attrE() {
        return R.styleable.s9;
    }

    @Override
    public int attrC() {
        return R.styleable.x9;
    }

    /**
     * z9 comes after x9 (attrC) because y9 goes to attrLf0 below.
     */
    @Override
    public int attrLn() {
        return R.styleable.z9;
    }

    @Override
    public int attrT() {
        return R.styleable.A9;
    }

    @Override
    public int attrD() {
        return R.styleable.B9;
    }

    @Override
    public int attrLm() {
        return R.styleable.C9;
    }

    @Override
    public int attrLf0() {
        return R.styleable.y9;
    }

    /**
     * The accessors from here to attrLi use the constants N8 through T8, which come before
     * attrLa's U8. R8 goes here and T8 to attrLg0.
     */
    @Override
    public int attrLi0() {
        return R.styleable.R8;
    }

    @Override
    public int attrLg0() {
        return R.styleable.T8;
    }

    @Override
    public int attrS() {
        return R.styleable.Q8;
    }

    @Override
    public int attrM() {
        return R.styleable.S8;
    }

    @Override
    public int attrLc() {
        return R.styleable.P8;
    }

    @Override
    public int attrLq() {
        return R.styleable.O8;
    }

    @Override
    public int attrLi() {
        return R.styleable.N8;
    }

    @Override
    public int attrZ() {
        return R.styleable.e9;
    }

    /**
     * This value comes from StyleableAttrs.StyleableAttrsHelper.attrY, given this instance, and
     * attrLg below comes from the helper's attrLg in the same way.
     */
    @Override
    public int attrY() {
        return StyleableAttrs.StyleableAttrsHelper.attrY(this);
    }

    @Override
    public int attrLg() {
        return StyleableAttrs.StyleableAttrsHelper.attrLg(this);
    }
}
