/*
 * Shows a list of bitmaps in a RecyclerView, with one image per row inflated from a layout that
 * the constructor can swap. The caller hands over a whole list with setBitmaps, and each row then
 * shows the bitmap at its position in the holder's image view.
 */
package cn.daltefen.ipshanghai.ui.publish.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R

class CoverListAdapter(private val layoutId: Int = R.layout.M3) :
    RecyclerView.Adapter<CoverListAdapter.VH>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView = itemView.findViewById<ImageView>(R.id.u0)

        fun showBitmap(data: Bitmap) {
            imageView.setImageBitmap(data)
        }
    }

    private var bitmaps: List<Bitmap> = ArrayList()

    override fun getItemCount(): Int {
        return bitmaps.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.showBitmap(bitmaps[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return VH(view)
    }

    fun setBitmaps(bitmaps: ArrayList<Bitmap>) {
        // The list is kept by reference and not copied, so SnapListAdapter can add to this same
        // list and then have it handed back here on rebind.
        this.bitmaps = bitmaps
        notifyDataSetChanged()
    }
}
