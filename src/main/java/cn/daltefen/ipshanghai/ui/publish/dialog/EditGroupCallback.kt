/*
 * Passes the edit dialog's confirmed title and description to the fragment's editGroup, along with
 * the stored group's id.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import cn.daltefen.ipshanghai.data.GroupBody

class EditGroupCallback(
    private val fragment: SelectGroupSheetDialogFragment,
    private val body: GroupBody,
) : NewGroupSheetDialogFragment.OnConfirmListener {

    override fun onConfirm(content: String, desc: String) {
        fragment.editGroup(content, body.groupId, desc)
    }
}
