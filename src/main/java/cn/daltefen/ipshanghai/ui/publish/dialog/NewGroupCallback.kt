/*
 * Passes the new group's confirmed title and description to the fragment's addGroup.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

class NewGroupCallback(
    private val fragment: SelectGroupSheetDialogFragment,
) : NewGroupSheetDialogFragment.OnConfirmListener {

    override fun onConfirm(content: String, desc: String) {
        fragment.addGroup(content, desc)
    }
}
