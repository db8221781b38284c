/*
 * Binds each image in a banner to a zoomable photo view by loading it through Glide as a bitmap,
 * and sends taps on or beside the photo to the click callback passed in. Each view holder keeps
 * the Glide target of its latest request. When a holder is recycled, the old load is cleared
 * before the new one starts, so an earlier, slower request cannot paint the wrong image into the
 * reused view.
 */
package cn.daltefen.ipshanghai.ui.preview.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.library.banner2.adapter.BannerAdapter
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ImageBody
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView

class ImagePreviewAdapter(
    data: List<ImageBody>,
    private val itemClick: (View) -> Unit,
) : BannerAdapter<ImageBody, ImagePreviewAdapter.ViewHolder>(data) {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoView: PhotoView = itemView.findViewById(R.id.B8)
        /**
         * Null until the first bind, then holds the request bound most recently so that the next
         * bind can cancel it.
         */
        var target: CustomTarget<Bitmap>? = null
    }

    override fun onBindView(
        holder: ViewHolder,
        data: ImageBody,
        position: Int,
        size: Int
    ) {
        // Cancels this holder's previous request; on the first bind the target is still null.
        Glide.with(holder.photoView).clear(holder.target)
        holder.target = Glide.with(holder.photoView).asBitmap()
            .load(data.src)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    holder.photoView.setImageBitmap(resource)
                }

                // Drops the bitmap from the view when Glide clears this request.
                override fun onLoadCleared(placeholder: Drawable?) {
                    holder.photoView.setImageDrawable(placeholder)
                }
            })
        holder.photoView.setOnPhotoTapListener { view, _, _ ->
            itemClick(view)
        }

        // Taps outside the drawn image also reach the same callback, so a tap anywhere on the page
        // is handled alike.
        holder.photoView.setOnOutsidePhotoTapListener {
            itemClick(it!!)
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.S1, parent, false))
    }
}
