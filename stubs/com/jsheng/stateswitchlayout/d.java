// Stand-in for StateSwitchLayout's layout factory (not served by the registry here): the layouts of the four states.
package com.jsheng.stateswitchlayout;

import androidx.annotation.LayoutRes;

/** Layout ids of the state views: a() loading, b() empty, c() server message, d() error. */
public abstract class d {
    @LayoutRes
    public abstract int a();

    @LayoutRes
    public abstract int b();

    @LayoutRes
    public abstract int c();

    @LayoutRes
    public abstract int d();
}
