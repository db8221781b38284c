/*
 * Extends the comment list contract with the members of a RecyclerView adapter, so one
 * implementation can answer both the list screen calls and the RecyclerView that receives the
 * object from getAdapter.
 */
package cn.daltefen.ipshanghai.ui.comment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import annotations.NonNull2;

public interface CommentListAdapterView extends CommentListView {
    @NonNull2
    RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter();

    int getItemCount();

    int getItemViewType(int i);

    void notifyDataSetChanged();

    void notifyItemRangeInserted(int i, int i2);

    void notifyItemRangeRemoved(int i, int i2);

    void notifyItemRemoved(int i);

    void onBindViewHolder(@NonNull2 RecyclerView.ViewHolder viewHolder, int i);

    @NonNull2
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull2 ViewGroup viewGroup, int i);
}
