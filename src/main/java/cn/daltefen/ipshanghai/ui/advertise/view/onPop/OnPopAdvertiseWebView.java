/*
 * Web view for pop-up ads that swallows long presses and loads an ad's click URL after first
 * blanking the current page.
 */
package cn.daltefen.ipshanghai.ui.advertise.view.onPop;

import android.content.Context;
import android.util.AttributeSet;

import cn.daltefen.ipshanghai.data.AdInfo;
import cn.daltefen.ipshanghai.ui.advertise.view.AdvertiseWebView;

public class OnPopAdvertiseWebView extends AdvertiseWebView {
    public OnPopAdvertiseWebView(Context context) {
        super(context);
    }

    public OnPopAdvertiseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnPopAdvertiseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Returning true consumes every long press, so neither text selection nor a context menu
        // starts.
        setOnLongClickListener(v -> true);
    }

    @Override
    public void load(AdInfo adInfo) {
        // Clear the page first, then load the ad's click URL on the next frame
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        // mAdInfo is set inside the posted runnable, so until it runs the field still holds the
        // previous ad. The click URL must be non-null by then.
        post(new Runnable() {
            @Override
            public void run() {
                OnPopAdvertiseWebView.this.mAdInfo = adInfo;
                OnPopAdvertiseWebView.this.loadUrl(adInfo.getClick());
            }
        });
    }
}
