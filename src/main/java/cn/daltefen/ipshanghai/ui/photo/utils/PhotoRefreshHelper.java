/*
 * Switches the image display mode and refreshes the lists on screen. changeMode decides whether a
 * reload is needed from the new mode, the fixed default mode IMAGE and the current Wi-Fi state.
 * When one is needed, refreshViews walks each activity's view tree on the main thread and posts
 * notifyDataSetChanged to every RecyclerView adapter it finds. The LoadCallback gets onStart and
 * then exactly one onComplete, whether no reload was needed, the refresh ended or it failed.
 * GlideImageLoader.displayUrl also reads isImageLoadEnabled to decide whether to load URLs.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.bratetia.android.util.AppUtils;
import cn.bratetia.android.util.NetworkUtils;
import cn.daltefen.ipshanghai.ui.photo.adapter.EmptyAdapter;
import cn.daltefen.ipshanghai.ui.photo.adapter.RecyclerAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.AbstractCollection;

public class PhotoRefreshHelper {


    public static DisplayMode getDefaultMode() {
        // changeMode treats this value as the mode being switched away from.
        return DisplayMode.IMAGE;
    }

    public static boolean isImageLoadEnabled() {
        return true;
    }

    /**
     * Touches views, so refreshViews runs it on the main thread. It emits the activity list once
     * and never completes. An exception here goes to the error path.
     */
    private static void collectActivities(ObservableEmitter<AbstractCollection<Activity>> emitter) throws Exception {
        AbstractCollection<Activity> activities = AppUtils.getActivityList();
        for (Activity activity : activities) {
            View decorView = activity.getWindow().getDecorView();
            notifyAdaptersChanged(decorView);
        }
        emitter.onNext(activities);
    }

    /**
     * Both the success path and notifyLoadError end in onComplete, so callers see the same signal
     * either way.
     */
    private static void notifyLoadSuccess(LoadCallback callback, AbstractCollection<Activity> activities) throws Exception {
        if (callback != null) {
            callback.onComplete();
        }
    }

    private static void notifyLoadError(LoadCallback callback, Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onComplete();
        }
        throwable.printStackTrace();
    }

    /**
     * 判断从旧模式切换到新模式后是否需要刷新
     */
    protected static boolean shouldReload(DisplayMode newModel, DisplayMode oldModel, boolean wifiConnected) {
        // Only four pairs skip a reload: INTELLIGENT next to TEXT without Wi-Fi, and INTELLIGENT
        // next to IMAGE with Wi-Fi, in either direction. Every other pair returns true. For
        // example, new INTELLIGENT with old IMAGE on Wi-Fi gives false, and new TEXT with old
        // IMAGE gives true.
        if (newModel == DisplayMode.INTELLIGENT) {
            if (oldModel == DisplayMode.TEXT && !wifiConnected) {
                return false;
            }
            else if (oldModel == DisplayMode.IMAGE && wifiConnected) {
                return false;
            }
        }
        if (oldModel == DisplayMode.INTELLIGENT) {

            if (newModel == DisplayMode.TEXT && !wifiConnected) {
                return false;
            }
            else if (newModel == DisplayMode.IMAGE && wifiConnected) {
                return false;
            }
        }
        return true;
    }

    @SuppressLint("CheckResult")
    public static void refreshViews(LoadCallback callback) {
        // Subscribing on the main-thread scheduler defers the walk to a later main-thread message,
        // even when the caller is already on the main thread. The Disposable is dropped, so a
        // refresh that has started cannot be cancelled.
        Observable.create(PhotoRefreshHelper::collectActivities)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activities -> PhotoRefreshHelper.notifyLoadSuccess(callback, activities),
                        throwable -> PhotoRefreshHelper.notifyLoadError(callback, throwable));
    }

    /**
     * For example, TEXT without force differs from IMAGE, and shouldReload(TEXT, IMAGE, ...) is
     * true, so the views are refreshed. IMAGE without force goes straight to onComplete.
     */
    public static void changeMode(DisplayMode model, LoadCallback callback, boolean isForceRefresh) {
        if (callback != null) {
            callback.onStart();
        }
        DisplayMode defaultMode = getDefaultMode();
        //！！！！！！！！！！！！！！！特别注意切勿随意修改下面的需要重载的规则！！！！！！！！！！！
        if (model != defaultMode || isForceRefresh) {
            // Wi-Fi state is read once, at the time of the switch.
            if (shouldReload(model, defaultMode, NetworkUtils.isWifiConnected())) {
                refreshViews(callback);
            } else if (callback != null) {
                callback.onComplete();
            }
        } else if (callback != null) {
            //直接结束
            callback.onComplete();
        }
    }

    public static void changeModeWithoutCallback(DisplayMode displayMode, boolean isForceShow) {
        // Passes isForceShow as changeMode's force-refresh flag, with no callback.
        changeMode(displayMode, null, isForceShow);
    }



    /**
     * 递归通知所有RecyclerView的Adapter数据变更
     * 
     * <p>遍历视图层次结构，找到所有RecyclerView并通知Adapter数据变更。
     * 支持EmptyAdapter包装的Adapter，会先检查内部Adapter是否为空。
     * 
     * @param view 根视图
     */
    public static void notifyAdaptersChanged(View view) {
        // Searches depth first and stops at each RecyclerView, so views inside a RecyclerView's
        // rows are not searched. Notifications are posted rather than called directly, because
        // notifying an adapter during layout or scrolling throws IllegalStateException.
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter != null) {
                if (adapter instanceof EmptyAdapter) {
                    EmptyAdapter emptyAdapter = (EmptyAdapter) adapter;
                    RecyclerAdapter recyclerAdapter = emptyAdapter.getAdapter();
                    // 如果真实的adapter没数据，就刷新外层adapter
                    if (recyclerAdapter == null || recyclerAdapter.getItemCount() == 0) {
                        recyclerView.post(adapter::notifyDataSetChanged);
                    } else {
                        // When the wrapped adapter has items, only that adapter is notified, not
                        // the outer EmptyAdapter.
                        recyclerView.post(recyclerAdapter::notifyDataSetChanged);
                    }
                } else {
                    recyclerView.post(adapter::notifyDataSetChanged);
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                notifyAdaptersChanged(viewGroup.getChildAt(i));
            }
        }
    }



    /**
     * 模式切换加载回调接口
     */
    public interface LoadCallback {
        /** 开始加载 */
        void onStart();
        /** 加载完成 */
        void onComplete();
    }

    /**
     * 显示模式枚举
     */
    public enum DisplayMode {
        /** 有图模式 */
        IMAGE(0),
        /** 无图模式 */
        TEXT(1),
        /** 智能模式 */
        INTELLIGENT(2);

        /**
         * Holds 0, 1 or 2 as given to each constant. getModel returns this field, not ordinal().
         */
        private final int model;

        DisplayMode(int model) {
            this.model = model;
        }

        public int getModel() {
            return this.model;
        }
    }
}
