package app.style;

import cn.bratetia.android.widget.R;

/** Maps each {@link StyleIdSource} attribute to its index in one styleable block. */
public final class StyleIdsTertiary implements StyleIdSource {
    /**
     * All indices here belong to one styleable block, and the caller must read them against that
     * same block. A value taken from another block would select a different attribute or run past
     * the array. Method order is free; the method-to-value pairing is not.
     */
    @Override
    public int a() {
        return R.styleable.U8;
    }

    @Override
    public int u() {
        return R.styleable.V8;
    }

    @Override
    public int A() {
        return R.styleable.W8;
    }

    @Override
    public int B() {
        return R.styleable.X8;
    }

    /**
     * R takes Z8 while Q takes Y8, the opposite of their order in the file. Keep each value with
     * its method.
     */
    @Override
    public int R() {
        return R.styleable.Z8;
    }

    @Override
    public int Q() {
        return R.styleable.Y8;
    }

    @Override
    public int O() {
        return R.styleable.a9;
    }

    @Override
    public int N() {
        return R.styleable.b9;
    }

    @Override
    public int p() {
        return R.styleable.c9;
    }

    @Override
    public int W() {
        return R.styleable.d9;
    }

    @Override
    public int z() {
        return R.styleable.f9;
    }

    @Override
    public int K() {
        return R.styleable.g9;
    }

    @Override
    public int h() {
        return R.styleable.h9;
    }

    @Override
    public int b0() {
        return R.styleable.i9;
    }

    @Override
    public int r() {
        return R.styleable.j9;
    }

    @Override
    public int k() {
        return R.styleable.k9;
    }

    @Override
    public int U() {
        return R.styleable.l9;
    }

    @Override
    public int L() {
        return R.styleable.m9;
    }

    @Override
    public int e() {
        return R.styleable.n9;
    }

    @Override
    public int x() {
        return R.styleable.o9;
    }

    @Override
    public int w() {
        return R.styleable.p9;
    }

    @Override
    public int I() {
        return R.styleable.q9;
    }

    @Override
    public int o() {
        return R.styleable.r9;
    }

    @Override
    public int G() {
        return R.styleable.t9;
    }

    @Override
    public int b() {
        return R.styleable.u9;
    }

    @Override
    public int l() {
        return R.styleable.v9;
    }

    @Override
    public int F() {
        return R.styleable.w9;
    }

    /**
     * E takes s9, which lies between the values of o and G. E is placed later in the file, but its
     * value must stay s9.
     */
    @Override
    public int E() {
        return R.styleable.s9;
    }

    @Override
    public int C() {
        return R.styleable.x9;
    }

    @Override
    public int n() {
        return R.styleable.z9;
    }

    @Override
    public int T() {
        return R.styleable.A9;
    }

    @Override
    public int D() {
        return R.styleable.B9;
    }

    @Override
    public int m() {
        return R.styleable.C9;
    }

    @Override
    public int f0() {
        return R.styleable.y9;
    }

    @Override
    public int i0() {
        return R.styleable.R8;
    }

    @Override
    public int g0() {
        return R.styleable.T8;
    }

    @Override
    public int S() {
        return R.styleable.Q8;
    }

    @Override
    public int M() {
        return R.styleable.S8;
    }

    @Override
    public int c() {
        return R.styleable.P8;
    }

    @Override
    public int q() {
        return R.styleable.O8;
    }

    @Override
    public int i() {
        return R.styleable.N8;
    }

    @Override
    public int Z() {
        return R.styleable.e9;
    }

    /**
     * This block has no own entry for Y. The shared default, given this instance, supplies it.
     */
    @Override
    public int Y() {
        return StyleIdSourceDefaults.a(this);
    }

    /**
     * g is also supplied by the shared default from this instance rather than read from the block.
     */
    @Override
    public int g() {
        return StyleIdSourceDefaults.b(this);
    }
}
