/*
 * Shows a full-height bottom sheet that previews the share image above the share menu. The sheet
 * is pinned open and cannot be dragged. Taps on the preview and its surrounding views act like
 * cancel. When eventListener is set, cancel and menu dismissals are reported to it; otherwise the
 * sheet dismisses itself, and onDestroy always notifies the listener. The preview image is loaded
 * either when the view is created or when setShareListener is called later.
 */
package cn.daltefen.ipshanghai.share

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone

import cn.bratetia.android.logger.Logger
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogFragmentSharePreviewCardBinding
import cn.daltefen.ipshanghai.share.listener.BottomSheetListener
import cn.daltefen.ipshanghai.ui.dialog.base.BottomSheetDialogFragment
import cn.daltefen.ipshanghai.utils.ImageLoader

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.display.ScreenUtils
import app.model.text.Description
import app.model.text.ListState
import app.model.text.TripleText
import app.model.text.Title

import callback.DismissCallback

class SharePreviewCardDialogFragment :
    BottomSheetDialogFragment<DialogFragmentSharePreviewCardBinding>(), ShareProvider {

    private var shareBuilder: ShareBuilder? = null
    private lateinit var menuController: ShareMenuBinder

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * It is registered only on the behaviour assigned in onStart, so bottomSheetBehavior is
     * already set whenever onStateChanged runs.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            Logger.log("slideOffset：$slideOffset")
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // Dragging is not allowed: snap the sheet back to collapsed
                BottomSheetBehavior.STATE_DRAGGING -> {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }

                BottomSheetBehavior.STATE_HIDDEN -> {
                    dismiss()
                }
            }
            // Logs on every state change, not only on dragging.
            Logger.log("BottomSheetBehavior.STATE_DRAGGING：1")
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_fragment_share_preview_card
    }

    /**
     * When the view already exists, it loads the new image at once and hides the spinner, using ""
     * when the url is null; before the view exists, onAfterViewCreated does the loading.
     */
    override fun setShareListener(builder: ShareBuilder) {
        this.shareBuilder = builder
        binding?.let {
            ImageLoader.loadWithOptions(shareBuilder?.imageUrl ?: "", it.mImgPreview)
            it.ivLoading.isGone = true
        }
    }

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // With no eventListener the sheet dismisses itself; otherwise the listener gets this
        // fragment and the cancel view.
        binding.mShareBtnCancel.setOnClickListener {
            eventListener?.onSheetItemClick(this@SharePreviewCardDialogFragment, binding.mShareBtnCancel)
                ?: dismiss()
        }
        // All these surrounding views share the cancel path through callOnClick, so they follow
        // the same listener-or-dismiss rule.
        binding.mLayoutContainer.setOnClickListener { binding.mShareBtnCancel.callOnClick() }
        binding.mViewBottom.setOnClickListener { binding.mShareBtnCancel.callOnClick() }
        binding.mViewTop.setOnClickListener { binding.mShareBtnCancel.callOnClick() }
        binding.mViewStart.setOnClickListener { binding.mShareBtnCancel.callOnClick() }
        binding.mViewEnd.setOnClickListener { binding.mShareBtnCancel.callOnClick() }
        binding.llContainer.setOnClickListener { binding.mShareBtnCancel.callOnClick() }
        binding.mImgPreview.setOnClickListener { binding.mShareBtnCancel.callOnClick() }
        // Loads only a non-empty url; otherwise the loading indicator stays visible until
        // setShareListener supplies one.
        if (!shareBuilder?.imageUrl.isNullOrEmpty()) {
            ImageLoader.loadWithOptions(shareBuilder?.imageUrl ?: "", binding.mImgPreview)
            binding.ivLoading.isGone = true
        }

        menuController = ShareMenuBinder(
            binding.layoutShareMenu, this@SharePreviewCardDialogFragment,
            object : DismissCallback {
                // Menu dismissals report the menu's frame layout as the clicked view instead of
                // the cancel button.
                override fun onDismissRequested() {
                    eventListener?.onSheetItemClick(
                        this@SharePreviewCardDialogFragment,
                        binding.layoutShareMenu.mFrameLayout
                    ) ?: this@SharePreviewCardDialogFragment.dismiss()
                }
            })
    }

    /**
     * Fires on every destroy, whatever closed the sheet.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventListener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog's bottom sheet container to full height.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.layoutParams?.height =
            ViewGroup.LayoutParams.MATCH_PARENT
        // Throws if onStart runs without a created view.
        val sheetView = view!!
        // Posting waits until the view is attached, so the parent and its CoordinatorLayout params
        // can be read.
        sheetView.post {
            (sheetView.parent as View).run {
                bottomSheetBehavior =
                    (layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>?
                bottomSheetBehavior?.apply {
                    setBottomSheetCallback(bottomSheetCallback)
                    isDraggable = false
                    // A peek height equal to the screen height makes the collapsed state show the
                    // whole sheet, which is what the callback snaps back to on dragging.
                    peekHeight = ScreenUtils.getScreenHeight(requireContext())
                }
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    override fun getShareInfo(): Description? {
        return shareBuilder?.saveBody
    }

    override fun getShareChannel(): TripleText? {
        return shareBuilder?.sinaBody
    }

    override fun getShareContent(): ShareBuilder? {
        return shareBuilder
    }

    override fun getShareImage(): ListState? {
        return shareBuilder?.wechatBody
    }

    override fun getShareQrCode(): Title? {
        return shareBuilder?.likeBody
    }

    override fun getGenericClass(): Class<DialogFragmentSharePreviewCardBinding> {
        return DialogFragmentSharePreviewCardBinding::class.java
    }

    /**
     * Null means cancel and menu dismissals close the sheet directly.
     */
    var eventListener: BottomSheetListener? = null

    companion object {
        fun create(shareBuilder: ShareBuilder): SharePreviewCardDialogFragment {
            return SharePreviewCardDialogFragment().apply {
                this.shareBuilder = shareBuilder
            }
        }
    }
}
