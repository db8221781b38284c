// Stand-in for DanmakuFlameMaster (not served by the registry here): the source of a layer's danmakus.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.m_2;

public abstract class a_2 {
    /** Parses the source into danmakus. */
    protected abstract m_2 f();

    public final m_2 parse() {
        return f();
    }
}
