/*
 * Inflates the load-more layout and gives LoadMoreView its four state views, each looked up by id
 * in a holder's itemView so the base class can toggle them. Each lookup throws
 * IllegalArgumentException when its id is absent from that view.
 */
package cn.bratetia.android.widget.recyclerview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.widget.R

class DefaultLoadMoreView : LoadMoreView() {
    override fun createView(parent: ViewGroup): View {
        // With a null root, the layout_ attributes of the layout's root element are not applied,
        // and the view is returned unattached.
        return LayoutInflater.from(parent.context).inflate(R.layout.holder_load_more, null)
    }

    override fun getLoadingView(holder: RecyclerView.ViewHolder): View {
        // The holder must wrap a view made by createView; any other view yields null here and so
        // throws.
        return holder.itemView.findViewById(R.id.loading_view)
            ?: throw IllegalArgumentException("Nothing was found loading view")
    }

    override fun getCompleteView(holder: RecyclerView.ViewHolder): View {
        return holder.itemView.findViewById(R.id.load_complete_view)
            ?: throw IllegalArgumentException("Nothing was found load complete view")
    }

    override fun getEndView(holder: RecyclerView.ViewHolder): View {
        return holder.itemView.findViewById(R.id.load_end_view)
            ?: throw IllegalArgumentException("Nothing was found load end view")
    }

    override fun getFailView(holder: RecyclerView.ViewHolder): View {
        return holder.itemView.findViewById(R.id.load_fail_view)
            ?: throw IllegalArgumentException("Nothing was found load fail view")
    }
}
