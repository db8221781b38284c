/*
 * Shows a plain share bottom sheet that holds the shared share menu and a cancel button. The
 * ShareBuilder is stored from create() or setShareListener(), and ShareMenuBinder reads its bodies
 * through the ShareProvider getters. Both the menu's dismiss request and the cancel button close
 * the sheet.
 */
package cn.daltefen.ipshanghai.share

import android.os.Bundle
import android.view.View

import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogFragmentShareNoramlBinding
import cn.daltefen.ipshanghai.ui.dialog.base.BottomSheetDialogFragment

import app.model.text.Description
import app.model.text.ListState
import app.model.text.TripleText
import app.model.text.Title

import callback.DismissCallback

class ShareNormalDialogFragment : BottomSheetDialogFragment<DialogFragmentShareNoramlBinding>(),
    ShareProvider {

    private var shareBuilder: ShareBuilder? = null
    private lateinit var menuController: ShareMenuBinder

    override fun getLayoutResId(): Int {
        return R.layout.dialog_fragment_share_noraml
    }

    /**
     * Only stores the builder and refreshes no views, so anything shown from it comes from later
     * calls to the getters.
     */
    override fun setShareListener(builder: ShareBuilder) {
        this.shareBuilder = builder
    }

    /**
     * When the binding is null, nothing is wired and menuController stays uninitialised.
     */
    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        menuController = ShareMenuBinder(
            binding.layoutShareMenu,
            this@ShareNormalDialogFragment,
            object : DismissCallback {
                override fun onDismissRequested() {
                    this@ShareNormalDialogFragment.dismiss()
                }
            })
        binding.mShareBtnCancel.setOnClickListener { dismiss() }
    }

    /**
     * Every getter returns null until a builder has been set.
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

    override fun getGenericClass(): Class<DialogFragmentShareNoramlBinding> {
        return DialogFragmentShareNoramlBinding::class.java
    }

    companion object {
        /**
         * Sets the builder on the new instance before any view exists, so the menu can read it as
         * soon as it is bound.
         */
        fun create(shareBuilder: ShareBuilder): ShareNormalDialogFragment {
            return ShareNormalDialogFragment().apply {
                this.shareBuilder = shareBuilder
            }
        }
    }
}
