/*
 * Gives code written against StyleableAttrs the R.styleable constant for each attribute accessor,
 * for one styleable block. The constants here have names from E9 up to ta. The class has no
 * fields, so any instance can be shared and no calls need to come first. attrY and attrLg are not
 * tied to a constant. They pass this instance to StyleableAttrs.StyleableAttrsHelper and return
 * its result.
 */
package app.style;

import cn.bratetia.android.widget.R;

/** Maps each {@link StyleableAttrs} attribute to its index in one styleable block. */
public final class StyleIdsQuaternary implements StyleableAttrs {
    @Override
    public int attrLa() {
        return R.styleable.L9;
    }

    @Override
    public int attrLu() {
        return R.styleable.M9;
    }

    @Override
    public int attrA() {
        return R.styleable.N9;
    }

    @Override
    public int attrB() {
        return R.styleable.O9;
    }

    /**
     * This accessor returns Q9, while attrQ below returns P9. The pairing is set by each accessor,
     * not by the order of the names.
     */
    @Override
    public int attrR() {
        return R.styleable.Q9;
    }

    @Override
    public int attrQ() {
        return R.styleable.P9;
    }

    @Override
    public int attrO() {
        return R.styleable.R9;
    }

    @Override
    public int attrN() {
        return R.styleable.S9;
    }

    @Override
    public int attrLp() {
        return R.styleable.T9;
    }

    @Override
    public int attrW() {
        return R.styleable.U9;
    }

    /**
     * W9 comes after U9 here because V9 belongs to attrZ near the end.
     */
    @Override
    public int attrLz() {
        return R.styleable.W9;
    }

    @Override
    public int attrK() {
        return R.styleable.X9;
    }

    @Override
    public int attrLh() {
        return R.styleable.Y9;
    }

    @Override
    public int attrLb0() {
        return R.styleable.Z9;
    }

    @Override
    public int attrLr() {
        return R.styleable.aa;
    }

    @Override
    public int attrLk() {
        return R.styleable.ba;
    }

    @Override
    public int attrU() {
        return R.styleable.ca;
    }

    @Override
    public int attrL() {
        return R.styleable.da;
    }

    @Override
    public int attrLe() {
        return R.styleable.ea;
    }

    @Override
    public int attrLx() {
        return R.styleable.fa;
    }

    @Override
    public int attrLw() {
        return R.styleable.ga;
    }

    @Override
    public int attrI() {
        return R.styleable.ha;
    }

    @Override
    public int attrLo() {
        return R.styleable.ia;
    }

    @Override
    public int attrG() {
        return R.styleable.ka;
    }

    @Override
    public int attrLb() {
        return R.styleable.la;
    }

    @Override
    public int attrLl() {
        return R.styleable.ma;
    }

    @Override
    public int attrF() {
        return R.styleable.na;
    }

    /**
     * ja is declared after attrF but sits between ia (attrLo) and ka (attrG) in name order. Moving
     * accessors around has no effect, since only the returned constant matters.
     */
    @Override
    public int attrE() {
        return R.styleable.ja;
    }

    @Override
    public int attrC() {
        return R.styleable.oa;
    }

    @Override
    public int attrLn() {
        return R.styleable.qa;
    }

    @Override
    public int attrT() {
        return R.styleable.ra;
    }

    @Override
    public int attrD() {
        return R.styleable.sa;
    }

    @Override
    public int attrLm() {
        return R.styleable.ta;
    }

    /**
     * pa falls between oa (attrC) and qa (attrLn) in name order, yet it is returned here, after
     * attrLm.
     */
    @Override
    public int attrLf0() {
        return R.styleable.pa;
    }

    /**
     * The accessors from here to attrLi use the constants E9 through K9: I9 here, K9 for attrLg0,
     * H9 for attrS, J9 for attrM, G9 for attrLc, F9 for attrLq and E9 for attrLi.
     */
    @Override
    public int attrLi0() {
        return R.styleable.I9;
    }

    @Override
    public int attrLg0() {
        return R.styleable.K9;
    }

    @Override
    public int attrS() {
        return R.styleable.H9;
    }

    @Override
    public int attrM() {
        return R.styleable.J9;
    }

    @Override
    public int attrLc() {
        return R.styleable.G9;
    }

    @Override
    public int attrLq() {
        return R.styleable.F9;
    }

    @Override
    public int attrLi() {
        return R.styleable.E9;
    }

    @Override
    public int attrZ() {
        return R.styleable.V9;
    }

    /**
     * This value comes from StyleableAttrs.StyleableAttrsHelper.attrY, given this instance, so a
     * change to that helper changes what this block reports.
     */
    @Override
    public int attrY() {
        return StyleableAttrs.StyleableAttrsHelper.attrY(this);
    }

    /**
     * This accessor delegates in the same way, to the helper's attrLg.
     */
    @Override
    public int attrLg() {
        return StyleableAttrs.StyleableAttrsHelper.attrLg(this);
    }
}
