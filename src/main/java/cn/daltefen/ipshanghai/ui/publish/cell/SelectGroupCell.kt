/*
 * Shows and tracks the image-group choice on the publish screen. While the cell is shown it
 * observes SelectCoverState: onShow registers and onHide unregisters. It shows the group row only
 * when some cover selection exists, and it resets the choice otherwise. Tapping the row opens
 * SelectGroupSheetDialogFragment with the current id, and the sheet reports back through
 * onGroupSelected, which bindMaterial also uses to restore a saved group. The selected id, where 0
 * means none, drives both isChecked and the isGroup/groupId entries that fillParams writes.
 */
package cn.daltefen.ipshanghai.ui.publish.cell

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import cn.daltefen.ipshanghai.data.GroupBody
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.ui.publish.ModelStore
import cn.daltefen.ipshanghai.ui.publish.dialog.SelectGroupSheetDialogFragment
import cn.daltefen.ipshanghai.ui.publish.dialog.SelectGroupSheetDialogFragment.OnGroupSelectListener
import cn.daltefen.ipshanghai.ui.publish.pattern.ValueObserver
import app.editstate.SelectCoverState
import event.PublishEvent

/**
 * 选择图组布局单元
 */

class SelectGroupCell(rootView: ActivityPublishBinding) : PublishCell,
    ValueObserver<SelectCoverState>, OnGroupSelectListener {

    /**
     * Zero means no group is chosen. onGroupSelected sets it, and onChanged resets it when the
     * state has no selection.
     */
    private var selectedGroupId: Int = 0
    private val binding: ActivityPublishBinding = rootView
    private val context: Context by lazy { binding.root.context }

    private fun bindClicks() {
        binding.groupRoot.setOnClickListener {
            onSelectClick(it)
        }
    }

    private fun onSelectClick(it: View) {
        // The cast assumes the binding's root context is an AppCompatActivity and throws
        // otherwise.
        val supportFragmentManager = (context as AppCompatActivity).supportFragmentManager
        // The current id is passed so the sheet can open on it, and this cell receives the result
        // as the sheet's listener.
        SelectGroupSheetDialogFragment
            .newInstance(selectedGroupId)
            .setListener(this)
            .show(supportFragmentManager)
    }

    private fun register() {
        ModelStore.instance.getSubject(SelectCoverState::class.java).addObserver(this)
    }

    private fun unregister() {
        ModelStore.instance.getSubject(SelectCoverState::class.java).removeObserver(this)
    }

    override fun onReceiveEvent(event: PublishEvent) {

    }


    /**
     * Updates the label and the id together, then posts GroupCleared through PublishCell.
     */
    override fun onGroupSelected(groupInfo: GroupBody) {
        binding.groupName.text = groupInfo.title
        selectedGroupId = groupInfo.groupId
        PublishCell.postEvent(PublishEvent.GroupCleared)
    }

    /**
     * The cell passes when group images are not selected, or when a group id has been chosen. For
     * example, group images selected with id 0 gives false.
     */
    override fun isChecked(): Boolean = !PublishCell.isGroupImageSelected() || selectedGroupId != 0

    override fun onShow() {
        register()
    }

    override fun onChanged(value: SelectCoverState?) {
        if (value?.hasAnySelection() == true) {
            binding.groupRoot.isVisible = true
            // The left icon is shown only when selectGroupPicture is set on the state.
            binding.groupLeftIcon.isVisible = value.selectGroupPicture
        } else {
            binding.groupRoot.isVisible = false
            binding.groupName.text = ""
            // Clearing the id here makes fillParams write isGroup 0 afterwards.
            selectedGroupId = 0
        }
    }

    override fun init() {
        bindClicks()
    }

    override fun fillParams(param: ArrayMap<String, Any>) {
        if (selectedGroupId == 0) {
            // For example, id 0 writes only isGroup=0, while id 7 writes isGroup=1 and groupId=7.
            param["isGroup"] = 0
        } else {
            param["isGroup"] = 1
            param["groupId"] = selectedGroupId
        }
    }

    override fun bindMaterial(data: MaterialBody) {
        // Missing material values become id 0 and the "不选择" title, which leaves the cell in the
        // no-group state.
        onGroupSelected(
            GroupBody(
                data.groupId ?: 0,
                data.groupTitle ?: "不选择"
            )
        )
    }

    override fun onHide() {
        unregister()
    }

}
