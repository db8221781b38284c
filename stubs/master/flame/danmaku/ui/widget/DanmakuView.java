// Stand-in for DanmakuFlameMaster (not served by the registry here): a view that shows danmakus scrolling right to left on its own clock.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import master.flame.danmaku.controller.c_2;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.e_2;
import master.flame.danmaku.danmaku.model.d;
import master.flame.danmaku.danmaku.model.f_2;
import master.flame.danmaku.danmaku.model.m_2;
import master.flame.danmaku.danmaku.parser.a_2;

public class DanmakuView extends View {

    private final ArrayList<d> items = new ArrayList<>();
    private final Set<d> announced = new HashSet<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private c_2.d callback;
    private DanmakuContext config;
    private f_2 timer = new f_2();
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean drawingCache;
    /** Uptime at which the clock read 0, while running. */
    private long baseUptime;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(c_2.d callback) {
        this.callback = callback;
    }

    /** Drawing cache on or off (kept; drawing is the same either way). */
    public void w(boolean enabled) {
        drawingCache = enabled;
    }

    /** Prepare with the parser's danmakus and the settings; tells the callback when ready. */
    public void i(a_2 parser, DanmakuContext context) {
        config = context;
        timer = context.A.g;
        items.clear();
        m_2 parsed = parser.parse();
        if (parsed != null) items.addAll(parsed.b());
        prepared = true;
        if (callback != null) post(() -> callback.u());
    }

    /**
     * This start continues from the clock's current value, while DanmakuFlameMaster's start()
     * first seeks to position 0. Everything also runs in onDraw, with no separate draw-handler
     * thread.
     */
    public void start() {
        started = true;
        paused = false;
        baseUptime = SystemClock.uptimeMillis() - timer.a;
        invalidate();
    }

    public void pause() {
        if (started && !paused) {
            timer.a = getCurrentTime();
            paused = true;
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            baseUptime = SystemClock.uptimeMillis() - timer.a;
            invalidate();
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** Prepared. */
    public boolean q() {
        return prepared;
    }

    /** Paused. */
    public boolean o() {
        return paused;
    }

    public void clear() {
        items.clear();
        announced.clear();
        invalidate();
    }

    public void release() {
        clear();
        prepared = false;
        started = false;
        paused = false;
        callback = null;
    }

    /** Time on the danmaku clock, ms. */
    public long getCurrentTime() {
        return started && !paused ? SystemClock.uptimeMillis() - baseUptime : timer.a;
    }

    /** The danmakus on screen now. */
    public m_2 getCurrentVisibleDanmakus() {
        e_2 visible = new e_2();
        long now = getCurrentTime();
        for (d item : items) {
            if (isOnScreen(item, now)) visible.add(item);
        }
        return visible;
    }

    /** Add a danmaku. */
    public void b(d item) {
        items.add(item);
        invalidate();
    }

    /** Redraw a danmaku after a change of its style. */
    public void c(d item, boolean remeasure) {
        invalidate();
    }

    private long duration() {
        return config != null ? config.duration() : 3800;
    }

    private boolean isOnScreen(d item, long now) {
        return now >= item.time && now < item.time + duration();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) return;
        long now = getCurrentTime();
        timer.a = now;
        if (callback != null) callback.p(timer);
        int line = 0;
        int maxLines = config != null && config.maxLines.containsKey(1) ? config.maxLines.get(1) : Integer.MAX_VALUE;
        boolean anyLeft = false;
        for (d item : new ArrayList<>(items)) {
            if (now < item.time + duration()) anyLeft = true;
            // Of the context settings, only the scroll line limit, the top margin and the speed
            // are used. Text style, duplicate merging, overlap rules, underline colour, priority
            // and the live flag are ignored. Each danmaku on screen takes the next line down,
            // where the library places each one by its type and by free space.
            if (!isOnScreen(item, now) || line >= maxLines) continue;
            paint.setTextSize(item.l > 0 ? item.l : 36);
            paint.setColor(item.g);
            paint.setShadowLayer(2, 1, 1, item.j);
            CharSequence text = item.content() == null ? "" : item.content();
            float textWidth = paint.measureText(text.toString());
            float progress = (now - item.time) / (float) duration();
            float x = getWidth() - progress * (getWidth() + textWidth);
            float y = (line + 1) * (paint.getTextSize() + item.n * 2) + (config != null ? config.marginTop : 0);
            canvas.drawText(text, 0, text.length(), x, y, paint);
            line++;
            if (announced.add(item) && callback != null) callback.v(item);
        }
        if (!anyLeft && callback != null) callback.m();
        if (!paused) postInvalidateOnAnimation();
    }
}
