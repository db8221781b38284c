/*
 * Wraps a RecyclerAdapter so that a RecyclerView shows one placeholder row when the wrapped
 * adapter is missing or has no items. Otherwise it passes counts, view types, holder creation,
 * binding and attach/detach calls straight through, with positions unchanged. Data observers that
 * the RecyclerView registers on the wrapper are also registered on the wrapped adapter and kept in
 * a list. That lets the wrapped adapter's own notify calls reach the view, and setAdapter moves
 * the observers across when the adapter is swapped. The placeholder's click handling is chosen by
 * setEmptyClickListener and applied each time the placeholder is bound.
 */
package cn.daltefen.ipshanghai.ui.photo.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.daltefen.ipshanghai.R;

public class EmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative view type used only for the placeholder row; the wrapped adapter's view types must
     * differ from it, or their holders would be created as placeholders.
     */
    public static final int EMPTY_VIEW_TYPE = -1024;
    protected Context context;
    protected LayoutInflater inflater;
    public RecyclerAdapter<?> adapter;
    /**
     * Layout inflated for the placeholder; 0 selects the default empty layout.
     */
    private final int emptyLayoutResId;

    /** The observers registered with this wrapper, which setAdapter hands on to a new adapter. */
    private final List<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();

    /**
     * When true the whole placeholder row takes clicks, otherwise only the view with id empty_view
     * does.
     */
    private boolean allClick;
    private View.OnClickListener emptyClickListener;

    public EmptyAdapter(Context context) {
        this(context, 0);
    }

    public EmptyAdapter(Context context, int emptyLayoutResId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.emptyLayoutResId = emptyLayoutResId;
    }

    @Override
    public int getItemCount() {
        // An absent or empty adapter still yields one row, which is the placeholder; e.g. 0
        // wrapped items gives a count of 1, while 5 gives 5.
        if (adapter == null || adapter.getItemCount() == 0) {
            return 1;
        }
        return adapter.getItemCount();
    }

    public boolean isEmpty() {
        return adapter == null || adapter.getItemCount() == 0;
    }

    private void onEmptyClick(View v) {
        if (emptyClickListener != null) {
            emptyClickListener.onClick(v);
        }
    }

    private void onAllClick(View v) {
        if (emptyClickListener != null) {
            emptyClickListener.onClick(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Same emptiness test as getItemCount, so the single placeholder row at position 0 gets
        // EMPTY_VIEW_TYPE.
        if (adapter == null || adapter.getItemCount() == 0) {
            return EMPTY_VIEW_TYPE;
        }
        return adapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (adapter != null) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any other holder was created by the wrapped adapter, so it is bound there at the same
        // position; for a RecyclerAdapter this also runs its load-more check.
        if (holder instanceof EmptyViewHolder) {
            bindEmptyViewHolder((EmptyViewHolder) holder);
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW_TYPE) {
            return createEmptyViewHolder(parent);
        }
        // Reached only when the wrapped adapter has items, so adapter is non-null here.
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (adapter != null) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    protected EmptyViewHolder createEmptyViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        return new EmptyViewHolder(inflater.inflate(
                emptyLayoutResId == 0 ? R.layout.layout_default_empty : emptyLayoutResId, parent, false));
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public View emptyText;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bindViews(View source) {
            emptyText = source.findViewById(R.id.empty_view);
        }
    }

    protected void bindEmptyViewHolder(EmptyViewHolder holder) {
        // The empty text may contain HTML markup
        if (holder.emptyText instanceof TextView) {
            CharSequence text = ((TextView) holder.emptyText).getText();
            ((TextView) holder.emptyText).setText(Html.fromHtml(text.toString()));
        }
        // The listener is attached on every bind, so a later setEmptyClickListener call takes
        // effect the next time the placeholder is bound.
        if (allClick) {
            holder.itemView.setOnClickListener(v -> onAllClick(v));
        } else {
            holder.emptyText.setOnClickListener(v -> onEmptyClick(v));
        }
    }

    public void setEmptyClickListener(boolean allClicked, View.OnClickListener listener) {
        this.allClick = allClicked;
        this.emptyClickListener = listener;
    }

    public void setAdapter(RecyclerAdapter<?> adapter) {
        // Observers registered before this call move from the old adapter to the new one, so the
        // new adapter's changes reach the view.
        for (RecyclerView.AdapterDataObserver observer : observers) {
            if (this.adapter != null) {
                this.adapter.unregisterAdapterDataObserver(observer);
            }
            if (adapter != null) {
                adapter.registerAdapterDataObserver(observer);
            }
        }
        // The field changes only after the loop, because the loop needs the old adapter to
        // unregister the observers from it.
        this.adapter = adapter;
        if (this.adapter != null) {
            notifyDataSetChanged();
        }
    }

    public RecyclerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        // Registering with both the wrapper and the wrapped adapter lets either one's notify calls
        // update the view; the list keeps the observer for later setAdapter calls.
        super.registerAdapterDataObserver(observer);
        observers.add(observer);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        observers.remove(observer);
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(observer);
        }
    }
}
