/*
 * A tile in the picture grid that shows either an "add picture" placeholder or a chosen picture
 * with an upload-state mask over it, and turns taps into PublishAction events sent through
 * PublishCell.helper. Setting data reloads the image, switches which sub-layouts are visible and
 * binds the click listeners again. startUpload creates a GroupPictureUpload with this view as its
 * listener. The listener callbacks move state between -1, 0, 1 and 2, update the mask, and detach
 * this view from the uploader once an upload ends.
 */
package cn.daltefen.ipshanghai.ui.publish.view.grouppicture

import android.content.Context
import android.graphics.Outline
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.PictureExtraInfo
import cn.daltefen.ipshanghai.databinding.PublishItemGroupPictureBinding
import cn.daltefen.ipshanghai.ui.publish.PublishActivity
import cn.daltefen.ipshanghai.ui.publish.cell.PublishCell
import com.bumptech.glide.Glide
import dimension.dpToPx
import event.PublishAction

class GroupPictureItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), GroupPictureUpload.UploadListener {

    /**
     * uri / res id
     */
    var data: Any? = null
        set(value) {
            // refreshView runs before bindClickListeners. Any value other than the add-picture
            // resource id is shown as a picture and gets the waiting mask.
            field = value
            refreshView()
            bindClickListeners()
        }

    private var binding: PublishItemGroupPictureBinding? = null

    /**
     * @see PictureExtraInfo
     */
    var pictureExtraInfo: PictureExtraInfo? = null
        private set

    /**
     * -1 idle, 0 uploading, 1 uploaded, 2 failed
     */
    var state: Int = -1
        private set

    init {
        // The cast means this view can only be built with an AppCompatActivity context; any other
        // context throws ClassCastException.
        val inflater = (context as AppCompatActivity).layoutInflater
        binding = PublishItemGroupPictureBinding.inflate(inflater, this, true)
    }

    private fun onItemClick(view: View) {
        // A tap on a failed tile only resets it to idle, shows the waiting mask and dispatches
        // Retry. It skips the add and preview handling.
        if (state == 2) {
            state = -1
            binding?.maskRoot?.showWaiting()
            PublishCell.helper.dispatch(PublishAction.Retry)
            return
        }
        if (isPlaceholder()) {
            // add photo click
            PublishCell.helper.dispatch(PublishAction.Add)
        } else {
            val index = getIndex()
            PublishCell.helper.dispatch(PublishAction.Preview(index))
        }
    }

    /**
     * The position comes from scanning the children of rv_pics in the hosting PublishActivity. For
     * example, the third child returns 2, and a view that is not among them returns 0.
     */
    private fun getIndex(): Int {
        var index = 0
        (context as PublishActivity).findViewById<ViewGroup>(R.id.rv_pics).children.forEachIndexed { i, view ->
            if (view == this) {
                return i
            }
        }
        return index
    }

    private fun onDeleteClick(v: View) {
        // Delete sends the same child position that preview uses.
        PublishCell.helper.dispatch(PublishAction.Delete(getIndex()))
    }

    private var upload: GroupPictureUpload? = null

    override fun onUploadProgress(uri: Uri, progress: Int) {
        // Any progress callback marks the tile as uploading, so isUploading is true from the first
        // report.
        state = 0
        binding?.maskRoot?.showProgress(progress)
    }

    override fun onUploadFailure(uri: Uri) {
        state = 2
        binding?.maskRoot?.showFailed()
        // Clearing the listener stops later callbacks from this uploader reaching the view. A
        // retry needs a fresh startUpload.
        upload?.listener = null
        PublishCell.helper.dispatch(PublishAction.Retry)
    }

    override fun onUploadSuccess(info: PictureExtraInfo) {
        // pictureExtraInfo is only set here, so it stays null until an upload succeeds.
        pictureExtraInfo = info
        state = 1
        binding?.maskRoot?.hideMask()
        upload?.listener = null
        PublishCell.helper.dispatch(PublishAction.Uploaded)
    }

    fun bindClickListeners() {
        setOnClickListener {
            onItemClick(it)
        }
        binding?.close?.setOnClickListener {
            onDeleteClick(it)
        }
    }

    fun refreshView() {
        // Glide loads whatever data holds, either a Uri or the placeholder's resource id.
        binding?.cover?.let { Glide.with(it).load(data).into(it) }
        if (isPlaceholder()) {
            binding?.addRoot?.visibility = View.VISIBLE
            binding?.maskRoot?.visibility = View.GONE
            binding?.coverRoot?.visibility = View.GONE
        } else {
            binding?.addRoot?.visibility = View.GONE
            binding?.maskRoot?.visibility = View.VISIBLE
            binding?.coverRoot?.visibility = View.VISIBLE
            binding?.maskRoot?.showWaiting()
        }
        // The cover is clipped to a rounded rectangle with a 2dp radius. It is sized from the
        // view's width and height each time the outline is asked for.
        binding?.coverRoot?.clipToOutline = true
        binding?.coverRoot?.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setRoundRect(
                    0,
                    0,
                    view?.width ?: 0,
                    view?.height ?: 0,
                    dpToPx(2F, context).toFloat()
                )
            }
        }
    }

    fun isPlaceholder(): Boolean {
        // The placeholder is recognised only by data being equal to this mipmap id.
        return data == R.mipmap.ic_add_picture
    }

    fun isUploading(): Boolean {
        return state == 0
    }

    /**
     * This does nothing unless data is a Uri. Each call creates a new uploader and replaces the
     * stored reference.
     */
    fun startUpload() {
        (data as? Uri)?.let { uri ->
            val upload = GroupPictureUpload(context).also {
                it.listener = this
                this.upload = it
            }
            upload.upload(uri)
        }
    }

    /**
     * 是否空闲，非占位元素，且未上传完成
     */
    fun isIdle(): Boolean {
        // It is true only for a picture tile that has not started uploading, or that was reset
        // after a failed upload.
        return state == -1 && !isPlaceholder()
    }

}
