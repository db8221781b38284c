// Stand-in for FlowLayout (not served by the registry here): a FlowLayout of tags from a TagAdapter, each tap toggling that tag's selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Builds one child per adapter item. A tap toggles the tag's selection (the adapter's onSelected /
 * unSelected style it), then goes to the tag click listener with the tag's position.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private final Set<Integer> selectedPositions = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChanged(this::changeAdapter);
        }
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    private void changeAdapter() {
        removeAllViews();
        selectedPositions.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = tagView(adapter, i);
            final int position = i;
            tagView.setOnClickListener(v -> onTagTapped(v, position));
            addView(tagView);
            if (adapter.getPreCheckedList().contains(i)) {
                setChecked(position, tagView, true);
            } else {
                adapter.unSelected(position, tagView);
            }
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void onTagTapped(View view, int position) {
        setChecked(position, view, !selectedPositions.contains(position));
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
    }

    private void setChecked(int position, View view, boolean checked) {
        view.setSelected(checked);
        if (checked) {
            selectedPositions.add(position);
            adapter.onSelected(position, view);
        } else {
            selectedPositions.remove(position);
            adapter.unSelected(position, view);
        }
    }
}
