// Stand-in for DanmakuFlameMaster (not served by the registry here): a collection of danmakus.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface m_2 {
    void clear();

    /** The danmakus, in order. */
    Collection<d> b();

    void add(d danmaku);
}
