package cn.bratetia.android.library.banner2.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The carousel's adapter. A subclass makes and fills its holders through onCreateHolder and
 * onBindView, or through f and h, the same two calls under their short names.
 */
abstract class BannerAdapter<T, VH : RecyclerView.ViewHolder>(datas: List<T>) :
    com.youth.banner.adapter.BannerAdapter<T, VH>(datas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): VH = f(parent!!, viewType)

    override fun onBindView(holder: VH, data: T, position: Int, size: Int) = h(holder, data, position, size)

    open fun f(parent: ViewGroup, viewType: Int): VH =
        throw UnsupportedOperationException("${javaClass.name} makes no holders")

    open fun h(holder: VH, data: T, position: Int, size: Int) {}
}
