/*
 * Shows one ad card in a RecyclerView row in one of three layouts: image, video, or image with
 * text. bind hides all three layouts, then bindAd chooses one by adtype and stores the ad in
 * currentAd. Every ad click goes through onAdClick, which routes currentAd. The holder also
 * listens to its video view: play-state callbacks switch between the start and mute icons, and the
 * mute icon's selected state is the mute flag.
 */
package cn.daltefen.ipshanghai.ui.advertise.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemHomeAdvertiseViewHolderBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoadManager
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.AdInfoChecker
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.click.ClickFilter
import cn.daltefen.ipshanghai.utils.network.NetworkStateUtils
import com.bratetia.player.video.PPVideoView
import com.bratetia.player.video.PPVideoViewAd

class HomeAdvertiseViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemHomeAdvertiseViewHolderBinding, CardBody>(itemView),
    PPVideoViewAd.AdVisibilityListener<PPVideoView> {
    companion object {

        /**
         * Inflates without attaching, since the RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup): HomeAdvertiseViewHolder{
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(R.layout.item_home_advertise_view_holder, parent, false)
            return HomeAdvertiseViewHolder(itemView)
        }
    }

    /** 当前显示的广告信息 */
    var currentAd: AdInfo? = null

    /**
     * Listeners are set once per holder, not per bind, so each click reads whatever currentAd
     * holds at that moment.
     */
    init {
        getBinding()?.apply {
            adVideo.let {
                it.setAdListener { onAdClick() }
                it.addPlayListener(this@HomeAdvertiseViewHolder)
            }
            ivAdImage.setOnClickListener { onAdClick() }
            adStart.setOnClickListener { playVideoIfNetwork() }
            adMute.setOnClickListener { toggleMute(it) }
            cvAdvertiseImageDesc.setOnClickListener { onAdClick() }
        }
    }

    /**
     * 广告点击
     */
    private fun onAdClick() {
        // All three click sources use the same filter id, so rapid taps across them count
        // together.
        if (ClickFilter.isRapidClick(R.id.ad_click)) return
        currentAd?.let { AppRouter.handleAdClick(it) }
    }

    /**
     * audioIcon 点击
     */
    private fun toggleMute(v: View) {
        // Selected means muted; a tap flips it, and onVisibilityChanged also writes it from the
        // player.
        val isMute = !v.isSelected
        v.isSelected = isMute
        setMuted(isMute)
    }

    /**
     * playIcon 点击
     */
    private fun playVideoIfNetwork() {
        // Without network only a toast is shown and playback is not attempted.
        if (NetworkStateUtils.isNetworkAvailable()) {
            getBinding()?.adVideo?.setPlaybackFlags(false, false)
        } else {
            ToastUtils.show(R.string.network_unavailable)
        }
    }

    /**
     * 设置广告的宽高比
     */
    private fun applyAspectRatio(adInfo: AdInfo, layout: ConstraintLayout.LayoutParams) {
        // A non-empty height wins. For example, height "338" with empty width formats the ratio
        // from "690" and "338". With no height, the ratio is "h,600:338" if hasAdSize is true,
        // else "h,600:250", and the width drives the height.
        val h = adInfo.correctHeight

        if (!h.isNullOrEmpty()) {
            val w = if (adInfo.correctWidth.isNullOrEmpty()) "690" else adInfo.correctWidth
            layout.dimensionRatio = itemView.context.getString(R.string.dimension_ratio, w, adInfo.correctHeight)
        } else if (AdInfoChecker.hasAdSize(adInfo)) {
            layout.dimensionRatio = "h,600:338"
        } else {
            layout.dimensionRatio = "h,600:250"
        }
    }

    /**
     * 设置 itemView 外边距
     */
    fun setMargins(start: Int, top: Int, end: Int, bottom: Int): HomeAdvertiseViewHolder {
        // With other layout params nothing changes, but this is still returned so calls can chain.
        if (itemView.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd = end
            params.marginStart = start
            params.topMargin = top
            params.bottomMargin = bottom
            itemView.layoutParams = params
        }
        return this
    }

    /**
     * 设置静音播放状态
     */
    private fun setMuted(isMute: Boolean) {
        getBinding()?.apply {
            if (isMute) {
                adVideo.startMutedPlay()
            } else {
                adVideo.unmuteAndPlay()
            }
        }
    }

    /**
     * 渲染广告
     */
    private fun bindAd(adInfo: AdInfo) {
        // currentAd is set before dispatch; any other adtype renders nothing, leaving all three
        // layouts hidden while flAdContainer stays visible.
        currentAd = adInfo
        Logger.log("showAd , adInfo:$adInfo")
        when (adInfo.adtype) {
            "0" -> bindImageAd(adInfo)
            "1" -> bindVideoAd(adInfo)
            "4" -> bindImageDescAd(adInfo)
        }
    }

    /**
     * 图片广告绑定
     */
    private fun bindImageAd(adInfo: AdInfo) {
        getBinding()?.apply {
            clImageContainer.visibility = View.VISIBLE
            //调整imageView宽高比以适应图片
            ivAdImage.layoutParams = (ivAdImage.layoutParams as ConstraintLayout.LayoutParams).apply { applyAspectRatio(adInfo, this) }

            ImageLoadManager.getInstance().displayUrlWithOptions(
                adInfo.creative,
                ivAdImage,
                ImageLoadManager.getAdOptions(adInfo)
            )
        }
    }

    /**
     * 图文广告绑定
     */
    private fun bindImageDescAd(adInfo: AdInfo) {
        getBinding()?.apply {
            cvAdvertiseImageDesc.visibility = View.VISIBLE
            ImageLoader.loadWithOptions(adInfo.creative, img)

            //设置宽高比
            adInfo.correctHeight.let {
                // toInt throws on non-numeric text; the exception is caught and img keeps the
                // ratio it had before. For example, "338" with no width gives 690:338.
                if (!it.isNullOrEmpty()) {
                    try {
                        val h: Int = it.toInt()
                        val w = if (adInfo.correctWidth.isNullOrEmpty()) 690 else adInfo.correctWidth.toInt()
                        ViewUtils.setDimensionRatio(img, w, h)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Title is always set, while summary and author are hidden when blank so no empty line
            // is left.
            textTitle.text = adInfo.title
            // 设置摘要
            if (adInfo.summary.isNullOrBlank()) {
                textDesc.visibility = View.GONE
            } else {
                textDesc.text = adInfo.summary
                textDesc.visibility = View.VISIBLE
            }
            // 设置作者
            textAuthor.text = adInfo.author
            textAuthor.visibility = if (adInfo.author.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * 视频广告绑定
     */
    private fun bindVideoAd(adInfo: AdInfo) {
        getBinding()?.apply {
            layoutVideo.visibility = View.VISIBLE

            //设置宽高比
            adVideo.layoutParams = (adVideo.layoutParams as ConstraintLayout.LayoutParams).apply { applyAspectRatio(adInfo, this) }

            // 设置视频广告
            val enableSound = !AdInfoChecker.isFlagOne(adInfo.autoSound)
            // Sound is off when autoSound is a one flag per isFlagOne.
            adVideo.setUpAd(adInfo.videoURL, AdInfoChecker.isVideoAd(adInfo), enableSound)

            // Playback starts at bind only if the view is fully visible or the ad is marked
            // auto-start; otherwise it waits for the start icon.
            if (adVideo.isFullyVisible || adInfo.isAutoStartVideo) adVideo.tryPlay()
            // The cover image is loaded from creative when the player asks for its thumbnail.
            adVideo.setThumbListener { iv ->
                ImageLoadManager.getInstance().displayUrlWithOptions(
                    adInfo.creative,
                    iv,
                    ImageLoadManager.getAdOptions(adInfo)
                )
            }
        }
    }

    // region[ViewHolderViewBindingWrapper]
    /**
     * 绑定广告数据
     */
    override fun bind(body: CardBody?, position: Int) {
        super.bind(body, position)
        // super.bind still runs for a null body; only the layout work is skipped.
        if (body == null) return

        // Reused holders may still show the previous ad's layout, so all three are hidden before
        // one is made visible again.
        getBinding()?.apply {
            // 容器可见性控制
            flAdContainer.visibility = if (body.adInfo != null) View.VISIBLE else View.GONE
            // 隐藏所有广告类型布局
            clImageContainer.visibility = View.GONE
            cvAdvertiseImageDesc.visibility = View.GONE
            layoutVideo.visibility = View.GONE

            // 绑定广告数据
            body.adInfo?.let { bindAd(it) }
        }
    }

    override fun getBindingClass(): Class<ItemHomeAdvertiseViewHolderBinding> {
        return ItemHomeAdvertiseViewHolderBinding::class.java
    }
    // endregion

    // region[AdVisibilityListener]
    override fun onStart2(pvv: PPVideoView?) {
        // onStart2, onPrepared and onResume show the mute icon and hide start; onRelease, onAttach
        // and onDetach do the reverse.
        getBinding()?.apply {
            adStart.visibility = View.GONE
            adMute.visibility = View.VISIBLE
        }
    }

    override fun onRelease(pvv: PPVideoView?) {
        getBinding()?.apply {
            adStart.visibility = View.VISIBLE
            adMute.visibility = View.GONE
        }
    }

    override fun onAttach(pvv: PPVideoView?) {
        getBinding()?.apply {
            adStart.visibility = View.VISIBLE
            adMute.visibility = View.GONE
        }
    }

    override fun onDetach(pvv: PPVideoView?) {
        getBinding()?.apply {
            adStart.visibility = View.VISIBLE
            adMute.visibility = View.GONE
        }
    }

    /**
     * onPause and onError2 leave both icons as they were.
     */
    override fun onPause(pvv: PPVideoView?) {
    }

    override fun onPrepared(pvv: PPVideoView?) {
        getBinding()?.apply {
            adStart.visibility = View.GONE
            adMute.visibility = View.VISIBLE
        }
    }

    override fun onResume(pvv: PPVideoView?) {
        getBinding()?.apply {
            adStart.visibility = View.GONE
            adMute.visibility = View.VISIBLE
        }
    }

    /**
     * onStop is the one state that hides both icons.
     */
    override fun onStop(pvv: PPVideoView?) {
        getBinding()?.apply {
            adStart.visibility = View.GONE
            adMute.visibility = View.GONE
        }
    }

    override fun onError2(pvv: PPVideoView?) {
    }

    /** 根据是否静音切换图标 */
    override fun onVisibilityChanged(isMute: Boolean) {
        // Keeps the icon's selected state, which toggleMute reads as the mute flag, in step with
        // the player.
        getBinding()?.adMute?.isSelected = (isMute == true)
    }
    // endregion
}
