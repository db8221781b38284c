// Stand-in for DanmakuFlameMaster (not served by the registry here): one danmaku (text, time, style).
package master.flame.danmaku.danmaku.model;

public class d {
    /** Time on the danmaku clock at which it appears, ms. */
    public long time;
    /** Text size, px. */
    public float l;
    /** Padding, px. */
    public float n;
    /** Priority (0 = normal). */
    public int o;
    /** Sent live (shown at once rather than by its time). */
    public boolean z;
    /** Text colour. */
    public int g;
    /** Shadow colour. */
    public int j;
    /** Underline colour (0 = none). */
    public int m;
    protected f_2 timer;

    /** Sets the clock it runs on. */
    public void D(f_2 timer) {
        this.timer = timer;
    }

    /** Text shown. */
    public CharSequence content() {
        return "";
    }

    /** Sets its time. */
    public void G(long time) {
        this.time = time;
    }
}
