/*
 * Maps only the StyleableAttrs lookups to int fields of the imported R.styleable class, each
 * method returning a fixed value with no state. Without ExtraStyleableAttrs it has no attrV,
 * attrLt or the other Extra lookups, so it cannot be passed where that interface is required.
 * attrLg and attrY return 0 through StyleableAttrsHelper; every other value is a field whose name
 * ends in 3.
 */
package app.style;

import cn.bratetia.android.widget.R;

public final class ListAttrs implements StyleableAttrs {

    /**
     * Returns 0 via StyleableAttrsHelper; no field here is assigned to attrLg.
     */
    @Override
    public int attrLg() {
        return StyleableAttrs.StyleableAttrsHelper.attrLg(this);
    }

    @Override
    public int attrLc() {
        return R.styleable.m3;
    }

    @Override
    public int attrS() {
        return R.styleable.n3;
    }

    @Override
    public int attrA() {
        return R.styleable.t3;
    }

    @Override
    public int attrB() {
        return R.styleable.u3;
    }

    @Override
    public int attrLu() {
        return R.styleable.s3;
    }

    @Override
    public int attrM() {
        return R.styleable.p3;
    }

    /**
     * This class uses k3 to z3 and A3 to Z3, while ContentAttrs uses a3 to i3 for nine of its
     * lookups, so the two classes share no field.
     */
    @Override
    public int attrLi() {
        return R.styleable.k3;
    }

    @Override
    public int attrQ() {
        return R.styleable.v3;
    }

    @Override
    public int attrR() {
        return R.styleable.w3;
    }

    /**
     * Z3 parallels b5 in ButtonAttrs, i3 in ContentAttrs, X1 in DefaultAttrs, S5 in DialogAttrs
     * and J6 in ToolbarAttrs; a new lookup needs such a field in every class that implements the
     * interface.
     */
    @Override
    public int attrLm() {
        return R.styleable.Z3;
    }

    @Override
    public int attrN() {
        return R.styleable.y3;
    }

    @Override
    public int attrO() {
        return R.styleable.x3;
    }

    @Override
    public int attrZ() {
        return R.styleable.B3;
    }

    @Override
    public int attrW() {
        return R.styleable.A3;
    }

    @Override
    public int attrK() {
        return R.styleable.D3;
    }

    @Override
    public int attrLk() {
        return R.styleable.H3;
    }

    @Override
    public int attrLr() {
        return R.styleable.G3;
    }

    @Override
    public int attrLh() {
        return R.styleable.E3;
    }

    @Override
    public int attrL() {
        return R.styleable.J3;
    }

    @Override
    public int attrLe() {
        return R.styleable.K3;
    }

    @Override
    public int attrE() {
        return R.styleable.P3;
    }

    @Override
    public int attrG() {
        return R.styleable.Q3;
    }

    @Override
    public int attrF() {
        return R.styleable.T3;
    }

    @Override
    public int attrLb() {
        return R.styleable.R3;
    }

    @Override
    public int attrLx() {
        return R.styleable.L3;
    }

    @Override
    public int attrI() {
        return R.styleable.N3;
    }

    @Override
    public int attrLz() {
        return R.styleable.C3;
    }

    @Override
    public int attrU() {
        return R.styleable.I3;
    }

    @Override
    public int attrLa() {
        return R.styleable.r3;
    }

    @Override
    public int attrT() {
        return R.styleable.X3;
    }

    @Override
    public int attrLq() {
        return R.styleable.l3;
    }

    @Override
    public int attrD() {
        return R.styleable.Y3;
    }

    @Override
    public int attrC() {
        return R.styleable.U3;
    }

    @Override
    public int attrLb0() {
        return R.styleable.F3;
    }

    @Override
    public int attrLg0() {
        return R.styleable.q3;
    }

    @Override
    public int attrLo() {
        return R.styleable.O3;
    }

    @Override
    public int attrLi0() {
        return R.styleable.o3;
    }

    @Override
    public int attrLf0() {
        return R.styleable.V3;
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
        return R.styleable.S3;
    }

    @Override
    public int attrLn() {
        return R.styleable.W3;
    }

    @Override
    public int attrLw() {
        return R.styleable.M3;
    }

    /**
     * attrLp and attrLw complete the StyleableAttrs members; dropping any method would stop this
     * concrete class compiling.
     */
    @Override
    public int attrLp() {
        return R.styleable.z3;
    }

}
