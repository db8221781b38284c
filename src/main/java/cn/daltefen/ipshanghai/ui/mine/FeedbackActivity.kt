/*
 * Collects feedback text and screenshots and submits them through FeedbackUploadController.
 * onSaveState passes the type and content id to the controller and wires the picture grid, whose
 * tiles mirror pictures followed by an add tile. showPictures redraws the grid after each change.
 * The controller reports back through the UploadCallback methods, which finish the screen on
 * success and re-enable submit on error.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.ActivityFeedBackBinding
import cn.daltefen.ipshanghai.ui.home.activity.adapter.FeedbackAdapter
import cn.daltefen.ipshanghai.ui.mine.controller.FeedbackUploadController
import cn.daltefen.ipshanghai.ui.mine.dialog.SelectPicSheetDialogFragment
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem

/**
 * 意见反馈 / 举报: text and up to [MAX_PICTURES] screenshots. feedbackType 1 is feedback from Mine,
 * other types report the content whose id comes as contId.
 */
class FeedbackActivity : VBSwipeCompatActivity<ActivityFeedBackBinding>(),
    FeedbackUploadController.UploadCallback {

    private val controller by lazy { FeedbackUploadController(lifecycle) }
    private val adapter by lazy { FeedbackAdapter() }
    private val pictures = arrayListOf<ImageItem>()

    override fun getLayoutResId(): Int = R.layout.k

    override fun getGenericClass(): Class<ActivityFeedBackBinding> = ActivityFeedBackBinding::class.java

    override fun onSaveState(savedInstanceState: Bundle?) {
        val feedbackType = intent?.getIntExtra("feedbackType", 1) ?: 1
        controller.feedbackType = feedbackType
        controller.materialId = intent?.getLongExtra("contId", 0L) ?: 0L
        controller.setCallback(this)
        binding?.run {
            tvTitle.text = if (feedbackType == 1) "意见反馈" else "举报"
            left.setOnClickListener { finish() }
            right.text = "提交"
            right.setOnClickListener { onSubmitClick(this) }
            recycleView.layoutManager = GridLayoutManager(this@FeedbackActivity, 3)
            recycleView.adapter = adapter
        }
        // The add tile is the only item at index pictures.size. With three pictures there is no
        // such tile, and taps on pictures do nothing here.
        adapter.setOnItemClickListener { _, _, position ->
            if (position == pictures.size) onAddPictureClick()
        }
        // The index check keeps a child tap on the add tile from removing anything.
        adapter.setOnItemChildClickListener { _, _, position ->
            if (position < pictures.size) {
                pictures.removeAt(position)
                showPictures()
            }
        }
        showPictures()
    }

    /** The pictures, then the add tile while fewer than [MAX_PICTURES] are chosen. */
    private fun showPictures() {
        val items = ArrayList<Any>(pictures.map { it.path ?: it.uri })
        // Example: two pictures give three items, the last being the drawable id of the add tile.
        if (pictures.size < MAX_PICTURES) items.add(R.mipmap.j)
        adapter.setNewData(items)
    }

    private fun onAddPictureClick() {
        SelectPicSheetDialogFragment.newInstance(MAX_PICTURES, ArrayList(pictures))
            .withCallback(object : SelectPicSheetDialogFragment.Callback {
                override fun onImagesSelected(images: ArrayList<ImageItem>) {
                    pictures.clear()
                    // The picker's result replaces the list, cut to the first three.
                    pictures.addAll(images.take(MAX_PICTURES))
                    showPictures()
                }
            })
            .showDialog(supportFragmentManager)
    }

    private fun onSubmitClick(binding: ActivityFeedBackBinding) {
        val input = binding.input.text?.toString() ?: ""
        if (input.isBlank()) {
            ToastUtils.show("请输入反馈内容")
            return
        }
        // Disabled until the controller answers, to stop a second submit; onSubmitError turns it
        // back on.
        binding.right.isEnabled = false
        // Each item sends its path, or else its uri as text. Items with neither are dropped,
        // though their size still counts in the total.
        val paths = ArrayList(pictures.mapNotNull { it.path ?: it.uri?.toString() })
        controller.submit(input, paths, pictures.sumOf { it.size })
    }

    override fun onPicUploaded(posInList: Int) {
    }

    override fun onSubmitSuccess() {
        ToastUtils.show("提交成功，感谢您的反馈")
        finish()
    }

    override fun onSubmitError() {
        binding?.right?.isEnabled = true
    }

    companion object {
        const val MAX_PICTURES = 3
    }
}
