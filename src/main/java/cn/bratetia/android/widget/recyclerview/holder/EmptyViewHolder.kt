package cn.bratetia.android.widget.recyclerview.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder with nothing to bind, for placeholder rows.
 */
class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
