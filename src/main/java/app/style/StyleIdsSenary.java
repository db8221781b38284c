/*
 * Gives the R.styleable constant for each attribute accessor of StyleableAttrs and
 * ExtraStyleableAttrs, for one styleable block, so one instance can be passed to code that expects
 * either interface. Most accessors return a constant from mb to mc. Three of them delegate
 * instead. attrV passes this instance to ExtraStyleableAttrs.ExtraAttrsHelper. attrY and attrLg
 * pass it to StyleableAttrs.StyleableAttrsHelper. The class has no fields, so all instances behave
 * the same and no calls need to come first.
 */
package app.style;

import cn.bratetia.android.widget.R;

/** Maps each attribute of the implemented sources to its index in one styleable block. */
public final class StyleIdsSenary implements StyleableAttrs, ExtraStyleableAttrs {
    @Override
    public int attrLa() {
        return R.styleable.tb;
    }

    @Override
    public int attrLu() {
        return R.styleable.ub;
    }

    @Override
    public int attrA() {
        return R.styleable.vb;
    }

    @Override
    public int attrB() {
        return R.styleable.wb;
    }

    /**
     * This accessor returns yb, while attrQ returns xb. Edit a mapping by its accessor, not by the
     * order of the names.
     */
    @Override
    public int attrR() {
        return R.styleable.yb;
    }

    @Override
    public int attrQ() {
        return R.styleable.xb;
    }

    @Override
    public int attrO() {
        return R.styleable.zb;
    }

    @Override
    public int attrN() {
        return R.styleable.Ab;
    }

    @Override
    public int attrLp() {
        return R.styleable.Bb;
    }

    @Override
    public int attrW() {
        return R.styleable.Cb;
    }

    /**
     * Eb comes after Cb because Db goes to attrZ further down.
     */
    @Override
    public int attrLz() {
        return R.styleable.Eb;
    }

    @Override
    public int attrK() {
        return R.styleable.Fb;
    }

    @Override
    public int attrLh() {
        return R.styleable.Gb;
    }

    @Override
    public int attrLb0() {
        return R.styleable.Hb;
    }

    @Override
    public int attrLr() {
        return R.styleable.Ib;
    }

    @Override
    public int attrLk() {
        return R.styleable.Jb;
    }

    @Override
    public int attrU() {
        return R.styleable.Kb;
    }

    @Override
    public int attrL() {
        return R.styleable.Lb;
    }

    @Override
    public int attrLe() {
        return R.styleable.Mb;
    }

    @Override
    public int attrLx() {
        return R.styleable.Nb;
    }

    @Override
    public int attrLw() {
        return R.styleable.Ob;
    }

    @Override
    public int attrI() {
        return R.styleable.Pb;
    }

    @Override
    public int attrLo() {
        return R.styleable.Qb;
    }

    @Override
    public int attrG() {
        return R.styleable.Sb;
    }

    @Override
    public int attrLb() {
        return R.styleable.Tb;
    }

    @Override
    public int attrLl() {
        return R.styleable.Ub;
    }

    @Override
    public int attrF() {
        return R.styleable.Vb;
    }

    /**
     * This accessor has no constant here. It returns whatever
     * ExtraStyleableAttrs.ExtraAttrsHelper.attrV computes for this instance. StyleIdsSecondary, by
     * contrast, returns its own v8.
     */
    @Override
    public int attrV() {
        return ExtraStyleableAttrs.ExtraAttrsHelper.attrV(this);
    }

    /**
     * The extra-interface accessors use the constants from Wb to ic, which are spread through the
     * class: Wb for attrLd0, Xb for attrLj, Yb for attrP, Zb for attrLt, ac for attrH and bc for
     * attrX.
     */
    @Override
    public int attrLf() {
        return R.styleable.cc;
    }

    @Override
    public int attrC() {
        return R.styleable.hc;
    }

    @Override
    public int attrLn() {
        return R.styleable.jc;
    }

    @Override
    public int attrT() {
        return R.styleable.kc;
    }

    @Override
    public int attrD() {
        return R.styleable.lc;
    }

    @Override
    public int attrLm() {
        return R.styleable.mc;
    }

    @Override
    public int attrLd() {
        return R.styleable.fc;
    }

    @Override
    public int attrLt() {
        return R.styleable.Zb;
    }

    /**
     * Rb goes to attrE, between Qb (attrLo) and Sb (attrG).
     */
    @Override
    public int attrE() {
        return R.styleable.Rb;
    }

    @Override
    public int attrH() {
        return R.styleable.ac;
    }

    /**
     * The accessors from here to attrLi use the constants mb through sb: sb here, qb for attrLi0,
     * pb for attrS, rb for attrM, ob for attrLc, nb for attrLq and mb for attrLi.
     */
    @Override
    public int attrLg0() {
        return R.styleable.sb;
    }

    @Override
    public int attrLi0() {
        return R.styleable.qb;
    }

    @Override
    public int attrZ() {
        return R.styleable.Db;
    }

    @Override
    public int attrS() {
        return R.styleable.pb;
    }

    @Override
    public int attrM() {
        return R.styleable.rb;
    }

    @Override
    public int attrLc() {
        return R.styleable.ob;
    }

    @Override
    public int attrLq() {
        return R.styleable.nb;
    }

    @Override
    public int attrLi() {
        return R.styleable.mb;
    }

    /**
     * These two accessors return what StyleableAttrs.StyleableAttrsHelper computes for this
     * instance, so changes to that helper show up here.
     */
    @Override
    public int attrY() {
        return StyleableAttrs.StyleableAttrsHelper.attrY(this);
    }

    @Override
    public int attrLg() {
        return StyleableAttrs.StyleableAttrsHelper.attrLg(this);
    }

    @Override
    public int attrP() {
        return R.styleable.Yb;
    }

    @Override
    public int attrLd0() {
        return R.styleable.Wb;
    }

    /**
     * ic goes to attrLf0, between hc (attrC) and jc (attrLn).
     */
    @Override
    public int attrLf0() {
        return R.styleable.ic;
    }

    @Override
    public int attrLj() {
        return R.styleable.Xb;
    }

    @Override
    public int attrX() {
        return R.styleable.bc;
    }

    @Override
    public int attrLh0() {
        return R.styleable.dc;
    }

    /**
     * gc goes to attrLc0, and ec to attrLe0 below. dc and fc went earlier, to attrLh0 and attrLd.
     */
    @Override
    public int attrLc0() {
        return R.styleable.gc;
    }

    @Override
    public int attrLe0() {
        return R.styleable.ec;
    }
}
