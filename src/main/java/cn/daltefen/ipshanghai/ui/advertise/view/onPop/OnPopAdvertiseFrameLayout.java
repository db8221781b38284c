/*
 * Overlay that inflates a web view and a close button, loads an AdInfo into the web view and tears
 * itself down when closed. Both the close button and OnPopAdUtils.removeOnPopAdLayout lead to
 * closeSelf, which first detaches the view from its parent and then shuts down the web view.
 */
package cn.daltefen.ipshanghai.ui.advertise.view.onPop;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.data.AdInfo;
import cn.daltefen.ipshanghai.ui.photo.utils.TitleBarHelper;

import com.gyf.immersionbar.ImmersionBar;

public class OnPopAdvertiseFrameLayout extends FrameLayout {
    public OnPopAdvertiseWebView webView;
    public ImageView close;

    public OnPopAdvertiseFrameLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public OnPopAdvertiseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OnPopAdvertiseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Detaches first, then stops loading, turns off JavaScript, clears history and content, and
     * destroys the web view. After destroy the web view cannot load again, so each new ad needs a
     * new overlay.
     */
    private void closeSelf() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * Every constructor runs this. Binding has to come before the background and close-button
     * setup, because those lines use the bound fields.
     */
    private void init() {
        View.inflate(getContext(), R.layout.C3, this);
        bindView(this);
        // Transparent, so whatever lies under the overlay shows through wherever the page draws
        // nothing.
        webView.setBackgroundColor(Color.TRANSPARENT);
        ImmersionBar.setTitleBar(TitleBarHelper.getTitleBar(getContext()), close);
        close.setOnClickListener(v -> closeSelf());
    }

    public void bindView(View view) {
        webView = view.findViewById(R.id.Ic);
        close = view.findViewById(R.id.f0);
    }

    /**
     * The close button's starting visibility comes from the layout, and this method can only
     * reveal it.
     */
    public void showCloseIcon() {
        close.setVisibility(VISIBLE);
    }

    public void load(AdInfo adInfo) {
        webView.load(adInfo);
    }

    public void closeView() {
        closeSelf();
    }
}
