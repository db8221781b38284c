/*
 * Feeds a banner of zoomable image previews, loading each ImageBody's src into a PhotoView with
 * Glide. Pages are inflated in onCreateHolder and filled in onBindView. onBindView also hooks the
 * photo's tap callbacks, so a tap on the image or beside it is passed to the itemClick callback
 * given at construction.
 */
package cn.daltefen.ipshanghai.ui.publish.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.library.banner2.adapter.BannerAdapter
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ImageBody
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView

class ImagePreviewAdapter(
    data: List<ImageBody>,
    private val itemClick: (View) -> Unit,
) : BannerAdapter<ImageBody, ImagePreviewAdapter.ViewHolder>(data) {

    override fun onBindView(holder: ViewHolder, data: ImageBody, position: Int, size: Int) {
        // A new Glide load into the same view replaces any earlier one, so a recycled page does
        // not keep showing the image it was bound to before.
        Glide.with(holder.photoView).load(data.src).into(holder.photoView)
        holder.photoView.setOnPhotoTapListener(::onPhotoTap)
        holder.photoView.setOnOutsidePhotoTapListener(::onOutsidePhotoTap)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent?.context).inflate(
                R.layout.S1,
                parent, false
            )
        return ViewHolder(view)
    }

    // Taps on the photo and outside of it both report the item click
    private fun onPhotoTap(view: View, x: Float, y: Float) {
        itemClick(view)
    }

    private fun onOutsidePhotoTap(view: ImageView) {
        itemClick(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoView: PhotoView = itemView.findViewById(R.id.B8)
    }
}
