/*
 * Maps only the StyleableAttrs lookups to int fields of the imported R.styleable class, each a
 * fixed value with no state. It does not implement ExtraStyleableAttrs, so it has no attrV, attrLt
 * or the ten other Extra lookups, and casting an instance to that interface throws
 * ClassCastException. attrLg and attrY fall back to StyleableAttrsHelper and return 0; every other
 * value is a field whose name ends in 5.
 */
package app.style;

import cn.bratetia.android.widget.R;

public final class DialogAttrs implements StyleableAttrs {

    /**
     * Returns 0 via StyleableAttrsHelper, as no field of this class is assigned to attrLg.
     */
    @Override
    public int attrLg() {
        return StyleableAttrs.StyleableAttrsHelper.attrLg(this);
    }

    @Override
    public int attrLc() {
        return R.styleable.f5;
    }

    @Override
    public int attrS() {
        return R.styleable.g5;
    }

    @Override
    public int attrA() {
        return R.styleable.m5;
    }

    @Override
    public int attrB() {
        return R.styleable.n5;
    }

    @Override
    public int attrLu() {
        return R.styleable.l5;
    }

    @Override
    public int attrM() {
        return R.styleable.i5;
    }

    /**
     * This class uses d5 to z5 and A5 to S5; ButtonAttrs takes a5 and b5 for attrD and attrLm, and
     * ToolbarAttrs takes U5 to Z5, so no 5 field is shared between them.
     */
    @Override
    public int attrLi() {
        return R.styleable.d5;
    }

    @Override
    public int attrQ() {
        return R.styleable.o5;
    }

    @Override
    public int attrR() {
        return R.styleable.p5;
    }

    @Override
    public int attrLm() {
        return R.styleable.S5;
    }

    @Override
    public int attrN() {
        return R.styleable.r5;
    }

    @Override
    public int attrO() {
        return R.styleable.q5;
    }

    @Override
    public int attrZ() {
        return R.styleable.u5;
    }

    @Override
    public int attrW() {
        return R.styleable.t5;
    }

    @Override
    public int attrK() {
        return R.styleable.w5;
    }

    @Override
    public int attrLk() {
        return R.styleable.A5;
    }

    @Override
    public int attrLr() {
        return R.styleable.z5;
    }

    @Override
    public int attrLh() {
        return R.styleable.x5;
    }

    @Override
    public int attrL() {
        return R.styleable.C5;
    }

    @Override
    public int attrLe() {
        return R.styleable.D5;
    }

    @Override
    public int attrE() {
        return R.styleable.I5;
    }

    @Override
    public int attrG() {
        return R.styleable.J5;
    }

    @Override
    public int attrF() {
        return R.styleable.M5;
    }

    @Override
    public int attrLb() {
        return R.styleable.K5;
    }

    @Override
    public int attrLx() {
        return R.styleable.E5;
    }

    @Override
    public int attrI() {
        return R.styleable.G5;
    }

    @Override
    public int attrLz() {
        return R.styleable.v5;
    }

    @Override
    public int attrU() {
        return R.styleable.B5;
    }

    @Override
    public int attrLa() {
        return R.styleable.k5;
    }

    @Override
    public int attrT() {
        return R.styleable.Q5;
    }

    @Override
    public int attrLq() {
        return R.styleable.e5;
    }

    @Override
    public int attrD() {
        return R.styleable.R5;
    }

    /**
     * attrC, N5 here, has W4, d3, S1, U3 and E6 as its counterparts in ButtonAttrs, ContentAttrs,
     * DefaultAttrs, ListAttrs and ToolbarAttrs.
     */
    @Override
    public int attrC() {
        return R.styleable.N5;
    }

    @Override
    public int attrLb0() {
        return R.styleable.y5;
    }

    @Override
    public int attrLg0() {
        return R.styleable.j5;
    }

    @Override
    public int attrLo() {
        return R.styleable.H5;
    }

    @Override
    public int attrLi0() {
        return R.styleable.h5;
    }

    @Override
    public int attrLf0() {
        return R.styleable.O5;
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
        return R.styleable.L5;
    }

    @Override
    public int attrLn() {
        return R.styleable.P5;
    }

    /**
     * With attrLp and attrLw every StyleableAttrs member has a method, which this concrete class
     * needs in order to compile.
     */
    @Override
    public int attrLp() {
        return R.styleable.s5;
    }

    @Override
    public int attrLw() {
        return R.styleable.F5;
    }

}
