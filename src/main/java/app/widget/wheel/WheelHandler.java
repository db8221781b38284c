/*
 * Passes messages posted to this Handler on to its WheelView according to their what code, and
 * ignores unknown codes. Handling runs on the Looper the Handler is bound to when it is built.
 */
package app.widget.wheel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

/**
 * WheelView 的消息处理 Handler，按消息类型分发到 WheelView
 */
public final class WheelHandler extends Handler {

    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_FLING = 2000;
    public static final int MSG_SMOOTH_SCROLL = 3000;

    private final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        // MSG_INVALIDATE redraws the view, MSG_FLING calls t with the FLING value, and
        // MSG_SMOOTH_SCROLL calls o.
        switch (msg.what) {
            case MSG_INVALIDATE:
                wheelView.invalidate();
                break;
            case MSG_FLING:
                wheelView.t(WheelView.b_2.FLING);
                break;
            case MSG_SMOOTH_SCROLL:
                wheelView.o();
                break;
            default:
                break;
        }
    }
}
