/*
 * Maps only the StyleableAttrs lookups to int fields of the imported R.styleable class, each
 * method returning a fixed value with no state. It implements neither ExtraStyleableAttrs nor
 * AttrSource, so lookups such as attrV and attrLt do not exist on it. attrLg and attrY return 0
 * through StyleableAttrsHelper; the rest are fields whose names end in 6, apart from six ending in
 * 5.
 */
package app.style;

import cn.bratetia.android.widget.R;

public final class ToolbarAttrs implements StyleableAttrs {

    /**
     * Returns 0 via StyleableAttrsHelper; no field of this class is assigned to attrLg.
     */
    @Override
    public int attrLg() {
        return StyleableAttrs.StyleableAttrsHelper.attrLg(this);
    }

    @Override
    public int attrLc() {
        return R.styleable.W5;
    }

    @Override
    public int attrS() {
        return R.styleable.X5;
    }

    @Override
    public int attrA() {
        return R.styleable.d6;
    }

    @Override
    public int attrB() {
        return R.styleable.e6;
    }

    @Override
    public int attrLu() {
        return R.styleable.c6;
    }

    @Override
    public int attrM() {
        return R.styleable.Z5;
    }

    /**
     * U5 is one of the six 5-series fields here, U5 to Z5 for attrLi, attrLq, attrLc, attrS,
     * attrLi0 and attrM; DialogAttrs uses d5 to z5 and A5 to S5, so the two classes share no
     * field.
     */
    @Override
    public int attrLi() {
        return R.styleable.U5;
    }

    @Override
    public int attrQ() {
        return R.styleable.f6;
    }

    @Override
    public int attrR() {
        return R.styleable.g6;
    }

    /**
     * J6 is the counterpart of S5 in DialogAttrs and Z3 in ListAttrs for attrLm.
     */
    @Override
    public int attrLm() {
        return R.styleable.J6;
    }

    @Override
    public int attrN() {
        return R.styleable.i6;
    }

    @Override
    public int attrO() {
        return R.styleable.h6;
    }

    @Override
    public int attrZ() {
        return R.styleable.l6;
    }

    @Override
    public int attrW() {
        return R.styleable.k6;
    }

    @Override
    public int attrK() {
        return R.styleable.n6;
    }

    @Override
    public int attrLk() {
        return R.styleable.r6;
    }

    @Override
    public int attrLr() {
        return R.styleable.q6;
    }

    @Override
    public int attrLh() {
        return R.styleable.o6;
    }

    @Override
    public int attrL() {
        return R.styleable.t6;
    }

    @Override
    public int attrLe() {
        return R.styleable.u6;
    }

    @Override
    public int attrE() {
        return R.styleable.z6;
    }

    @Override
    public int attrG() {
        return R.styleable.A6;
    }

    @Override
    public int attrF() {
        return R.styleable.D6;
    }

    @Override
    public int attrLb() {
        return R.styleable.B6;
    }

    @Override
    public int attrLx() {
        return R.styleable.v6;
    }

    @Override
    public int attrI() {
        return R.styleable.x6;
    }

    @Override
    public int attrLz() {
        return R.styleable.m6;
    }

    @Override
    public int attrU() {
        return R.styleable.s6;
    }

    @Override
    public int attrLa() {
        return R.styleable.b6;
    }

    @Override
    public int attrT() {
        return R.styleable.H6;
    }

    @Override
    public int attrLq() {
        return R.styleable.V5;
    }

    @Override
    public int attrD() {
        return R.styleable.I6;
    }

    @Override
    public int attrC() {
        return R.styleable.E6;
    }

    @Override
    public int attrLb0() {
        return R.styleable.p6;
    }

    @Override
    public int attrLg0() {
        return R.styleable.a6;
    }

    @Override
    public int attrLo() {
        return R.styleable.y6;
    }

    @Override
    public int attrLi0() {
        return R.styleable.Y5;
    }

    @Override
    public int attrLf0() {
        return R.styleable.F6;
    }

    /**
     * Returns 0 via StyleableAttrsHelper, where ContentAttrs returns A2.
     */
    @Override
    public int attrY() {
        return StyleableAttrs.StyleableAttrsHelper.attrY(this);
    }

    @Override
    public int attrLl() {
        return R.styleable.C6;
    }

    @Override
    public int attrLn() {
        return R.styleable.G6;
    }

    @Override
    public int attrLp() {
        return R.styleable.j6;
    }

    /**
     * w6 parallels D4, J2, z1, F5 and M3 for attrLw in ButtonAttrs, ContentAttrs, DefaultAttrs,
     * DialogAttrs and ListAttrs; with it every StyleableAttrs member has a method.
     */
    @Override
    public int attrLw() {
        return R.styleable.w6;
    }

}
