/*
 * Base adapter whose final onBindViewHolder first checks whether to ask a LoadMoreCallback for
 * more items and then hands the binding to subclasses through bindItem. Subclasses also supply
 * setItems and addItems for their data type T.
 */
package cn.daltefen.ipshanghai.ui.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected LayoutInflater inflater;
    public String label = "";
    public String hint = "";

    public RecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    protected void checkLoadMore(int position) {
        if (!shouldLoadMore(position)) {
            return;
        }
        loadMoreCallback.onLoadMore(position);
    }

    /**
     * True when a callback is set, it reports more data, and the position lies within the last
     * threshold items; e.g. with 20 items and threshold 5, each bind of positions 15 to 19 calls
     * onLoadMore.
     */
    protected boolean shouldLoadMore(int position) {
        return loadMoreCallback != null
                && loadMoreCallback.hasMore()
                && position >= getItemCount() - loadMoreCallback.getThreshold();

    }

    private LoadMoreCallback loadMoreCallback;

    public void setLoadMoreCallback(LoadMoreCallback callback) {
        loadMoreCallback = callback;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        checkLoadMore(position);
        bindItem(holder, position);
    }

    public abstract void bindItem(@NonNull RecyclerView.ViewHolder holder, int position);

    public abstract void setItems(T items);

    public abstract void addItems(T items);

}
