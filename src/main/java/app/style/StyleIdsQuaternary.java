package app.style;

import cn.bratetia.android.widget.R;

/** Maps each {@link StyleIdSource} attribute to its index in one styleable block. */
public final class StyleIdsQuaternary implements StyleIdSource {
    /**
     * Each value is an index into one styleable block and is only meaningful against the
     * TypedArray for that block. An index from another block reads a different attribute. Methods
     * can be reordered, but each value must stay with its method.
     */
    @Override
    public int a() {
        return R.styleable.L9;
    }

    @Override
    public int u() {
        return R.styleable.M9;
    }

    @Override
    public int A() {
        return R.styleable.N9;
    }

    @Override
    public int B() {
        return R.styleable.O9;
    }

    /**
     * R takes Q9 while Q takes P9, reversed relative to their order here. The pairing is by name.
     */
    @Override
    public int R() {
        return R.styleable.Q9;
    }

    @Override
    public int Q() {
        return R.styleable.P9;
    }

    @Override
    public int O() {
        return R.styleable.R9;
    }

    @Override
    public int N() {
        return R.styleable.S9;
    }

    @Override
    public int p() {
        return R.styleable.T9;
    }

    @Override
    public int W() {
        return R.styleable.U9;
    }

    @Override
    public int z() {
        return R.styleable.W9;
    }

    @Override
    public int K() {
        return R.styleable.X9;
    }

    @Override
    public int h() {
        return R.styleable.Y9;
    }

    @Override
    public int b0() {
        return R.styleable.Z9;
    }

    @Override
    public int r() {
        return R.styleable.aa;
    }

    @Override
    public int k() {
        return R.styleable.ba;
    }

    @Override
    public int U() {
        return R.styleable.ca;
    }

    @Override
    public int L() {
        return R.styleable.da;
    }

    @Override
    public int e() {
        return R.styleable.ea;
    }

    @Override
    public int x() {
        return R.styleable.fa;
    }

    @Override
    public int w() {
        return R.styleable.ga;
    }

    @Override
    public int I() {
        return R.styleable.ha;
    }

    @Override
    public int o() {
        return R.styleable.ia;
    }

    @Override
    public int G() {
        return R.styleable.ka;
    }

    @Override
    public int b() {
        return R.styleable.la;
    }

    @Override
    public int l() {
        return R.styleable.ma;
    }

    @Override
    public int F() {
        return R.styleable.na;
    }

    /**
     * E takes ja, between the values of o and G, even though it appears after F. Its value does
     * not follow file order.
     */
    @Override
    public int E() {
        return R.styleable.ja;
    }

    @Override
    public int C() {
        return R.styleable.oa;
    }

    @Override
    public int n() {
        return R.styleable.qa;
    }

    @Override
    public int T() {
        return R.styleable.ra;
    }

    @Override
    public int D() {
        return R.styleable.sa;
    }

    @Override
    public int m() {
        return R.styleable.ta;
    }

    /**
     * f0 takes pa, which lies between the values of C and n.
     */
    @Override
    public int f0() {
        return R.styleable.pa;
    }

    @Override
    public int i0() {
        return R.styleable.I9;
    }

    @Override
    public int g0() {
        return R.styleable.K9;
    }

    @Override
    public int S() {
        return R.styleable.H9;
    }

    @Override
    public int M() {
        return R.styleable.J9;
    }

    @Override
    public int c() {
        return R.styleable.G9;
    }

    @Override
    public int q() {
        return R.styleable.F9;
    }

    @Override
    public int i() {
        return R.styleable.E9;
    }

    @Override
    public int Z() {
        return R.styleable.V9;
    }

    /**
     * Y has no entry in this block. It is derived by the shared default, which receives this
     * instance.
     */
    @Override
    public int Y() {
        return StyleIdSourceDefaults.a(this);
    }

    /**
     * g is derived the same way, through the shared default with this instance.
     */
    @Override
    public int g() {
        return StyleIdSourceDefaults.b(this);
    }
}
