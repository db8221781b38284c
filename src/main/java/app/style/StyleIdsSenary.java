package app.style;

import cn.bratetia.android.widget.R;

/** Maps each attribute of the implemented sources to its index in one styleable block. */
public final class StyleIdsSenary implements StyleIdSource, StyleIdSourceExtended {
    /**
     * One instance serves both implemented sources. Every index, whichever of them declares the
     * method, must belong to the single block that the caller reads. An index from another block
     * selects a different attribute.
     */
    @Override
    public int a() {
        return R.styleable.tb;
    }

    @Override
    public int u() {
        return R.styleable.ub;
    }

    @Override
    public int A() {
        return R.styleable.vb;
    }

    @Override
    public int B() {
        return R.styleable.wb;
    }

    /**
     * R takes yb while Q takes xb, the reverse of their order here. Keep each value with its
     * method.
     */
    @Override
    public int R() {
        return R.styleable.yb;
    }

    @Override
    public int Q() {
        return R.styleable.xb;
    }

    @Override
    public int O() {
        return R.styleable.zb;
    }

    @Override
    public int N() {
        return R.styleable.Ab;
    }

    @Override
    public int p() {
        return R.styleable.Bb;
    }

    @Override
    public int W() {
        return R.styleable.Cb;
    }

    @Override
    public int z() {
        return R.styleable.Eb;
    }

    @Override
    public int K() {
        return R.styleable.Fb;
    }

    @Override
    public int h() {
        return R.styleable.Gb;
    }

    @Override
    public int b0() {
        return R.styleable.Hb;
    }

    @Override
    public int r() {
        return R.styleable.Ib;
    }

    @Override
    public int k() {
        return R.styleable.Jb;
    }

    @Override
    public int U() {
        return R.styleable.Kb;
    }

    @Override
    public int L() {
        return R.styleable.Lb;
    }

    @Override
    public int e() {
        return R.styleable.Mb;
    }

    @Override
    public int x() {
        return R.styleable.Nb;
    }

    @Override
    public int w() {
        return R.styleable.Ob;
    }

    @Override
    public int I() {
        return R.styleable.Pb;
    }

    @Override
    public int o() {
        return R.styleable.Qb;
    }

    @Override
    public int G() {
        return R.styleable.Sb;
    }

    @Override
    public int b() {
        return R.styleable.Tb;
    }

    @Override
    public int l() {
        return R.styleable.Ub;
    }

    @Override
    public int F() {
        return R.styleable.Vb;
    }

    /**
     * V is not read from this block. It is delegated to the extended source's shared default with
     * this instance, whereas the other extended methods here map to their own entries.
     */
    @Override
    public int V() {
        return StyleIdSourceExtendedDefaults.a(this);
    }

    @Override
    public int f() {
        return R.styleable.cc;
    }

    @Override
    public int C() {
        return R.styleable.hc;
    }

    @Override
    public int n() {
        return R.styleable.jc;
    }

    @Override
    public int T() {
        return R.styleable.kc;
    }

    @Override
    public int D() {
        return R.styleable.lc;
    }

    @Override
    public int m() {
        return R.styleable.mc;
    }

    @Override
    public int d() {
        return R.styleable.fc;
    }

    @Override
    public int t() {
        return R.styleable.Zb;
    }

    /**
     * E takes Rb, between the values of o and G, although it is declared much later.
     */
    @Override
    public int E() {
        return R.styleable.Rb;
    }

    @Override
    public int H() {
        return R.styleable.ac;
    }

    @Override
    public int g0() {
        return R.styleable.sb;
    }

    @Override
    public int i0() {
        return R.styleable.qb;
    }

    @Override
    public int Z() {
        return R.styleable.Db;
    }

    @Override
    public int S() {
        return R.styleable.pb;
    }

    @Override
    public int M() {
        return R.styleable.rb;
    }

    @Override
    public int c() {
        return R.styleable.ob;
    }

    @Override
    public int q() {
        return R.styleable.nb;
    }

    @Override
    public int i() {
        return R.styleable.mb;
    }

    /**
     * Y and g have no entries in this block. Both come from the shared default for the base
     * source, given this instance.
     */
    @Override
    public int Y() {
        return StyleIdSourceDefaults.a(this);
    }

    @Override
    public int g() {
        return StyleIdSourceDefaults.b(this);
    }

    @Override
    public int P() {
        return R.styleable.Yb;
    }

    @Override
    public int d0() {
        return R.styleable.Wb;
    }

    @Override
    public int f0() {
        return R.styleable.ic;
    }

    @Override
    public int j() {
        return R.styleable.Xb;
    }

    @Override
    public int X() {
        return R.styleable.bc;
    }

    @Override
    public int h0() {
        return R.styleable.dc;
    }

    @Override
    public int c0() {
        return R.styleable.gc;
    }

    @Override
    public int e0() {
        return R.styleable.ec;
    }
}
