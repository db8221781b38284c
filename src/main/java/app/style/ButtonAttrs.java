/*
 * Maps every lookup of StyleableAttrs and ExtraStyleableAttrs to an int field of the imported
 * R.styleable class, so code holding either interface reads these values without naming R fields.
 * The class has no fields, so every instance gives the same answers and methods may be called in
 * any order. attrLg, attrY and attrV have no field here and delegate to the nested helpers, which
 * return 0. Every other value is a field whose name ends in 4, apart from b5 for attrLm and a5 for
 * attrD.
 */
package app.style;

import cn.bratetia.android.widget.R;

public final class ButtonAttrs implements StyleableAttrs, ExtraStyleableAttrs {

    /**
     * Delegates to StyleableAttrsHelper and so returns 0; among these classes only ContentAttrs
     * maps attrLg to a field, I2.
     */
    @Override
    public int attrLg() {
        return StyleableAttrs.StyleableAttrsHelper.attrLg(this);
    }

    /**
     * Each sibling maps the same method to its own parallel field, so a caller picks a styleable
     * group by picking the class: attrLc gives d4 here, b2 in ContentAttrs, Z0 in DefaultAttrs, f5
     * in DialogAttrs, m3 in ListAttrs and W5 in ToolbarAttrs.
     */
    @Override
    public int attrLc() {
        return R.styleable.d4;
    }

    @Override
    public int attrS() {
        return R.styleable.e4;
    }

    @Override
    public int attrA() {
        return R.styleable.k4;
    }

    @Override
    public int attrB() {
        return R.styleable.l4;
    }

    @Override
    public int attrLu() {
        return R.styleable.j4;
    }

    @Override
    public int attrM() {
        return R.styleable.g4;
    }

    @Override
    public int attrLi() {
        return R.styleable.b4;
    }

    @Override
    public int attrQ() {
        return R.styleable.m4;
    }

    @Override
    public int attrR() {
        return R.styleable.n4;
    }

    /**
     * b5 here and a5 for attrD are the only 5-series fields in this class, so a bulk rename of the
     * 4 fields must leave these two alone.
     */
    @Override
    public int attrLm() {
        return R.styleable.b5;
    }

    @Override
    public int attrN() {
        return R.styleable.p4;
    }

    @Override
    public int attrO() {
        return R.styleable.o4;
    }

    @Override
    public int attrZ() {
        return R.styleable.s4;
    }

    @Override
    public int attrW() {
        return R.styleable.r4;
    }

    @Override
    public int attrK() {
        return R.styleable.u4;
    }

    @Override
    public int attrLk() {
        return R.styleable.y4;
    }

    @Override
    public int attrLr() {
        return R.styleable.x4;
    }

    @Override
    public int attrLh() {
        return R.styleable.v4;
    }

    @Override
    public int attrL() {
        return R.styleable.A4;
    }

    @Override
    public int attrLe() {
        return R.styleable.B4;
    }

    @Override
    public int attrE() {
        return R.styleable.G4;
    }

    @Override
    public int attrG() {
        return R.styleable.H4;
    }

    @Override
    public int attrF() {
        return R.styleable.K4;
    }

    @Override
    public int attrLb() {
        return R.styleable.I4;
    }

    @Override
    public int attrLx() {
        return R.styleable.C4;
    }

    @Override
    public int attrI() {
        return R.styleable.E4;
    }

    @Override
    public int attrLz() {
        return R.styleable.t4;
    }

    @Override
    public int attrU() {
        return R.styleable.z4;
    }

    @Override
    public int attrLa() {
        return R.styleable.i4;
    }

    @Override
    public int attrT() {
        return R.styleable.Z4;
    }

    @Override
    public int attrLq() {
        return R.styleable.c4;
    }

    @Override
    public int attrD() {
        return R.styleable.a5;
    }

    /**
     * attrLt is declared by ExtraStyleableAttrs, not StyleableAttrs, as are attrP, attrLj,
     * attrLe0, attrLc0, attrH, attrLf, attrLh0, attrLd, attrX, attrLd0 and attrV; DialogAttrs,
     * ListAttrs and ToolbarAttrs implement none of these twelve.
     */
    @Override
    public int attrLt() {
        return R.styleable.O4;
    }

    @Override
    public int attrC() {
        return R.styleable.W4;
    }

    @Override
    public int attrLb0() {
        return R.styleable.w4;
    }

    @Override
    public int attrLg0() {
        return R.styleable.h4;
    }

    @Override
    public int attrLo() {
        return R.styleable.F4;
    }

    @Override
    public int attrP() {
        return R.styleable.N4;
    }

    @Override
    public int attrLj() {
        return R.styleable.M4;
    }

    @Override
    public int attrLe0() {
        return R.styleable.T4;
    }

    @Override
    public int attrLc0() {
        return R.styleable.V4;
    }

    @Override
    public int attrH() {
        return R.styleable.P4;
    }

    @Override
    public int attrLf() {
        return R.styleable.R4;
    }

    @Override
    public int attrLi0() {
        return R.styleable.f4;
    }

    @Override
    public int attrLh0() {
        return R.styleable.S4;
    }

    @Override
    public int attrLf0() {
        return R.styleable.X4;
    }

    @Override
    public int attrLd() {
        return R.styleable.U4;
    }

    @Override
    public int attrX() {
        return R.styleable.Q4;
    }

    @Override
    public int attrLd0() {
        return R.styleable.L4;
    }

    /**
     * Worked through, new ButtonAttrs().attrV() passes this to ExtraAttrsHelper.attrV, which
     * returns 0; ContentAttrs returns S2 instead.
     */
    @Override
    public int attrV() {
        return ExtraStyleableAttrs.ExtraAttrsHelper.attrV(this);
    }

    @Override
    public int attrY() {
        return StyleableAttrs.StyleableAttrsHelper.attrY(this);
    }

    @Override
    public int attrLl() {
        return R.styleable.J4;
    }

    @Override
    public int attrLn() {
        return R.styleable.Y4;
    }

    @Override
    public int attrLw() {
        return R.styleable.D4;
    }

    /**
     * With attrLp every member of both interfaces has a method, which this concrete class needs in
     * order to compile.
     */
    @Override
    public int attrLp() {
        return R.styleable.q4;
    }
}
