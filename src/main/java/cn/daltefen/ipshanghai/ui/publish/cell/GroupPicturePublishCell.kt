package cn.daltefen.ipshanghai.ui.publish.cell

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.core.view.children
import cn.bratetia.android.toast.ToastUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.PhotoPathEvent
import cn.daltefen.ipshanghai.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.ui.publish.ImagePickerActivity
import cn.daltefen.ipshanghai.ui.publish.ModelStore
import cn.daltefen.ipshanghai.ui.publish.dialog.PhotoPreviewDialogFragment
import cn.daltefen.ipshanghai.ui.publish.view.grouppicture.GroupPictureItemView
import cn.daltefen.ipshanghai.utils.requestPermissions
import app.editstate.SelectCoverState
import app.publish.state.PublishViewController
import app.publish.state.SelectedGroupPhotoState
import event.PublishAction
import event.PublishEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 图集布局单元: groupPic starts a photo group. Each photo picked becomes a GroupPictureItemView in
 * rv_pics, before the add tile; the photos upload one after another, and the tiles' actions come
 * back through [dispatch]. Submitted, the group gives one material per photo.
 */
class GroupPicturePublishCell(rootView: ActivityPublishBinding) : PublishCell {

    private val binding: ActivityPublishBinding = rootView
    private val context by lazy { binding.root.context }
    private val viewController by lazy { PublishViewController(binding) }
    private val row: ViewGroup by lazy { binding.root.findViewById(R.id.rv_pics) }

    /**
     * True from a tap here until the picker's photo arrives (that photo joins the group), or until
     * the single photo cell opens the picker instead.
     */
    var picking = false

    private var uploading: GroupPictureItemView? = null

    private fun photos() =
        row.children.filterIsInstance<GroupPictureItemView>().filterNot { it.isPlaceholder() }.toList()

    fun dispatch(action: PublishAction) {
        when (action) {
            PublishAction.Add -> pickImage()
            is PublishAction.Preview -> showPreview(action.index)
            is PublishAction.Delete -> delete(action.index)
            PublishAction.Retry -> uploadNext()
            PublishAction.Uploaded -> {
                uploadNext()
                PublishCell.postEvent(PublishEvent.ImagesChanged(photos().mapNotNull { it.pictureExtraInfo?.originSrc }))
            }
        }
    }

    private fun pickImage() {
        requestPermissions(context as Activity, "3") { granted ->
            if (granted) {
                picking = true
                context.startActivity(Intent(context, ImagePickerActivity::class.java))
            } else {
                ToastUtils.show("无法访问您的相册")
            }
        }
    }

    /** Ahead of the single photo cell, a photo picked for the group goes to the group alone. */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun selectPhoto(event: PhotoPathEvent) {
        if (!picking) return
        picking = false
        EventBus.getDefault().cancelEventDelivery(event)
        val uri = event.imageInfo.uri ?: return ToastUtils.show("数据异常")
        PublishCell.ensureState()
        if (photos().isEmpty()) {
            row.removeAllViews()
            row.addView(GroupPictureItemView(context).apply { data = R.mipmap.ic_add_picture })
            updateState(true)
        }
        row.addView(GroupPictureItemView(context).apply { data = uri }, row.childCount - 1)
        uploadNext()
    }

    /** One upload at a time: the next waiting photo starts once the last one has ended. */
    private fun uploadNext() {
        if (uploading?.let { it.state <= 0 && it.parent != null } == true) return
        uploading = photos().firstOrNull { it.isIdle() }?.also { it.startUpload() }
        PublishCell.postEvent(PublishEvent.ClearAll)
    }

    private fun showPreview(index: Int) {
        val images = ArrayList(photos().map { ImageBody().apply { src = "${it.data}" } })
        PhotoPreviewDialogFragment.newInstance().apply { setImagesAndPosition(images, index) }
            .show((context as AppCompatActivity).supportFragmentManager)
    }

    private fun delete(index: Int) {
        row.removeViewAt(index)
        if (photos().isEmpty()) {
            row.removeAllViews()
            updateState(false)
        } else {
            uploadNext()
        }
    }

    private fun updateState(selected: Boolean) {
        ModelStore.instance.getSubject(SelectCoverState::class.java).update { state ->
            state?.selectGroupPicture = selected
            state
        }
        if (selected) {
            viewController.setCurrentState(SelectedGroupPhotoState())
            viewController.applyState()
        } else {
            viewController.showMediaViews()
        }
        PublishCell.postEvent(PublishEvent.ClearAll)
    }

    override fun onShow() {
        EventBus.getDefault().register(this)
    }

    override fun init() {
        PublishCell.helper = this
        binding.groupPic.setOnClickListener { pickImage() }
    }

    override fun onReceiveEvent(event: PublishEvent) {
    }

    /** Every photo of the group is uploaded. */
    override fun isChecked(): Boolean =
        !PublishCell.isGroupImageSelected() || photos().let { it.isNotEmpty() && it.all { photo -> photo.state == 1 } }

    /** The first material takes the first photo; each further photo gets a copy of it. */
    override fun fillParams(param: ArrayMap<String, Any>) {
        if (!PublishCell.isGroupImageSelected()) return
        val list = param["materialSubmitList"] as ArrayList<Any>
        val first = PublishCell.extractMaterialParams(param)
        val base = ArrayMap<String, Any>(first)
        photos().forEachIndexed { i, photo ->
            val material = (if (i == 0) first else ArrayMap<String, Any>(base).also { list.add(it) }) as MutableMap<String, Any?>
            material["pictureExtraInfo"] = photo.pictureExtraInfo
            material["coverWidth"] = photo.pictureExtraInfo?.imageWidth
            material["coverHeight"] = photo.pictureExtraInfo?.imageHeight
            material["coverUrl"] = photo.pictureExtraInfo?.originSrc
        }
    }

    override fun bindMaterial(data: MaterialBody) {
    }

    override fun onHide() {
        EventBus.getDefault().unregister(this)
    }
}
