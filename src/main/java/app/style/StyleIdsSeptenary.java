/*
 * Gives code written against StyleableAttrs the R.styleable constant for each attribute accessor,
 * for one styleable block. The constants here have names from oc to dd. The class has no fields,
 * so all instances answer the same and no calls need to come first. attrLg and attrY do not name a
 * constant. They pass this instance to StyleableAttrs.StyleableAttrsHelper and return what it
 * computes.
 */
package app.style;

import cn.bratetia.android.widget.R;

/** Maps each {@link StyleableAttrs} attribute to its index in one styleable block. */
public final class StyleIdsSeptenary implements StyleableAttrs {
    @Override
    public int attrLa() {
        return R.styleable.vc;
    }

    @Override
    public int attrLu() {
        return R.styleable.wc;
    }

    @Override
    public int attrA() {
        return R.styleable.xc;
    }

    @Override
    public int attrB() {
        return R.styleable.yc;
    }

    /**
     * This accessor returns Ac, while attrQ below returns zc. The pairing is set by the accessor,
     * not by the order of the names.
     */
    @Override
    public int attrR() {
        return R.styleable.Ac;
    }

    @Override
    public int attrQ() {
        return R.styleable.zc;
    }

    @Override
    public int attrO() {
        return R.styleable.Bc;
    }

    @Override
    public int attrN() {
        return R.styleable.Cc;
    }

    @Override
    public int attrLp() {
        return R.styleable.Dc;
    }

    @Override
    public int attrW() {
        return R.styleable.Ec;
    }

    /**
     * Gc comes after Ec because Fc goes to attrZ further down.
     */
    @Override
    public int attrLz() {
        return R.styleable.Gc;
    }

    @Override
    public int attrK() {
        return R.styleable.Hc;
    }

    @Override
    public int attrLh() {
        return R.styleable.Ic;
    }

    @Override
    public int attrLb0() {
        return R.styleable.Jc;
    }

    @Override
    public int attrLr() {
        return R.styleable.Kc;
    }

    @Override
    public int attrLk() {
        return R.styleable.Lc;
    }

    @Override
    public int attrU() {
        return R.styleable.Mc;
    }

    @Override
    public int attrL() {
        return R.styleable.Nc;
    }

    @Override
    public int attrLe() {
        return R.styleable.Oc;
    }

    @Override
    public int attrLx() {
        return R.styleable.Pc;
    }

    @Override
    public int attrLw() {
        return R.styleable.Qc;
    }

    @Override
    public int attrI() {
        return R.styleable.Rc;
    }

    @Override
    public int attrLo() {
        return R.styleable.Sc;
    }

    @Override
    public int attrG() {
        return R.styleable.Uc;
    }

    @Override
    public int attrLb() {
        return R.styleable.Vc;
    }

    @Override
    public int attrLl() {
        return R.styleable.Wc;
    }

    @Override
    public int attrF() {
        return R.styleable.Xc;
    }

    @Override
    public int attrC() {
        return R.styleable.Yc;
    }

    /**
     * ad comes right after Yc (attrC) because Zc goes to attrLf0 near the end.
     */
    @Override
    public int attrLn() {
        return R.styleable.ad;
    }

    @Override
    public int attrT() {
        return R.styleable.bd;
    }

    @Override
    public int attrD() {
        return R.styleable.cd;
    }

    @Override
    public int attrLm() {
        return R.styleable.dd;
    }

    /**
     * Tc goes to attrE, between Sc (attrLo) and Uc (attrG).
     */
    @Override
    public int attrE() {
        return R.styleable.Tc;
    }

    /**
     * The accessors from here to attrLc use the constants oc through uc: pc here, oc for attrLi,
     * uc for attrLg0, sc for attrLi0, rc for attrS, tc for attrM and qc for attrLc.
     */
    @Override
    public int attrLq() {
        return R.styleable.pc;
    }

    @Override
    public int attrLi() {
        return R.styleable.oc;
    }

    @Override
    public int attrLg0() {
        return R.styleable.uc;
    }

    @Override
    public int attrLi0() {
        return R.styleable.sc;
    }

    @Override
    public int attrZ() {
        return R.styleable.Fc;
    }

    @Override
    public int attrS() {
        return R.styleable.rc;
    }

    @Override
    public int attrM() {
        return R.styleable.tc;
    }

    @Override
    public int attrLc() {
        return R.styleable.qc;
    }

    @Override
    public int attrLf0() {
        return R.styleable.Zc;
    }

    /**
     * This accessor returns what StyleableAttrs.StyleableAttrsHelper.attrLg computes for this
     * instance, so a change to that helper changes this block's answer.
     */
    @Override
    public int attrLg() {
        return StyleableAttrs.StyleableAttrsHelper.attrLg(this);
    }

    /**
     * This accessor delegates in the same way, to the helper's attrY.
     */
    @Override
    public int attrY() {
        return StyleableAttrs.StyleableAttrsHelper.attrY(this);
    }
}
