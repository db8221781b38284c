/*
 * Gives code written against StyleableAttrs the R.styleable constant for each attribute accessor,
 * for one styleable block. The constants here have names from va to Za and from ab to kb. The
 * accessors are declared in a different order from the sibling classes, but that has no effect,
 * because each method stands alone. The class has no state. attrLg and attrY delegate to
 * StyleableAttrs.StyleableAttrsHelper with this instance instead of returning a constant.
 */
package app.style;

import cn.bratetia.android.widget.R;

/** Maps each {@link StyleableAttrs} attribute to its index in one styleable block. */
public final class StyleIdsQuinary implements StyleableAttrs {
    @Override
    public int attrLa() {
        return R.styleable.Ca;
    }

    @Override
    public int attrLu() {
        return R.styleable.Da;
    }

    @Override
    public int attrA() {
        return R.styleable.Ea;
    }

    @Override
    public int attrB() {
        return R.styleable.Fa;
    }

    /**
     * This accessor returns Ha, while attrQ below returns Ga. The pairing is set by the accessor,
     * not by the order of the names.
     */
    @Override
    public int attrR() {
        return R.styleable.Ha;
    }

    @Override
    public int attrQ() {
        return R.styleable.Ga;
    }

    @Override
    public int attrO() {
        return R.styleable.Ia;
    }

    @Override
    public int attrN() {
        return R.styleable.Ja;
    }

    @Override
    public int attrLp() {
        return R.styleable.Ka;
    }

    @Override
    public int attrW() {
        return R.styleable.La;
    }

    /**
     * Na comes right after La because Ma belongs to attrZ further down.
     */
    @Override
    public int attrLz() {
        return R.styleable.Na;
    }

    @Override
    public int attrK() {
        return R.styleable.Oa;
    }

    @Override
    public int attrLh() {
        return R.styleable.Pa;
    }

    @Override
    public int attrLb0() {
        return R.styleable.Qa;
    }

    @Override
    public int attrLr() {
        return R.styleable.Ra;
    }

    @Override
    public int attrLk() {
        return R.styleable.Sa;
    }

    @Override
    public int attrU() {
        return R.styleable.Ta;
    }

    @Override
    public int attrL() {
        return R.styleable.Ua;
    }

    @Override
    public int attrLe() {
        return R.styleable.Va;
    }

    @Override
    public int attrLx() {
        return R.styleable.Wa;
    }

    @Override
    public int attrLw() {
        return R.styleable.Xa;
    }

    @Override
    public int attrI() {
        return R.styleable.Ya;
    }

    @Override
    public int attrLo() {
        return R.styleable.Za;
    }

    /**
     * The accessors from here to attrLi0 use the lower-case constants va through Ba. They are
     * listed in reverse: attrLi takes va, attrLq wa, attrLc xa, attrS ya and attrM Aa. attrLg0
     * takes Ba and attrLi0 takes za.
     */
    @Override
    public int attrLi() {
        return R.styleable.va;
    }

    @Override
    public int attrLq() {
        return R.styleable.wa;
    }

    @Override
    public int attrLc() {
        return R.styleable.xa;
    }

    @Override
    public int attrS() {
        return R.styleable.ya;
    }

    @Override
    public int attrM() {
        return R.styleable.Aa;
    }

    @Override
    public int attrLg0() {
        return R.styleable.Ba;
    }

    @Override
    public int attrLi0() {
        return R.styleable.za;
    }

    /**
     * This accessor has no constant. It returns what StyleableAttrs.StyleableAttrsHelper.attrLg
     * computes for this instance, and attrY below does the same through the helper's attrY.
     */
    @Override
    public int attrLg() {
        return StyleableAttrs.StyleableAttrsHelper.attrLg(this);
    }

    @Override
    public int attrY() {
        return StyleableAttrs.StyleableAttrsHelper.attrY(this);
    }

    @Override
    public int attrZ() {
        return R.styleable.Ma;
    }

    /**
     * The last accessors use the group from ab to kb: ib here, jb and kb next, gb for attrLf0 and
     * hb for attrLn.
     */
    @Override
    public int attrT() {
        return R.styleable.ib;
    }

    @Override
    public int attrD() {
        return R.styleable.jb;
    }

    @Override
    public int attrLm() {
        return R.styleable.kb;
    }

    @Override
    public int attrLf0() {
        return R.styleable.gb;
    }

    @Override
    public int attrLn() {
        return R.styleable.hb;
    }

    @Override
    public int attrLb() {
        return R.styleable.cb;
    }

    @Override
    public int attrLl() {
        return R.styleable.db;
    }

    @Override
    public int attrF() {
        return R.styleable.eb;
    }

    /**
     * ab, the first name in that group, goes to attrE, and bb goes to attrG at the end.
     */
    @Override
    public int attrE() {
        return R.styleable.ab;
    }

    @Override
    public int attrC() {
        return R.styleable.fb;
    }

    @Override
    public int attrG() {
        return R.styleable.bb;
    }
}
