/*
 * Gives the R.styleable constant for each attribute accessor of StyleableAttrs,
 * ExtraStyleableAttrs and AttrSource, for one styleable block. That lets one instance serve code
 * written against any of the three interfaces. Unlike the classes that only implement
 * StyleableAttrs, this one returns its own constants for attrY and attrLg instead of delegating to
 * StyleableAttrs.StyleableAttrsHelper. The class has no fields, so all instances behave the same
 * and no calls need to come first. The constants run from C7 to L8, and no constant appears twice.
 */
package app.style;

import cn.bratetia.android.widget.R;

/** Maps each attribute of the implemented sources to its index in one styleable block. */
public final class StyleIdsSecondary implements StyleableAttrs, ExtraStyleableAttrs, AttrSource {
    @Override
    public int attrLa() {
        return R.styleable.P7;
    }

    @Override
    public int attrLu() {
        return R.styleable.Q7;
    }

    @Override
    public int attrA() {
        return R.styleable.R7;
    }

    @Override
    public int attrB() {
        return R.styleable.S7;
    }

    /**
     * This accessor returns U7, while attrQ returns T7. Edit a mapping by its accessor, not by the
     * order of the names.
     */
    @Override
    public int attrR() {
        return R.styleable.U7;
    }

    @Override
    public int attrQ() {
        return R.styleable.T7;
    }

    @Override
    public int attrO() {
        return R.styleable.V7;
    }

    @Override
    public int attrN() {
        return R.styleable.W7;
    }

    @Override
    public int attrLp() {
        return R.styleable.X7;
    }

    @Override
    public int attrW() {
        return R.styleable.Y7;
    }

    /**
     * a8 comes after Y7 because Z7 goes to attrZ further down.
     */
    @Override
    public int attrLz() {
        return R.styleable.a8;
    }

    @Override
    public int attrK() {
        return R.styleable.b8;
    }

    @Override
    public int attrLh() {
        return R.styleable.c8;
    }

    /**
     * Here attrY returns a constant, d8. Changes to StyleableAttrs.StyleableAttrsHelper.attrY
     * therefore do not reach this class.
     */
    @Override
    public int attrY() {
        return R.styleable.d8;
    }

    @Override
    public int attrLb0() {
        return R.styleable.e8;
    }

    @Override
    public int attrLr() {
        return R.styleable.f8;
    }

    @Override
    public int attrLk() {
        return R.styleable.g8;
    }

    @Override
    public int attrU() {
        return R.styleable.h8;
    }

    @Override
    public int attrL() {
        return R.styleable.i8;
    }

    @Override
    public int attrLe() {
        return R.styleable.j8;
    }

    @Override
    public int attrLx() {
        return R.styleable.k8;
    }

    /**
     * m8 comes after k8 (attrLx) because l8 goes to attrLg at the end of the class.
     */
    @Override
    public int attrLw() {
        return R.styleable.m8;
    }

    @Override
    public int attrI() {
        return R.styleable.n8;
    }

    @Override
    public int attrLo() {
        return R.styleable.o8;
    }

    @Override
    public int attrG() {
        return R.styleable.q8;
    }

    @Override
    public int attrLb() {
        return R.styleable.r8;
    }

    @Override
    public int attrLl() {
        return R.styleable.s8;
    }

    @Override
    public int attrF() {
        return R.styleable.t8;
    }

    /**
     * The accessors here and below, such as attrLd0, attrV and attrLj, also give constants for the
     * extra interfaces. The values u8, v8 and w8 continue in sequence from attrF's t8.
     */
    @Override
    public int attrLd0() {
        return R.styleable.u8;
    }

    @Override
    public int attrV() {
        return R.styleable.v8;
    }

    @Override
    public int attrLj() {
        return R.styleable.w8;
    }

    @Override
    public int attrLt() {
        return R.styleable.y8;
    }

    /**
     * I8 is out of step with the y8 and z8 around it. attrLf0 takes H8 and attrT takes J8, so I8
     * sits between them by name.
     */
    @Override
    public int attrLn() {
        return R.styleable.I8;
    }

    @Override
    public int attrH() {
        return R.styleable.z8;
    }

    @Override
    public int attrX() {
        return R.styleable.A8;
    }

    @Override
    public int attrLf0() {
        return R.styleable.H8;
    }

    /**
     * The accessors from here to attrJ use the constants C7 through O7, which come before attrLa's
     * P7.
     */
    @Override
    public int attrLi0() {
        return R.styleable.M7;
    }

    @Override
    public int attrLg0() {
        return R.styleable.O7;
    }

    @Override
    public int attrS() {
        return R.styleable.F7;
    }

    @Override
    public int attrM() {
        return R.styleable.N7;
    }

    @Override
    public int attrLc() {
        return R.styleable.E7;
    }

    @Override
    public int attrLs() {
        return R.styleable.K7;
    }

    @Override
    public int attrLi() {
        return R.styleable.C7;
    }

    @Override
    public int attrZ() {
        return R.styleable.Z7;
    }

    @Override
    public int attrLv() {
        return R.styleable.H7;
    }

    @Override
    public int attrLa0() {
        return R.styleable.L7;
    }

    @Override
    public int attrLc0() {
        return R.styleable.F8;
    }

    @Override
    public int attrLm() {
        return R.styleable.L8;
    }

    @Override
    public int attrLy() {
        return R.styleable.I7;
    }

    @Override
    public int attrT() {
        return R.styleable.J8;
    }

    @Override
    public int attrD() {
        return R.styleable.K8;
    }

    @Override
    public int attrLq() {
        return R.styleable.D7;
    }

    @Override
    public int attrLj0() {
        return R.styleable.J7;
    }

    @Override
    public int attrJ() {
        return R.styleable.G7;
    }

    @Override
    public int attrLf() {
        return R.styleable.B8;
    }

    @Override
    public int attrC() {
        return R.styleable.G8;
    }

    /**
     * x8 goes to attrP, filling the space between w8 (attrLj) and y8 (attrLt).
     */
    @Override
    public int attrP() {
        return R.styleable.x8;
    }

    @Override
    public int attrLh0() {
        return R.styleable.C8;
    }

    @Override
    public int attrLe0() {
        return R.styleable.D8;
    }

    /**
     * p8 goes to attrE, between o8 (attrLo) and q8 (attrG).
     */
    @Override
    public int attrE() {
        return R.styleable.p8;
    }

    @Override
    public int attrLd() {
        return R.styleable.E8;
    }

    /**
     * Here attrLg returns a constant, l8, instead of calling
     * StyleableAttrs.StyleableAttrsHelper.attrLg.
     */
    @Override
    public int attrLg() {
        return R.styleable.l8;
    }
}
