package app.style;

import cn.bratetia.android.widget.R;

/** Maps each {@link StyleIdSource} attribute to its index in one styleable block. */
public final class StyleIdsQuinary implements StyleIdSource {
    /**
     * All indices come from a single styleable block and must be read against that block's
     * TypedArray. Using an index from another block returns the wrong attribute or one outside the
     * array. Methods here are not in value order, which is fine because only the pairing of each
     * method with its value counts.
     */
    @Override
    public int a() {
        return R.styleable.Ca;
    }

    @Override
    public int u() {
        return R.styleable.Da;
    }

    @Override
    public int A() {
        return R.styleable.Ea;
    }

    @Override
    public int B() {
        return R.styleable.Fa;
    }

    /**
     * R takes Ha while Q takes Ga, reversed relative to their position here.
     */
    @Override
    public int R() {
        return R.styleable.Ha;
    }

    @Override
    public int Q() {
        return R.styleable.Ga;
    }

    @Override
    public int O() {
        return R.styleable.Ia;
    }

    @Override
    public int N() {
        return R.styleable.Ja;
    }

    @Override
    public int p() {
        return R.styleable.Ka;
    }

    @Override
    public int W() {
        return R.styleable.La;
    }

    @Override
    public int z() {
        return R.styleable.Na;
    }

    @Override
    public int K() {
        return R.styleable.Oa;
    }

    @Override
    public int h() {
        return R.styleable.Pa;
    }

    @Override
    public int b0() {
        return R.styleable.Qa;
    }

    @Override
    public int r() {
        return R.styleable.Ra;
    }

    @Override
    public int k() {
        return R.styleable.Sa;
    }

    @Override
    public int U() {
        return R.styleable.Ta;
    }

    @Override
    public int L() {
        return R.styleable.Ua;
    }

    @Override
    public int e() {
        return R.styleable.Va;
    }

    @Override
    public int x() {
        return R.styleable.Wa;
    }

    @Override
    public int w() {
        return R.styleable.Xa;
    }

    @Override
    public int I() {
        return R.styleable.Ya;
    }

    @Override
    public int o() {
        return R.styleable.Za;
    }

    /**
     * The values from i down to i0 lie at the start of the block, before a's Ca. Their placement
     * mid-file does not change which attributes they read.
     */
    @Override
    public int i() {
        return R.styleable.va;
    }

    @Override
    public int q() {
        return R.styleable.wa;
    }

    @Override
    public int c() {
        return R.styleable.xa;
    }

    @Override
    public int S() {
        return R.styleable.ya;
    }

    @Override
    public int M() {
        return R.styleable.Aa;
    }

    @Override
    public int g0() {
        return R.styleable.Ba;
    }

    @Override
    public int i0() {
        return R.styleable.za;
    }

    /**
     * g and Y have no entries in this block. Both come from the shared default, which receives
     * this instance.
     */
    @Override
    public int g() {
        return StyleIdSourceDefaults.b(this);
    }

    @Override
    public int Y() {
        return StyleIdSourceDefaults.a(this);
    }

    @Override
    public int Z() {
        return R.styleable.Ma;
    }

    @Override
    public int T() {
        return R.styleable.ib;
    }

    @Override
    public int D() {
        return R.styleable.jb;
    }

    @Override
    public int m() {
        return R.styleable.kb;
    }

    @Override
    public int f0() {
        return R.styleable.gb;
    }

    @Override
    public int n() {
        return R.styleable.hb;
    }

    @Override
    public int b() {
        return R.styleable.cb;
    }

    @Override
    public int l() {
        return R.styleable.db;
    }

    @Override
    public int F() {
        return R.styleable.eb;
    }

    /**
     * E takes ab, just after o's Za, even though E is declared near the end.
     */
    @Override
    public int E() {
        return R.styleable.ab;
    }

    @Override
    public int C() {
        return R.styleable.fb;
    }

    @Override
    public int G() {
        return R.styleable.bb;
    }
}
