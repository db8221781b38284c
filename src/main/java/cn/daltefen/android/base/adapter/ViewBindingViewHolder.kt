/*
 * Holds a view binding and hands its root to RecyclerView.ViewHolder as the item view.
 */
package cn.daltefen.android.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ViewBindingViewHolder<T : ViewBinding>(val binding: T) :
    RecyclerView.ViewHolder(binding.root)
