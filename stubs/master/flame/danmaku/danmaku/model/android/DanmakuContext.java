// Stand-in for DanmakuFlameMaster (not served by the registry here): the display settings of a danmaku layer.
package master.flame.danmaku.danmaku.model.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.d;
import master.flame.danmaku.danmaku.model.f_2;

public class DanmakuContext {

    /** Makes danmakus on the layer's clock. */
    public static class Factory {
        /** The clock new danmakus run on. */
        public final f_2 g = new f_2();

        public d f(int type, DanmakuContext context) {
            d item = new d();
            item.D(g);
            return item;
        }
    }

    public final Factory A = new Factory();
    public int style;
    public float styleValue;
    public boolean duplicateMerging;
    /** Scroll speed factor: a danmaku crosses the view in 3800 ms times this. */
    public float scrollSpeedFactor = 1f;
    public final Map<Integer, Integer> maxLines = new HashMap<>();
    public final Map<Integer, Boolean> overlapping = new HashMap<>();
    public int marginTop;

    public static DanmakuContext create(Context context) {
        return new DanmakuContext();
    }

    /** Text style (e.g. 2 = stroke) and its width. */
    public DanmakuContext G(int style, float... values) {
        this.style = style;
        this.styleValue = values.length > 0 ? values[0] : 0f;
        return this;
    }

    public DanmakuContext K(boolean duplicateMerging) {
        this.duplicateMerging = duplicateMerging;
        return this;
    }

    public DanmakuContext m0(float factor) {
        this.scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext R(Map<Integer, Integer> maxLines) {
        this.maxLines.clear();
        if (maxLines != null) this.maxLines.putAll(maxLines);
        return this;
    }

    public DanmakuContext u(Map<Integer, Boolean> overlapping) {
        this.overlapping.clear();
        if (overlapping != null) this.overlapping.putAll(overlapping);
        return this;
    }

    public DanmakuContext F(int marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    /** How long a danmaku stays on screen, ms. */
    public long duration() {
        return (long) (3800 * scrollSpeedFactor);
    }
}
