/*
 * Maps every lookup of StyleableAttrs, ExtraStyleableAttrs and AttrSource to an int field of the
 * imported R.styleable class, each method returning a fixed value with no state. Unlike its
 * siblings it never delegates to a helper, so attrLg, attrY and attrV yield I2, A2 and S2 where
 * ButtonAttrs and DefaultAttrs yield 0. Its values are fields whose names end in 2 or 3, apart
 * from Z1 for attrLi.
 */
package app.style;

import cn.bratetia.android.widget.R;

public final class ContentAttrs implements StyleableAttrs, ExtraStyleableAttrs, AttrSource {

    /**
     * Every other class here delegates attrLg to StyleableAttrsHelper and gets 0, so only a
     * ContentAttrs instance yields a field for it.
     */
    @Override
    public int attrLg() {
        return R.styleable.I2;
    }

    @Override
    public int attrLc() {
        return R.styleable.b2;
    }

    @Override
    public int attrS() {
        return R.styleable.c2;
    }

    @Override
    public int attrA() {
        return R.styleable.o2;
    }

    @Override
    public int attrB() {
        return R.styleable.p2;
    }

    @Override
    public int attrLu() {
        return R.styleable.n2;
    }

    @Override
    public int attrM() {
        return R.styleable.k2;
    }

    /**
     * Z1 is the one value here outside the 2 and 3 series; the parallel attrLi fields in the other
     * classes are b4, X0, d5, k3 and U5.
     */
    @Override
    public int attrLi() {
        return R.styleable.Z1;
    }

    @Override
    public int attrQ() {
        return R.styleable.q2;
    }

    @Override
    public int attrR() {
        return R.styleable.r2;
    }

    /**
     * attrLm, attrT, attrD, attrC, attrLe0, attrLc0, attrLf0, attrLd and attrLn take the nine
     * fields a3 to i3; ListAttrs uses k3 to z3 and A3 to Z3, so the two classes share no field.
     */
    @Override
    public int attrLm() {
        return R.styleable.i3;
    }

    @Override
    public int attrN() {
        return R.styleable.t2;
    }

    @Override
    public int attrO() {
        return R.styleable.s2;
    }

    @Override
    public int attrZ() {
        return R.styleable.w2;
    }

    @Override
    public int attrW() {
        return R.styleable.v2;
    }

    @Override
    public int attrK() {
        return R.styleable.y2;
    }

    @Override
    public int attrLk() {
        return R.styleable.D2;
    }

    @Override
    public int attrLr() {
        return R.styleable.C2;
    }

    @Override
    public int attrLh() {
        return R.styleable.z2;
    }

    @Override
    public int attrL() {
        return R.styleable.F2;
    }

    @Override
    public int attrLe() {
        return R.styleable.G2;
    }

    @Override
    public int attrE() {
        return R.styleable.M2;
    }

    @Override
    public int attrG() {
        return R.styleable.N2;
    }

    @Override
    public int attrF() {
        return R.styleable.Q2;
    }

    @Override
    public int attrLb() {
        return R.styleable.O2;
    }

    @Override
    public int attrLx() {
        return R.styleable.H2;
    }

    @Override
    public int attrI() {
        return R.styleable.K2;
    }

    @Override
    public int attrLz() {
        return R.styleable.x2;
    }

    @Override
    public int attrU() {
        return R.styleable.E2;
    }

    @Override
    public int attrLa() {
        return R.styleable.m2;
    }

    @Override
    public int attrT() {
        return R.styleable.g3;
    }

    @Override
    public int attrLq() {
        return R.styleable.a2;
    }

    @Override
    public int attrD() {
        return R.styleable.h3;
    }

    /**
     * attrLt and the other ExtraStyleableAttrs lookups are mapped here too, which DialogAttrs,
     * ListAttrs and ToolbarAttrs do not do.
     */
    @Override
    public int attrLt() {
        return R.styleable.V2;
    }

    @Override
    public int attrC() {
        return R.styleable.d3;
    }

    @Override
    public int attrLb0() {
        return R.styleable.B2;
    }

    @Override
    public int attrLg0() {
        return R.styleable.l2;
    }

    @Override
    public int attrLo() {
        return R.styleable.L2;
    }

    @Override
    public int attrP() {
        return R.styleable.U2;
    }

    @Override
    public int attrLj() {
        return R.styleable.T2;
    }

    @Override
    public int attrLe0() {
        return R.styleable.a3;
    }

    @Override
    public int attrLc0() {
        return R.styleable.c3;
    }

    @Override
    public int attrH() {
        return R.styleable.W2;
    }

    @Override
    public int attrLf() {
        return R.styleable.Y2;
    }

    @Override
    public int attrLi0() {
        return R.styleable.j2;
    }

    @Override
    public int attrLh0() {
        return R.styleable.Z2;
    }

    @Override
    public int attrLf0() {
        return R.styleable.e3;
    }

    @Override
    public int attrLd() {
        return R.styleable.b3;
    }

    @Override
    public int attrX() {
        return R.styleable.X2;
    }

    @Override
    public int attrLd0() {
        return R.styleable.R2;
    }

    /**
     * Returns S2 where ButtonAttrs and DefaultAttrs fall back to ExtraAttrsHelper and return 0.
     */
    @Override
    public int attrV() {
        return R.styleable.S2;
    }

    /**
     * Returns A2; the other five classes get 0 here through StyleableAttrsHelper.
     */
    @Override
    public int attrY() {
        return R.styleable.A2;
    }

    @Override
    public int attrLl() {
        return R.styleable.P2;
    }

    @Override
    public int attrLn() {
        return R.styleable.f3;
    }

    @Override
    public int attrLw() {
        return R.styleable.J2;
    }

    @Override
    public int attrLp() {
        return R.styleable.u2;
    }

    /**
     * The six lookups from here down implement AttrSource, which no other class here implements,
     * so only a ContentAttrs instance can stand where an AttrSource is needed.
     */
    @Override
    public int attrLa0() {
        return R.styleable.i2;
    }

    @Override
    public int attrLs() {
        return R.styleable.h2;
    }

    @Override
    public int attrLv() {
        return R.styleable.e2;
    }

    @Override
    public int attrLj0() {
        return R.styleable.g2;
    }

    @Override
    public int attrJ() {
        return R.styleable.d2;
    }

    @Override
    public int attrLy() {
        return R.styleable.f2;
    }
}
