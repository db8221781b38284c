package app.style;

import cn.bratetia.android.widget.R;

/** Maps each {@link StyleIdSource} attribute to its index in one styleable block. */
public final class StyleIdsPrimary implements StyleIdSource {
    /**
     * Every index returned here must come from this one styleable block. A TypedArray obtained for
     * this block and read with an index from another block returns a different attribute, or one
     * outside the array. Methods may be reordered freely; only the pairing of each method with its
     * value matters.
     */
    @Override
    public int a() {
        return R.styleable.S6;
    }

    @Override
    public int u() {
        return R.styleable.T6;
    }

    @Override
    public int A() {
        return R.styleable.U6;
    }

    @Override
    public int B() {
        return R.styleable.V6;
    }

    /**
     * R takes X6 while Q takes W6, the reverse of their order in the file. The pairing is by
     * method, so neither value should follow its neighbour's position.
     */
    @Override
    public int R() {
        return R.styleable.X6;
    }

    @Override
    public int Q() {
        return R.styleable.W6;
    }

    @Override
    public int O() {
        return R.styleable.Y6;
    }

    @Override
    public int N() {
        return R.styleable.Z6;
    }

    @Override
    public int p() {
        return R.styleable.a7;
    }

    @Override
    public int W() {
        return R.styleable.b7;
    }

    @Override
    public int z() {
        return R.styleable.d7;
    }

    @Override
    public int K() {
        return R.styleable.e7;
    }

    @Override
    public int h() {
        return R.styleable.f7;
    }

    @Override
    public int b0() {
        return R.styleable.g7;
    }

    @Override
    public int r() {
        return R.styleable.h7;
    }

    @Override
    public int k() {
        return R.styleable.i7;
    }

    @Override
    public int U() {
        return R.styleable.j7;
    }

    @Override
    public int L() {
        return R.styleable.k7;
    }

    @Override
    public int e() {
        return R.styleable.l7;
    }

    @Override
    public int x() {
        return R.styleable.m7;
    }

    @Override
    public int w() {
        return R.styleable.n7;
    }

    @Override
    public int I() {
        return R.styleable.o7;
    }

    @Override
    public int o() {
        return R.styleable.p7;
    }

    @Override
    public int E() {
        return R.styleable.q7;
    }

    @Override
    public int G() {
        return R.styleable.r7;
    }

    @Override
    public int b() {
        return R.styleable.s7;
    }

    @Override
    public int l() {
        return R.styleable.t7;
    }

    @Override
    public int F() {
        return R.styleable.u7;
    }

    @Override
    public int C() {
        return R.styleable.v7;
    }

    @Override
    public int n() {
        return R.styleable.x7;
    }

    @Override
    public int T() {
        return R.styleable.y7;
    }

    @Override
    public int D() {
        return R.styleable.z7;
    }

    @Override
    public int m() {
        return R.styleable.A7;
    }

    /**
     * f0 takes w7, which falls between the entries of C and n. Moving it with the surrounding
     * sequence would read a different attribute.
     */
    @Override
    public int f0() {
        return R.styleable.w7;
    }

    @Override
    public int i0() {
        return R.styleable.P6;
    }

    @Override
    public int g0() {
        return R.styleable.R6;
    }

    @Override
    public int S() {
        return R.styleable.O6;
    }

    @Override
    public int c() {
        return R.styleable.N6;
    }

    @Override
    public int q() {
        return R.styleable.M6;
    }

    @Override
    public int i() {
        return R.styleable.L6;
    }

    @Override
    public int Z() {
        return R.styleable.c7;
    }

    @Override
    public int M() {
        return R.styleable.Q6;
    }

    /**
     * This block has no entry of its own for Y. The value comes from the shared default, which
     * receives this instance.
     */
    @Override
    public int Y() {
        return StyleIdSourceDefaults.a(this);
    }

    /**
     * g is likewise not read from the block. It is delegated to the shared default with this
     * instance.
     */
    @Override
    public int g() {
        return StyleIdSourceDefaults.b(this);
    }
}
