/*
 * Callback that RecyclerAdapter consults while binding to decide when to request more items.
 */
package cn.daltefen.ipshanghai.ui.photo.adapter;

public interface LoadMoreCallback {

    public void onLoadMore(int position);

    public boolean hasMore();

    public int getThreshold();
}
