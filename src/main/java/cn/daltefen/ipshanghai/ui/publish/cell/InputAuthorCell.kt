/*
 * Lets the user type an author name in a bottom-sheet input dialog, shows it in the author field
 * and writes that field into the material params. onConfirm is the one path that updates both the
 * stored value and the label, and both the dialog and bindMaterial use it.
 */
package cn.daltefen.ipshanghai.ui.publish.cell

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.ui.publish.dialog.InputSheetDialogFragment
import event.PublishEvent

class InputAuthorCell(private val binding: ActivityPublishBinding) : PublishCell,
    InputSheetDialogFragment.OnInputConfirmListener {

    private var author = ""
    private val contextLazy by lazy {
        binding.root.context
    }

    private fun bindAuthorClick() {
        binding.authorRoot.setOnClickListener {
            PublishCell.ensureState()
            val fragmentManager = (contextLazy as AppCompatActivity).supportFragmentManager
            InputSheetDialogFragment.newInstance(
                "输入作者",
                "输入作者",
                20,
                author
            ).setListener(this).show(fragmentManager)
        }
    }

    override fun onConfirm(content: String) {
        author = content
        binding.author.text = content
    }

    override fun init() {
        bindAuthorClick()
    }

    override fun fillParams(param: ArrayMap<String, Any>) {
        // Reads the label rather than the author field; both hold the same text because onConfirm
        // always sets them together.
        PublishCell.extractMaterialParams(param)["authorName"] = binding.author.text.toString()
    }

    override fun isChecked(): Boolean {
        return true
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onReceiveEvent(event: PublishEvent) {
    }

    override fun bindMaterial(data: MaterialBody) {
        onConfirm(data.materialAuthor ?: "")
    }

}
