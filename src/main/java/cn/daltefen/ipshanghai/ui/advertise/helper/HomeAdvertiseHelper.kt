/*
 * Finds ad cards in a card list and hands them to AdController to request, and shows a window ad
 * at most once per helper instance. showWinAdFromUrl checks the winAdShown flag and the URL cache.
 * On a cache miss it loads the ad through the controller and caches the result by its URL. Both
 * paths end in showAdWindow, which sets the flag only when the ad is actually shown.
 */
package cn.daltefen.ipshanghai.ui.advertise.helper

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.MainActivity
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.AdUrlBody
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.ui.advertise.controller.AdController
import cn.daltefen.ipshanghai.ui.advertise.dialog.AdvertiseWinFragment
import cn.daltefen.ipshanghai.utils.AdInfoChecker
import callback.Consumer1
import listener.DebugListener

class HomeAdvertiseHelper constructor(
    lifecycle: Lifecycle?,
) {
    /**
     * Built on first use with the lifecycle given to the constructor, so no controller exists
     * until a load is made.
     */
    private val controller: AdController by lazy {
        AdController(lifecycle)
    }
    /**
     * Keyed by winAdUrl; nothing in the helper removes entries, so a repeat call for the same URL
     * skips the network load.
     */
    private val adCache: HashMap<String, AdInfo> by lazy {
        HashMap()
    }
    /**
     * Checked before loading and again in showAdWindow, because a load callback can arrive after
     * another path has already shown an ad.
     */
    private var winAdShown = false

    /**
     * 根据卡片类型检查并请求广告
     */
    fun loadCardAds(
        cards: ArrayList<CardBody>?,
        consumer: DebugListener<List<AdInfo>>
    ) {
        // A null or empty list makes no request, and the consumer is never called.
        if (cards.isNullOrEmpty()) return
        val ads = arrayListOf<CardBody>()
        // Only one level of children is scanned, and a parent is checked before its children; e.g.
        // A (nine) with children B (nine) and C (not) yields [A, B].
        cards.forEach {
            if (AdInfoChecker.INSTANCE.isNine(it.cardMode)) {
                ads.add(it)
            }

            val children = it.childList
            if (!children.isNullOrEmpty()) {
                children.forEach {
                    if (AdInfoChecker.INSTANCE.isNine(it.cardMode)) {
                        ads.add(it)
                    }
                }
            }
        }
        controller.requestCardAds(ads, consumer)
    }

    /**
     * 加载并显示窗口广告
     */
    fun showWinAdFromUrl(body: AdUrlBody?, manager: FragmentManager) {
        val winAdEnabled = body?.winAdUrl
        if (body == null || winAdEnabled.isNullOrEmpty() || winAdShown) {
            return
        }
        // A cache hit shows at once and returns without calling the controller.
        adCache[winAdEnabled]?.let {
            showAdWindow(it, manager)
            return
        }

        val key = winAdEnabled
        controller.loadAd(winAdEnabled, object : Consumer1<AdInfo> {
            override fun accept(adInfo: AdInfo?) {
                // A null result caches and shows nothing, so the next call loads the URL again.
                if (adInfo != null) {
                    adCache[key] = adInfo
                    showAdWindow(adInfo, manager)
                }
            }
        })
    }

    /**
     * 显示广告窗口
     */
    private fun showAdWindow(adInfo: AdInfo, manager: FragmentManager) {
        val activity = AppUtils.getTopActivity()
        // If the top activity is not MainActivity, nothing is shown and the flag stays false, so a
        // later call can still show the cached ad.
        if (!winAdShown && activity?.javaClass == MainActivity::class.java) {
            winAdShown = true
            AdvertiseWinFragment.newInstance(adInfo).showAd(manager)
        }
    }
}
