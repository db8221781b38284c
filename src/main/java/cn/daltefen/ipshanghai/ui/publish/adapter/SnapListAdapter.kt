/*
 * Shows rows that each hold a horizontal, snapping carousel of cover bitmaps, one row per
 * CoverListData. Each entry's layoutId is both its view type and the layout inflated for it. Each
 * VH owns a nested RecyclerView with a CoverListAdapter and a GravitySnapHelper that is set up
 * again on every bind. Snap positions go from the nested view to the VH and then to the listener
 * from setSnapListener, which onCreateViewHolder copies into each holder only once, so it must be
 * set before rows are created. insertBitmap, addBitmap and getBitmap all act on the first list
 * only and need at least one list set.
 */
package cn.daltefen.ipshanghai.ui.publish.adapter

import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CoverListData
import cn.daltefen.ipshanghai.widget.snaphelper.GravitySnapHelper
import cn.daltefen.ipshanghai.widget.snaphelper.GravitySnapHelper.OnSnapPositionListener
import cn.daltefen.ipshanghai.widget.snaphelper.GravitySnapRecyclerView
import com.github.rubensousa.recyclerviewsnap.adapter.LinearEdgeDecoration
import app.display.ScreenUtils

class SnapListAdapter :
    RecyclerView.Adapter<SnapListAdapter.VH>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView), OnSnapPositionListener {

        private val recyclerView = itemView.findViewById<GravitySnapRecyclerView>(R.id.g9)
        private val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        private val snapHelper: GravitySnapHelper = recyclerView.snapHelper
        private val adapter = CoverListAdapter()
        private var coverList: CoverListData? = null
        private var pageListener: OnSnapPositionListener? = null

        init {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            recyclerView.clipChildren = false
            recyclerView.setSnapListener(this)
        }

        // Replaces all decorations with an end edge of screen width minus 96dp
        private fun resetDecoration() {
            for (i in 0 until recyclerView.itemDecorationCount) {
                // This always removes index 0 because each removal shifts the rest down. The range
                // bound is read once when the loop starts, so every existing decoration is removed
                // before the new one is added.
                recyclerView.removeItemDecorationAt(0)
            }
            // For example, a 1080px-wide screen at 3x density gives 1080 - 288 = 792px of end
            // space.
            val width = ScreenUtils.getScreenWidth(recyclerView.context) -
                    ScreenUtils.dpToPx(96f, recyclerView.context)
            recyclerView.addItemDecoration(LinearEdgeDecoration(0, width, 0))
        }

        fun bind(snapList: CoverListData) {
            coverList = snapList
            adapter.setBitmaps(snapList.datas)
            snapHelper.setSnapToPadding(false)
            snapHelper.setGravity(Gravity.START, false)
            snapHelper.setScrollMsPerInch(100f)
            snapHelper.setMaxFlingSizeFraction(-1f)
            snapHelper.setSnapLastItem(true)
            resetDecoration()
        }

        fun setPageListener(listener: OnSnapPositionListener?) {
            this.pageListener = listener
        }

        override fun onSnapPosition(position: Int) {
            pageListener?.onSnapPosition(position)
        }
    }

    private var coverLists = listOf<CoverListData>()
    private var snapListener: OnSnapPositionListener? = null

    override fun getItemCount(): Int {
        return coverLists.size
    }

    override fun getItemViewType(position: Int): Int {
        return coverLists[position].layoutId
    }

    fun insertBitmap(position: Int, bitmap: Bitmap) {
        coverLists[0].datas.add(position, bitmap)
        // This redraws every row, and rebinding passes the same mutated list to the nested adapter
        // through setBitmaps, so the new cover appears in the carousel.
        notifyDataSetChanged()
    }

    fun addBitmap(bitmap: Bitmap) {
        coverLists[0].datas.add(bitmap)
        notifyDataSetChanged()
    }

    fun getBitmap(position: Int):Bitmap = coverLists[0].datas[position]

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(coverLists[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return VH(view).apply {
            setPageListener(snapListener)
        }
    }

    fun setCoverLists(lists: List<CoverListData>) {
        this.coverLists = lists
        notifyDataSetChanged()
    }

    fun setSnapListener(listener: OnSnapPositionListener?) {
        this.snapListener = listener
    }
}
