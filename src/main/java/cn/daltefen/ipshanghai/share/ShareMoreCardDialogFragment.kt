/*
 * Shows the share sheet as a horizontal, snapping carousel of image cards, with a share menu and a
 * cancel button. The ShareBuilder comes from create() or setShareListener(). Its image urls fill
 * the lazily built adapter, and its bodies are read back through the ShareProvider getters by
 * ShareMenuBinder and by the card callback. Picking a card builds a second ShareBuilder around
 * that card's string, shows its fragment, and closes this one.
 */
package cn.daltefen.ipshanghai.share

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.display.ScreenUtils
import app.model.text.Description
import app.model.text.ListState
import app.model.text.TripleText
import app.model.text.Title

import cn.bratetia.android.widget.recyclerview.snap.CardSnapHelper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogFragmentShareMoreCardBinding
import cn.daltefen.ipshanghai.share.adapter.ShareAdapter
import cn.daltefen.ipshanghai.ui.dialog.base.BottomSheetDialogFragment
import cn.daltefen.ipshanghai.widget.TransparentDecoration

import callback.DismissCallback

class ShareMoreCardDialogFragment : BottomSheetDialogFragment<DialogFragmentShareMoreCardBinding>(),
    ShareProvider {

    private var shareBuilder: ShareBuilder? = null
    private lateinit var menuController: ShareMenuBinder
    private var snapHelper: CardSnapHelper? = null

    /**
     * The adapter is built on first use, so the placeholder count comes from whatever shareBuilder
     * holds at that moment; a builder with selectedIndex 3 gives three "" entries, and no builder
     * gives an empty list.
     */
    private val adapter by lazy {
        val selectedIndex = shareBuilder?.selectedIndex ?: 0
        // One empty placeholder per card until the real image urls arrive
        val imageUrls = arrayListOf<String>()
        repeat(selectedIndex) { imageUrls.add("") }
        ShareAdapter(imageUrls, object : ShareBodyListener {
            // Each body is the current one from shareBuilder when present, otherwise a new empty
            // instance; the card string is written into name, link and beta, and it is also passed
            // as the image url.
            override fun onShare(body: String) {
                ShareBuilder().withImageUrl(body)
                    .withLikeBody(getShareQrCode() ?: Title())
                    .withSaveBody(getShareInfo()?.apply {
                        name = body
                    } ?: Description().apply {
                        name = body
                    })
                    .withWechatBody(getShareImage()?.apply {
                        link = body
                    } ?: ListState().apply {
                        link = body
                    })
                    .withSinaBody(getShareChannel()?.apply {
                        beta = body
                    } ?: TripleText().apply {
                        beta = body
                    }).createFragment(2)
                    .show(parentFragmentManager, "")
                dismiss()
            }
        })
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_fragment_share_more_card
    }

    /**
     * May run before the view exists; touching adapter then creates it early, and replaceData
     * swaps the placeholders for the builder's urls, or an empty list when there are none.
     */
    override fun setShareListener(builder: ShareBuilder) {
        this.shareBuilder = builder
        val imageUrls = shareBuilder?.imageUrls ?: arrayListOf()
        adapter.replaceData(imageUrls)
    }

    /**
     * Returns without wiring anything when the binding is null, so menuController stays
     * uninitialised in that case.
     */
    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.mShareBtnCancel.setOnClickListener { dismiss() }

        // This fragment is passed as the ShareProvider, so the menu sees whatever shareBuilder
        // holds when it asks.
        menuController = ShareMenuBinder(
            binding.layoutShareMenu, this@ShareMoreCardDialogFragment,
            object : DismissCallback {
                override fun onDismissRequested() {
                    this@ShareMoreCardDialogFragment.dismiss()
                }
            }
        )

        snapHelper = CardSnapHelper(
            ScreenUtils.dpToPx(15f, requireContext()),
            ScreenUtils.dpToPx(345f, requireContext())
        )

        // Inside apply, a bare adapter would name the RecyclerView's own property, hence the
        // qualified this on the assignment.
        binding.mShareRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                TransparentDecoration(
                    requireContext(), 0,
                    ScreenUtils.dpToPx(8F, requireContext())
                )
            )
            adapter = this@ShareMoreCardDialogFragment.adapter
        }
        // Attached after the layout manager and adapter are set on the list.
        snapHelper?.attach(binding.mShareRecyclerView)
    }

    /**
     * Each getter returns null while no builder has been supplied.
     */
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

    override fun getGenericClass(): Class<DialogFragmentShareMoreCardBinding> {
        return DialogFragmentShareMoreCardBinding::class.java
    }

    /**
     * Implemented above and handed to ShareAdapter, which passes back the string of the card that
     * was chosen.
     */
    interface ShareBodyListener {
        fun onShare(body: String)
    }

    companion object {
        fun create(shareBuilder: ShareBuilder): ShareMoreCardDialogFragment {
            return ShareMoreCardDialogFragment().apply {
                this.shareBuilder = shareBuilder
            }
        }
    }
}
