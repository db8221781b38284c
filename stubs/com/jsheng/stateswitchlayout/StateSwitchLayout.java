// Stand-in for StateSwitchLayout (not served by the registry here): a FrameLayout that shows its content or one state view.
package com.jsheng.stateswitchlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Its children (from the layout) are the content. The state views come from the factory set by
 * setLayoutFactory, inflated on first use and laid over the content; exactly one of content and
 * state views is visible. The short names are the ones the app calls: o() content, p() empty,
 * q() loading, r() error, t() server message; e(), h(), i() ask for empty, loading, content.
 */
public class StateSwitchLayout extends FrameLayout {

    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_CONTENT = 4;
    public static final int STATE_SVR_MSG = 5;

    /** Supplies the status bar height, for state views laid out under a transparent bar. */
    public interface BarUtils {
        int getStatusBarHeight();
    }

    @Nullable private static BarUtils barUtils;
    @Nullable private static d layoutFactory;

    public static void setBarUtils(@Nullable BarUtils utils) {
        barUtils = utils;
    }

    public static void setLayoutFactory(@Nullable d factory) {
        layoutFactory = factory;
    }

    private int state = STATE_CONTENT;
    private final View[] stateViews = new View[6];
    @Nullable private OnClickListener errorClickListener;
    @Nullable private OnClickListener emptyClickListener;
    @Nullable private OnClickListener svrMsgClickListener;

    public StateSwitchLayout(@NonNull Context context) {
        super(context);
    }

    public StateSwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StateSwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getState() {
        return state;
    }

    public void setErrorClickListener(@Nullable OnClickListener listener) {
        errorClickListener = listener;
    }

    public void setEmptyClickListener(@Nullable OnClickListener listener) {
        emptyClickListener = listener;
    }

    public void setSvrMsgClickListener(@Nullable OnClickListener listener) {
        svrMsgClickListener = listener;
    }

    public void showContent() {
        switchTo(STATE_CONTENT);
    }

    public void showLoading() {
        switchTo(STATE_LOADING);
    }

    public void showEmpty() {
        switchTo(STATE_EMPTY);
    }

    public void showError() {
        switchTo(STATE_ERROR);
    }

    public void showSvrMsg() {
        switchTo(STATE_SVR_MSG);
    }

    public void o() {
        showContent();
    }

    public void p() {
        showEmpty();
    }

    public void q() {
        showLoading();
    }

    public void r() {
        showError();
    }

    public void t() {
        showSvrMsg();
    }

    /** Whether the empty view shows. */
    public boolean e() {
        return state == STATE_EMPTY;
    }

    /** Whether the loading view shows. */
    public boolean h() {
        return state == STATE_LOADING;
    }

    /** Whether the content shows. */
    public boolean i() {
        return state == STATE_CONTENT;
    }

    /** Shows one state by its number, as the declaration records screen names them: 1 loading, 2 error, 3 empty, 4 content. */
    public void showStatus(int status) {
        switchTo(status == 1 ? STATE_LOADING : status == 2 ? STATE_ERROR : status == 3 ? STATE_EMPTY : STATE_CONTENT);
    }

    public boolean isShowingLoading() {
        return state == STATE_LOADING;
    }

    public boolean isShowingError() {
        return state == STATE_ERROR;
    }

    public boolean isShowingEmpty() {
        return state == STATE_EMPTY;
    }

    public boolean isShowingContent() {
        return state == STATE_CONTENT;
    }

    private void switchTo(int newState) {
        View shown = newState == STATE_CONTENT ? null : stateView(newState);
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            boolean isStateView = isStateView(child);
            boolean visible = newState == STATE_CONTENT ? !isStateView : child == shown;
            // Hidden content stays laid out, so a list under a state view still makes its rows.
            child.setVisibility(visible ? VISIBLE : isStateView ? GONE : INVISIBLE);
        }
        state = newState;
    }

    private boolean isStateView(View child) {
        for (View v : stateViews) {
            if (v == child) return true;
        }
        return false;
    }

    @Nullable
    private View stateView(int forState) {
        View view = stateViews[forState];
        if (view != null || layoutFactory == null) return view;
        int layout;
        switch (forState) {
            case STATE_LOADING: layout = layoutFactory.a(); break;
            case STATE_EMPTY: layout = layoutFactory.b(); break;
            case STATE_SVR_MSG: layout = layoutFactory.c(); break;
            default: layout = layoutFactory.d(); break;
        }
        view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        view.setOnClickListener(v -> {
            OnClickListener listener = forState == STATE_ERROR ? errorClickListener
                    : forState == STATE_EMPTY ? emptyClickListener
                    : forState == STATE_SVR_MSG ? svrMsgClickListener : null;
            if (listener != null) listener.onClick(v);
        });
        stateViews[forState] = view;
        addView(view);
        return view;
    }
}
