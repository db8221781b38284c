// Stand-in for DanmakuFlameMaster (not served by the registry here): a list of danmakus.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collection;

import master.flame.danmaku.danmaku.model.d;
import master.flame.danmaku.danmaku.model.m_2;

public class e_2 implements m_2 {
    private final ArrayList<d> items = new ArrayList<>();

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public Collection<d> b() {
        return items;
    }

    @Override
    public void add(d danmaku) {
        items.add(danmaku);
    }
}
