package app.style;

import cn.bratetia.android.widget.R;

/** Maps each attribute of the implemented sources to its index in one styleable block. */
public final class StyleIdsSecondary implements StyleIdSource, StyleIdSourceExtended, AttrSource {
    /**
     * One instance answers for all three implemented sources. Every index, whichever of them
     * declares the method, must come from the single block that the caller reads through this
     * object. Mixing in an index from another block shifts the attribute that is read.
     */
    @Override
    public int a() {
        return R.styleable.P7;
    }

    @Override
    public int u() {
        return R.styleable.Q7;
    }

    @Override
    public int A() {
        return R.styleable.R7;
    }

    @Override
    public int B() {
        return R.styleable.S7;
    }

    /**
     * R takes U7 while Q takes T7, the reverse of their order here. The pairing is by method name,
     * not by position.
     */
    @Override
    public int R() {
        return R.styleable.U7;
    }

    @Override
    public int Q() {
        return R.styleable.T7;
    }

    @Override
    public int O() {
        return R.styleable.V7;
    }

    @Override
    public int N() {
        return R.styleable.W7;
    }

    @Override
    public int p() {
        return R.styleable.X7;
    }

    @Override
    public int W() {
        return R.styleable.Y7;
    }

    @Override
    public int z() {
        return R.styleable.a8;
    }

    @Override
    public int K() {
        return R.styleable.b8;
    }

    @Override
    public int h() {
        return R.styleable.c8;
    }

    /**
     * Y is mapped straight to d8, unlike the single-source mappings, which fall back to the shared
     * default. This block has its own entry for it.
     */
    @Override
    public int Y() {
        return R.styleable.d8;
    }

    @Override
    public int b0() {
        return R.styleable.e8;
    }

    @Override
    public int r() {
        return R.styleable.f8;
    }

    @Override
    public int k() {
        return R.styleable.g8;
    }

    @Override
    public int U() {
        return R.styleable.h8;
    }

    @Override
    public int L() {
        return R.styleable.i8;
    }

    @Override
    public int e() {
        return R.styleable.j8;
    }

    @Override
    public int x() {
        return R.styleable.k8;
    }

    @Override
    public int w() {
        return R.styleable.m8;
    }

    @Override
    public int I() {
        return R.styleable.n8;
    }

    @Override
    public int o() {
        return R.styleable.o8;
    }

    @Override
    public int G() {
        return R.styleable.q8;
    }

    @Override
    public int b() {
        return R.styleable.r8;
    }

    @Override
    public int l() {
        return R.styleable.s8;
    }

    @Override
    public int F() {
        return R.styleable.t8;
    }

    @Override
    public int d0() {
        return R.styleable.u8;
    }

    @Override
    public int V() {
        return R.styleable.v8;
    }

    @Override
    public int j() {
        return R.styleable.w8;
    }

    @Override
    public int t() {
        return R.styleable.y8;
    }

    /**
     * n takes I8, well past the values of the methods around it. Values follow their method, so
     * copying order from another mapping would give wrong attributes.
     */
    @Override
    public int n() {
        return R.styleable.I8;
    }

    @Override
    public int H() {
        return R.styleable.z8;
    }

    @Override
    public int X() {
        return R.styleable.A8;
    }

    @Override
    public int f0() {
        return R.styleable.H8;
    }

    @Override
    public int i0() {
        return R.styleable.M7;
    }

    @Override
    public int g0() {
        return R.styleable.O7;
    }

    @Override
    public int S() {
        return R.styleable.F7;
    }

    @Override
    public int M() {
        return R.styleable.N7;
    }

    @Override
    public int c() {
        return R.styleable.E7;
    }

    @Override
    public int s() {
        return R.styleable.K7;
    }

    @Override
    public int i() {
        return R.styleable.C7;
    }

    @Override
    public int Z() {
        return R.styleable.Z7;
    }

    @Override
    public int v() {
        return R.styleable.H7;
    }

    @Override
    public int a0() {
        return R.styleable.L7;
    }

    @Override
    public int c0() {
        return R.styleable.F8;
    }

    @Override
    public int m() {
        return R.styleable.L8;
    }

    @Override
    public int y() {
        return R.styleable.I7;
    }

    @Override
    public int T() {
        return R.styleable.J8;
    }

    @Override
    public int D() {
        return R.styleable.K8;
    }

    @Override
    public int q() {
        return R.styleable.D7;
    }

    @Override
    public int j0() {
        return R.styleable.J7;
    }

    @Override
    public int J() {
        return R.styleable.G7;
    }

    @Override
    public int f() {
        return R.styleable.B8;
    }

    @Override
    public int C() {
        return R.styleable.G8;
    }

    @Override
    public int P() {
        return R.styleable.x8;
    }

    @Override
    public int h0() {
        return R.styleable.C8;
    }

    @Override
    public int e0() {
        return R.styleable.D8;
    }

    @Override
    public int E() {
        return R.styleable.p8;
    }

    @Override
    public int d() {
        return R.styleable.E8;
    }

    /**
     * g maps directly to l8, which sits between the values of x and w. It is not delegated to the
     * shared default as in the single-source mappings.
     */
    @Override
    public int g() {
        return R.styleable.l8;
    }
}
