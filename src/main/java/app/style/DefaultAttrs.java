/*
 * Maps the lookups of StyleableAttrs and ExtraStyleableAttrs to int fields of the imported
 * R.styleable class, with the same method set and the same three helper fallbacks as ButtonAttrs.
 * Each method returns a fixed value and the class holds no state, so any instance gives the same
 * answers. Its fields are X0, Y0 and Z0 for attrLi, attrLq and attrLc, and fields whose names end
 * in 1 for every other lookup that does not delegate.
 */
package app.style;

import cn.bratetia.android.widget.R;

public final class DefaultAttrs implements StyleableAttrs, ExtraStyleableAttrs {

    /**
     * Falls back to StyleableAttrsHelper and returns 0, as ButtonAttrs does.
     */
    @Override
    public int attrLg() {
        return StyleableAttrs.StyleableAttrsHelper.attrLg(this);
    }

    /**
     * Z0, X0 and Y0 are the only 0-series fields here; the parallel fields in ButtonAttrs for
     * attrLc, attrLi and attrLq are d4, b4 and c4.
     */
    @Override
    public int attrLc() {
        return R.styleable.Z0;
    }

    @Override
    public int attrS() {
        return R.styleable.a1;
    }

    @Override
    public int attrA() {
        return R.styleable.g1;
    }

    @Override
    public int attrB() {
        return R.styleable.h1;
    }

    @Override
    public int attrLu() {
        return R.styleable.f1;
    }

    @Override
    public int attrM() {
        return R.styleable.c1;
    }

    @Override
    public int attrLi() {
        return R.styleable.X0;
    }

    @Override
    public int attrQ() {
        return R.styleable.i1;
    }

    @Override
    public int attrR() {
        return R.styleable.j1;
    }

    /**
     * X1 for attrLm is the counterpart of b5 in ButtonAttrs and i3 in ContentAttrs; a lookup added
     * to the interfaces needs such a parallel field in every implementing class.
     */
    @Override
    public int attrLm() {
        return R.styleable.X1;
    }

    @Override
    public int attrN() {
        return R.styleable.l1;
    }

    @Override
    public int attrO() {
        return R.styleable.k1;
    }

    @Override
    public int attrZ() {
        return R.styleable.o1;
    }

    @Override
    public int attrW() {
        return R.styleable.n1;
    }

    @Override
    public int attrK() {
        return R.styleable.q1;
    }

    @Override
    public int attrLk() {
        return R.styleable.u1;
    }

    @Override
    public int attrLr() {
        return R.styleable.t1;
    }

    @Override
    public int attrLh() {
        return R.styleable.r1;
    }

    @Override
    public int attrL() {
        return R.styleable.w1;
    }

    @Override
    public int attrLe() {
        return R.styleable.x1;
    }

    @Override
    public int attrE() {
        return R.styleable.C1;
    }

    @Override
    public int attrG() {
        return R.styleable.D1;
    }

    @Override
    public int attrF() {
        return R.styleable.G1;
    }

    @Override
    public int attrLb() {
        return R.styleable.E1;
    }

    @Override
    public int attrLx() {
        return R.styleable.y1;
    }

    @Override
    public int attrI() {
        return R.styleable.A1;
    }

    @Override
    public int attrLz() {
        return R.styleable.p1;
    }

    @Override
    public int attrU() {
        return R.styleable.v1;
    }

    @Override
    public int attrLa() {
        return R.styleable.e1;
    }

    @Override
    public int attrT() {
        return R.styleable.V1;
    }

    @Override
    public int attrLq() {
        return R.styleable.Y0;
    }

    @Override
    public int attrD() {
        return R.styleable.W1;
    }

    /**
     * Needed only for ExtraStyleableAttrs; this lookup and the eleven other Extra ones let a
     * DefaultAttrs be passed where that interface is expected, which DialogAttrs, ListAttrs and
     * ToolbarAttrs cannot be.
     */
    @Override
    public int attrLt() {
        return R.styleable.K1;
    }

    @Override
    public int attrC() {
        return R.styleable.S1;
    }

    @Override
    public int attrLb0() {
        return R.styleable.s1;
    }

    @Override
    public int attrLg0() {
        return R.styleable.d1;
    }

    @Override
    public int attrLo() {
        return R.styleable.B1;
    }

    @Override
    public int attrP() {
        return R.styleable.J1;
    }

    @Override
    public int attrLj() {
        return R.styleable.I1;
    }

    @Override
    public int attrLe0() {
        return R.styleable.P1;
    }

    @Override
    public int attrLc0() {
        return R.styleable.R1;
    }

    @Override
    public int attrH() {
        return R.styleable.L1;
    }

    @Override
    public int attrLf() {
        return R.styleable.N1;
    }

    @Override
    public int attrLi0() {
        return R.styleable.b1;
    }

    @Override
    public int attrLh0() {
        return R.styleable.O1;
    }

    @Override
    public int attrLf0() {
        return R.styleable.T1;
    }

    @Override
    public int attrLd() {
        return R.styleable.Q1;
    }

    @Override
    public int attrX() {
        return R.styleable.M1;
    }

    @Override
    public int attrLd0() {
        return R.styleable.H1;
    }

    /**
     * Worked through, new DefaultAttrs().attrV() passes this to ExtraAttrsHelper.attrV, which
     * returns 0.
     */
    @Override
    public int attrV() {
        return ExtraStyleableAttrs.ExtraAttrsHelper.attrV(this);
    }

    /**
     * Returns 0 through StyleableAttrsHelper; only ContentAttrs maps attrY to a field, A2.
     */
    @Override
    public int attrY() {
        return StyleableAttrs.StyleableAttrsHelper.attrY(this);
    }

    @Override
    public int attrLl() {
        return R.styleable.F1;
    }

    @Override
    public int attrLn() {
        return R.styleable.U1;
    }

    @Override
    public int attrLw() {
        return R.styleable.z1;
    }

    /**
     * m1 here parallels q4 in ButtonAttrs, u2 in ContentAttrs, s5 in DialogAttrs, z3 in ListAttrs
     * and j6 in ToolbarAttrs.
     */
    @Override
    public int attrLp() {
        return R.styleable.m1;
    }
}
