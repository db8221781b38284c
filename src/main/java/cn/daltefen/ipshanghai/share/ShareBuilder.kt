/*
 * Collects the images, start index and per-platform share bodies for a share sheet, then hands
 * itself to one of three bottom-sheet fragments chosen by a type constant. The with* methods each
 * set one field and return the same instance, so calls can be chained before createFragment.
 * Because the fields are public vars they can also be set directly, and anything left unset stays
 * null or zero. The companion holds the type codes and one shared platform callback that reports
 * cancel, success or error with a toast.
 */
package cn.daltefen.ipshanghai.share

import cn.bratetia.android.toast.ToastUtils
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.model.text.Description
import app.model.text.ListState
import app.model.text.QqShareBody
import app.model.text.Title
import app.model.text.TripleText

class ShareBuilder {

    var selectedIndex: Int = 0
    var imageUrl: String? = null
    var imageUrls: ArrayList<String>? = null
    var likeBody: Title? = null
    var qqBody: QqShareBody? = null
    var saveBody: Description? = null
    var sinaBody: TripleText? = null
    var wechatBody: ListState? = null

    /**
     * Passes this builder itself, not a copy, to the chosen fragment's factory; any type other
     * than 1, 2 or 3 throws a RuntimeException, so createFragment(0) fails at once.
     */
    fun createFragment(type: Int): BottomSheetDialogFragment {
        return when (type) {
            TYPE_MORE_CARD -> ShareMoreCardDialogFragment.create(this)
            TYPE_PREVIEW_CARD -> SharePreviewCardDialogFragment.create(this)
            TYPE_NORMAL -> ShareNormalDialogFragment.create(this)
            else -> throw RuntimeException("参数错误，type：$type")
        }
    }

    fun withImageUrls(imageUrls: ArrayList<String>?): ShareBuilder {
        this.imageUrls = imageUrls
        return this
    }

    fun withSelectedIndex(selectedIndex: Int): ShareBuilder {
        this.selectedIndex = selectedIndex
        return this
    }

    fun withImageUrl(imageUrl: String): ShareBuilder {
        this.imageUrl = imageUrl
        return this
    }

    fun withLikeBody(likeBody: Title): ShareBuilder {
        this.likeBody = likeBody
        return this
    }

    fun withQqBody(qqBody: QqShareBody): ShareBuilder {
        this.qqBody = qqBody
        return this
    }

    fun withSaveBody(saveBody: Description): ShareBuilder {
        this.saveBody = saveBody
        return this
    }

    fun withSinaBody(sinaBody: TripleText): ShareBuilder {
        this.sinaBody = sinaBody
        return this
    }

    fun withWechatBody(wechatBody: ListState): ShareBuilder {
        this.wechatBody = wechatBody
        return this
    }

    companion object {
        const val TYPE_MORE_CARD = 1
        const val TYPE_PREVIEW_CARD = 2
        const val TYPE_NORMAL = 3

        /**
         * Built on first access and then reused by every caller; Kotlin's lazy is synchronized by
         * default, so concurrent first reads still get one instance.
         */
        val listenerLazy: PlatformActionListener by lazy {
            object : PlatformActionListener {

                override fun onCancel(platform: Platform, action: Int) {
                    ToastUtils.show("分享取消")
                }

                override fun onComplete(
                    platform: Platform,
                    action: Int,
                    res: HashMap<String, Any>?
                ) {
                    ToastUtils.show("分享成功")
                }

                override fun onError(platform: Platform, action: Int, throwable: Throwable?) {
                    ToastUtils.show("分享错误")
                    throwable?.printStackTrace()
                }
            }
        }
    }
}
