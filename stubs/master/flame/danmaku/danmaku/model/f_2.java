// Stand-in for DanmakuFlameMaster (not served by the registry here): the danmaku clock.
package master.flame.danmaku.danmaku.model;

public class f_2 {
    /** Current time of the danmaku layer, ms. */
    public long a;
}
