/*
 * Static helpers that add, find and remove an OnPopAdvertiseFrameLayout on the decor view of the
 * activity behind a context. Adding builds a fresh AdInfo whose only field is the pop bean's URL
 * as the click link, then loads it into the overlay. Removal and lookup scan the decor view's
 * direct children for the first overlay they find. All three helpers return false when the context
 * is not an AppCompatActivity or the decor view is not a ViewGroup.
 */
package cn.daltefen.ipshanghai.ui.advertise.view.onPop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltefen.ipshanghai.data.AdInfo;
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils;

public class OnPopAdUtils {
    /**
     * Refuses to add while an enclosing RecyclerView is scrolling, so the overlay appears only
     * over a list at rest. Returns true only after the overlay is attached and loading has
     * started.
     */
    public static boolean addOnPopAdLayout(WebView webView, WebOnPopBean webOnPopBean,
                                           boolean showClose) {
        Context context = webView.getContext();
        if (!(context instanceof AppCompatActivity)) {
            return false;
        }
        Window window = ((AppCompatActivity) context).getWindow();
        View decorView = window.getDecorView();

        RecyclerView recyclerView = ViewUtils.findRecyclerView(webView);
        System.out.println("recyclerView check");
        if (recyclerView != null) {
            System.out.println("recyclerView.getScrollState() = " + recyclerView.getScrollState());
        }

        if (recyclerView != null && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return false;
        }

        if (decorView instanceof ViewGroup) {
            OnPopAdvertiseFrameLayout onPopAdvertiseView = new OnPopAdvertiseFrameLayout(context);
            if (showClose) {
                onPopAdvertiseView.showCloseIcon();
            }
            ((ViewGroup) decorView).addView(onPopAdvertiseView, -1);
            AdInfo adInfo = new AdInfo();
            adInfo.setClick(webOnPopBean.getUrl());
            onPopAdvertiseView.load(adInfo);

            return true;
        }

        return false;
    }

    /**
     * Closes only the first overlay it finds and returns true; any further overlays stay attached.
     */
    public static boolean removeOnPopAdLayout(Context context) {
        if (!(context instanceof AppCompatActivity)) {
            return false;
        }
        Window window = ((AppCompatActivity) context).getWindow();
        View decorView = window.getDecorView();
        if (decorView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) decorView;
            int childCount = viewGroup.getChildCount();
            // closeSelf removes a child from this group, but the method returns right after it, so
            // the count read before the loop is never used again.
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof OnPopAdvertiseFrameLayout) {
                    ((OnPopAdvertiseFrameLayout) childAt).closeView();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the same scan as removeOnPopAdLayout, but changes nothing.
     */
    public static boolean hasOnPopAdLayout(Context context) {
        if (!(context instanceof AppCompatActivity)) {
            return false;
        }
        Window window = ((AppCompatActivity) context).getWindow();
        View decorView = window.getDecorView();
        if (decorView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) decorView;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof OnPopAdvertiseFrameLayout) {
                    return true;
                }
            }
        }
        return false;
    }
}
