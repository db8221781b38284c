// Stand-in for DanmakuFlameMaster (not served by the registry here): the draw handler's callback.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.f_2;

public final class c_2 {
    private c_2() {
    }

    public interface d {
        /** Drawing finished (nothing left to show). */
        void m();

        /** Prepared: the layer may start. */
        void u();

        /** The clock moved. */
        void p(f_2 timer);

        /** A danmaku came on screen. */
        void v(master.flame.danmaku.danmaku.model.d danmaku);
    }
}
