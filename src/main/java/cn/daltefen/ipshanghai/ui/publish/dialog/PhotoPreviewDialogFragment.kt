/*
 * Full-screen dialog that pages through a list of images, shows an "n/total" indicator and can
 * delete the current image. The caller passes the list and start index through
 * setImagesAndPosition before showing, and initBanner wraps that list in an ImagePreviewAdapter
 * and keeps the indicator in step with page changes. When showDeleteIcon is true, a delete removes
 * the image from the caller's own list, refreshes the adapter and reports the index to
 * OnDeleteListener. It then closes the dialog if nothing is left or repositions the pager.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.databinding.PublishPhotoPreviewBinding
import cn.daltefen.ipshanghai.ui.publish.adapter.ImagePreviewAdapter
import com.gyf.immersionbar.ImmersionBar

/**
 * 发稿页，图片预览弹屏.
 */
class PhotoPreviewDialogFragment : VBCompatDialog<PublishPhotoPreviewBinding>() {

    companion object {

        fun newInstance(showDeleteIcon: Boolean? = false): PhotoPreviewDialogFragment =
            PhotoPreviewDialogFragment().apply {
                arguments = Bundle().apply {
                    // With null nothing is stored, and getBoolean then returns false, so null and
                    // false both keep the delete icon hidden.
                    showDeleteIcon?.let {
                        this.putBoolean("showDeleteIcon", showDeleteIcon)
                    }
                }
            }
    }

    /**
     * Holds the caller's list itself, so removals made by the delete button are visible in the
     * caller's list.
     */
    private var images: ArrayList<ImageBody>? = null
    /**
     * Zero-based start page; position 2 of 5 images shows "3/5".
     */
    private var position: Int = 0
    var adapter: ImagePreviewAdapter? = null
    var listener: OnDeleteListener? = null

    override fun getLayoutResId(): Int = R.layout.T3

    override fun getGenericClass(): Class<PublishPhotoPreviewBinding> =
        PublishPhotoPreviewBinding::class.java

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).barColor(R.color.N).init()
        initBanner()
        binding?.initActions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.j)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Widening the window in onStart, when the dialog window exists, makes the preview fill
        // the screen.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    private fun initBanner() {
        // Tapping an image in the adapter closes the dialog; a null list yields an empty adapter.
        adapter = ImagePreviewAdapter(images ?: arrayListOf()) {
            dismiss()
        }
        binding?.run {
            bannerPreview.setAdapter(adapter)
            // Posted so the jump runs after the adapter is attached and laid out; false skips the
            // scroll animation.
            bannerPreview.post { bannerPreview.setCurrentItem(position, false) }
            indicator.text = "${position + 1}/${images?.size}"
            bannerPreview.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    indicator.text = "${position + 1}/${images?.size}"
                }
            })
        }
    }

    private fun PublishPhotoPreviewBinding.initActions() {
        close.setOnClickListener {
            dismiss()
        }
        if (arguments?.getBoolean("showDeleteIcon") == true) {
            delete.visibility = View.VISIBLE
            delete.setOnClickListener {
                val position = bannerPreview.currentItem
                // Computed before removal: with 3 images and the third shown, 2 == 3 - 1 so
                // topRemoved is true.
                val topRemoved = (position == ((images?.size ?: 1) - 1))
                images?.removeAt(position)
                adapter?.setDatas(images)
                // Receives the index the image had before removal, so the caller can remove the
                // same index on its side.
                listener?.onDelete(position)
                if (images?.isEmpty() == true) {
                    dismiss()
                } else {
                    bannerPreview.post {
                        // Only a removed last page needs a move: 3 images, index 2 deleted, size
                        // 2, jump to 1 and show "2/2"; deleting index 0 stays on 0 and shows
                        // "1/2".
                        if (topRemoved) bannerPreview.setCurrentItem(((images?.size ?: 1) - 1))
                        indicator.text = "${bannerPreview.currentItem + 1}/${images?.size}"
                    }
                }
            }
        }
    }

    /**
     * Must be called before the view is created, because initBanner reads these fields only in
     * onAfterViewCreated.
     */
    fun setImagesAndPosition(
        images: ArrayList<ImageBody>,
        position: Int = 0,
    ) {
        this.images = images
        this.position = position
    }

    fun withListener(listener: OnDeleteListener?): PhotoPreviewDialogFragment {
        this.listener = listener
        return this
    }

    fun show(manager: FragmentManager) {
        // showNow attaches the dialog synchronously under the simple class name as its tag.
        showNow(manager, PhotoPreviewDialogFragment::class.java.simpleName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener = null
    }

    interface OnDeleteListener {
        fun onDelete(position: Int)
    }
}
