/*
 * Shows one of four watermark images chosen by WatermarkBody.type. The layout is inflated into
 * this view at construction. Assigning watermarkBody redraws at once through its setter.
 */
package cn.daltefen.ipshanghai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.WatermarkBody
import cn.daltefen.ipshanghai.databinding.LayoutWatermarkBinding

class WatermarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = LayoutWatermarkBinding.inflate(LayoutInflater.from(context), this, true)

    var watermarkBody: WatermarkBody? = null
        set(value) {
            field = value
            showWatermark(value)
        }

    private fun showWatermark(body: WatermarkBody?) {
        // A null body hides the whole view with GONE, so it takes no layout space.
        if (body == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        binding.apply {
            // Types 1 to 4 each pick a mipmap. Any other type leaves the view visible and keeps
            // whatever image ivWatermark already showed.
            when (body.type) {
                1 -> ivWatermark.setImageResource(R.mipmap.z0)
                2 -> ivWatermark.setImageResource(R.mipmap.o1)
                3 -> ivWatermark.setImageResource(R.mipmap.y0)
                4 -> ivWatermark.setImageResource(R.mipmap.A0)
                else -> visibility = VISIBLE
            }
        }
    }


}
