/*
 * Wraps state changes on a SmartRefreshLayout (ending refresh or load-more) and on a
 * StateSwitchLayout; callers may pass null views, which are ignored.
 */
package cn.daltefen.ipshanghai.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 处理State State——全局加载、错误提示
 * SmartRefreshLayout State——刷新、加载更多
 */

public final class LayoutStateUtil {
    @NonNull public static final LayoutStateUtil INSTANCE = new LayoutStateUtil();

    private LayoutStateUtil() {
    }

    public static void finishRefreshAndLoad(@Nullable SmartRefreshLayout srlRefreshLayout) {
        if (srlRefreshLayout != null) {
            // Each finish call is guarded by its own state check, so only the action actually
            // running is ended, and both are ended if both run.
            if (srlRefreshLayout.isRefreshing()) {
                srlRefreshLayout.finishRefresh();
            }
            if (srlRefreshLayout.isLoading()) {
                srlRefreshLayout.finishLoadMore();
            }
        }
    }

    public static void finishRefreshWithNoMoreData(@Nullable SmartRefreshLayout srlRefreshLayout,
            boolean isNoMoreData) {
        if (srlRefreshLayout != null) {
            // The no-more-data flag is set before finishing, and is set even when neither refresh
            // nor load-more is active.
            srlRefreshLayout.setNoMoreData(isNoMoreData);
            if (srlRefreshLayout.isRefreshing()) {
                srlRefreshLayout.finishRefresh();
            }
            if (srlRefreshLayout.isLoading()) {
                srlRefreshLayout.finishLoadMore();
            }
        }
    }

    public static void switchContentState(boolean hasState, @Nullable StateSwitchLayout statusLayout) {
        if (statusLayout != null) {
            // hasState true calls p(); false calls o(), the same call showEmptyState makes.
            if (hasState) {
                statusLayout.p();
            } else {
                statusLayout.o();
            }
        }
    }

    public static void showEmptyState(@Nullable StateSwitchLayout statusLayout) {
        if (statusLayout != null) {
            statusLayout.o();
        }
    }
}
