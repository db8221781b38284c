/*
 * Gives code written against StyleableAttrs the R.styleable constant for each attribute accessor,
 * for one styleable block, so that code can read attributes without naming this block's constants.
 * The class has no fields, so every instance answers the same and the calls can come in any order.
 * Most accessors return a constant directly. attrY and attrLg pass this instance to
 * StyleableAttrs.StyleableAttrsHelper and return its result.
 */
package app.style;

import cn.bratetia.android.widget.R;

/** Maps each {@link StyleableAttrs} attribute to its index in one styleable block. */
public final class StyleIdsPrimary implements StyleableAttrs {
    @Override
    public int attrLa() {
        return R.styleable.S6;
    }

    @Override
    public int attrLu() {
        return R.styleable.T6;
    }

    @Override
    public int attrA() {
        return R.styleable.U6;
    }

    @Override
    public int attrB() {
        return R.styleable.V6;
    }

    /**
     * This accessor returns X6, while attrQ below returns W6. The constants do not follow the
     * order of the accessors, so edit a mapping by its accessor, never by where its constant falls
     * in name order.
     */
    @Override
    public int attrR() {
        return R.styleable.X6;
    }

    @Override
    public int attrQ() {
        return R.styleable.W6;
    }

    @Override
    public int attrO() {
        return R.styleable.Y6;
    }

    @Override
    public int attrN() {
        return R.styleable.Z6;
    }

    @Override
    public int attrLp() {
        return R.styleable.a7;
    }

    @Override
    public int attrW() {
        return R.styleable.b7;
    }

    /**
     * d7 comes right after b7 here because c7 belongs to attrZ further down.
     */
    @Override
    public int attrLz() {
        return R.styleable.d7;
    }

    @Override
    public int attrK() {
        return R.styleable.e7;
    }

    @Override
    public int attrLh() {
        return R.styleable.f7;
    }

    @Override
    public int attrLb0() {
        return R.styleable.g7;
    }

    @Override
    public int attrLr() {
        return R.styleable.h7;
    }

    @Override
    public int attrLk() {
        return R.styleable.i7;
    }

    @Override
    public int attrU() {
        return R.styleable.j7;
    }

    @Override
    public int attrL() {
        return R.styleable.k7;
    }

    @Override
    public int attrLe() {
        return R.styleable.l7;
    }

    @Override
    public int attrLx() {
        return R.styleable.m7;
    }

    @Override
    public int attrLw() {
        return R.styleable.n7;
    }

    @Override
    public int attrI() {
        return R.styleable.o7;
    }

    @Override
    public int attrLo() {
        return R.styleable.p7;
    }

    @Override
    public int attrE() {
        return R.styleable.q7;
    }

    @Override
    public int attrG() {
        return R.styleable.r7;
    }

    @Override
    public int attrLb() {
        return R.styleable.s7;
    }

    @Override
    public int attrLl() {
        return R.styleable.t7;
    }

    @Override
    public int attrF() {
        return R.styleable.u7;
    }

    @Override
    public int attrC() {
        return R.styleable.v7;
    }

    @Override
    public int attrLn() {
        return R.styleable.x7;
    }

    @Override
    public int attrT() {
        return R.styleable.y7;
    }

    @Override
    public int attrD() {
        return R.styleable.z7;
    }

    @Override
    public int attrLm() {
        return R.styleable.A7;
    }

    /**
     * w7 falls between v7 (attrC) and x7 (attrLn) in name order, yet it is returned here, after
     * attrLm.
     */
    @Override
    public int attrLf0() {
        return R.styleable.w7;
    }

    /**
     * The accessors from here to attrM use the constants L6 through R6, which come before the S6
     * that attrLa uses. P6 goes here, R6 to attrLg0 and Q6 to attrM.
     */
    @Override
    public int attrLi0() {
        return R.styleable.P6;
    }

    @Override
    public int attrLg0() {
        return R.styleable.R6;
    }

    @Override
    public int attrS() {
        return R.styleable.O6;
    }

    @Override
    public int attrLc() {
        return R.styleable.N6;
    }

    @Override
    public int attrLq() {
        return R.styleable.M6;
    }

    @Override
    public int attrLi() {
        return R.styleable.L6;
    }

    @Override
    public int attrZ() {
        return R.styleable.c7;
    }

    @Override
    public int attrM() {
        return R.styleable.Q6;
    }

    /**
     * This accessor has no constant of its own. It returns what
     * StyleableAttrs.StyleableAttrsHelper.attrY gives for this instance, so any change to that
     * helper changes this value, and the same value in every sibling class that delegates the same
     * way.
     */
    @Override
    public int attrY() {
        return StyleableAttrs.StyleableAttrsHelper.attrY(this);
    }

    /**
     * This accessor delegates in the same way as attrY, but to the helper's attrLg.
     */
    @Override
    public int attrLg() {
        return StyleableAttrs.StyleableAttrsHelper.attrLg(this);
    }
}
