package app.style;

import cn.bratetia.android.widget.R;

/** Maps each {@link StyleIdSource} attribute to its index in one styleable block. */
public final class StyleIdsSeptenary implements StyleIdSource {
    /**
     * All values are indices into one styleable block and only make sense against that block's
     * TypedArray. An index borrowed from another block would read a different attribute or fall
     * outside the array. The order of methods is free; their values are not.
     */
    @Override
    public int a() {
        return R.styleable.vc;
    }

    @Override
    public int u() {
        return R.styleable.wc;
    }

    @Override
    public int A() {
        return R.styleable.xc;
    }

    @Override
    public int B() {
        return R.styleable.yc;
    }

    /**
     * R takes Ac while Q takes zc, reversed relative to their order in the file.
     */
    @Override
    public int R() {
        return R.styleable.Ac;
    }

    @Override
    public int Q() {
        return R.styleable.zc;
    }

    @Override
    public int O() {
        return R.styleable.Bc;
    }

    @Override
    public int N() {
        return R.styleable.Cc;
    }

    @Override
    public int p() {
        return R.styleable.Dc;
    }

    @Override
    public int W() {
        return R.styleable.Ec;
    }

    @Override
    public int z() {
        return R.styleable.Gc;
    }

    @Override
    public int K() {
        return R.styleable.Hc;
    }

    @Override
    public int h() {
        return R.styleable.Ic;
    }

    @Override
    public int b0() {
        return R.styleable.Jc;
    }

    @Override
    public int r() {
        return R.styleable.Kc;
    }

    @Override
    public int k() {
        return R.styleable.Lc;
    }

    @Override
    public int U() {
        return R.styleable.Mc;
    }

    @Override
    public int L() {
        return R.styleable.Nc;
    }

    @Override
    public int e() {
        return R.styleable.Oc;
    }

    @Override
    public int x() {
        return R.styleable.Pc;
    }

    @Override
    public int w() {
        return R.styleable.Qc;
    }

    @Override
    public int I() {
        return R.styleable.Rc;
    }

    @Override
    public int o() {
        return R.styleable.Sc;
    }

    @Override
    public int G() {
        return R.styleable.Uc;
    }

    @Override
    public int b() {
        return R.styleable.Vc;
    }

    @Override
    public int l() {
        return R.styleable.Wc;
    }

    @Override
    public int F() {
        return R.styleable.Xc;
    }

    @Override
    public int C() {
        return R.styleable.Yc;
    }

    @Override
    public int n() {
        return R.styleable.ad;
    }

    @Override
    public int T() {
        return R.styleable.bd;
    }

    @Override
    public int D() {
        return R.styleable.cd;
    }

    @Override
    public int m() {
        return R.styleable.dd;
    }

    /**
     * E takes Tc, which falls between the values of o and G, though E is declared after m.
     */
    @Override
    public int E() {
        return R.styleable.Tc;
    }

    @Override
    public int q() {
        return R.styleable.pc;
    }

    @Override
    public int i() {
        return R.styleable.oc;
    }

    @Override
    public int g0() {
        return R.styleable.uc;
    }

    @Override
    public int i0() {
        return R.styleable.sc;
    }

    @Override
    public int Z() {
        return R.styleable.Fc;
    }

    @Override
    public int S() {
        return R.styleable.rc;
    }

    @Override
    public int M() {
        return R.styleable.tc;
    }

    @Override
    public int c() {
        return R.styleable.qc;
    }

    /**
     * f0 takes Zc, between the values of C and n.
     */
    @Override
    public int f0() {
        return R.styleable.Zc;
    }

    /**
     * g and Y have no entries in this block. Both are supplied by the shared default, which
     * receives this instance.
     */
    @Override
    public int g() {
        return StyleIdSourceDefaults.b(this);
    }

    @Override
    public int Y() {
        return StyleIdSourceDefaults.a(this);
    }
}
