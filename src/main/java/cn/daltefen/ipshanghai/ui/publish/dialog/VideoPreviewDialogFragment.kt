/*
 * Shows a full-screen dialog that plays the video source given to newInstance. onAfterViewCreated
 * sets up the player and starts it from the beginning, then wires the close button to dismiss.
 * onStart stretches the dialog window to match the parent in both directions, and onDismiss resets
 * playback on the video view.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager

import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.PublishVideoPreviewBinding

import com.gyf.immersionbar.ImmersionBar

class VideoPreviewDialogFragment : VBCompatDialog<PublishVideoPreviewBinding>() {

    override fun getLayoutResId(): Int = R.layout.Y3

    override fun getGenericClass(): Class<PublishVideoPreviewBinding> = PublishVideoPreviewBinding::class.java

    fun show(manager: FragmentManager) {
        showNow(manager, VideoPreviewDialogFragment::class.java.simpleName)
    }

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).barColor(R.color.N).init()
        setupPlayer()
        setupClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.j)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, not only the one triggered by the close button.
        binding?.videoView?.resetPlayback()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // The window is sized after super.onStart() has shown the dialog, so it fills both
        // dimensions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun setupClose() {
        binding?.close?.setOnClickListener(this::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun setupPlayer() {
        binding?.let {
            // A missing source argument becomes an empty string, which is still passed to setUp.
            val source = arguments?.getString("source") ?: ""
            it.videoView.setUp(source)
            it.videoView.playFromStart()
        }
    }

    companion object {

        /**
         * The source is the only argument, and setupPlayer reads it back under the same key.
         */
        fun newInstance(source: String): VideoPreviewDialogFragment {
            val fragment = VideoPreviewDialogFragment()
            val args = Bundle()
            args.putString("source", source)
            fragment.arguments = args
            return fragment
        }
    }
}
