/*
 * Hosts an ImagePickerFragment as a child inside a full-screen dialog and reports the picked
 * images to an ImageSelectListener. newInstance stores the starting position and any preselected
 * items under the picker's own keys, and onViewCreated hands that same bundle to the child. The
 * cancel and OK buttons live in the child's layout, so they are bound only after the child is
 * committed and a posted pass has run on the container. OK reads the child adapter's selection,
 * passes it to the listener and dismisses; onDismiss then drops the listener.
 */
package cn.daltefen.ipshanghai.ui.mine.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.FeedbackSelectPicDialogBinding
import cn.daltefen.ipshanghai.ui.publish.dialog.BaseDialogFragment
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem
import cn.daltefen.paper.lib.mediapicker.ui.ImagePickerFragment
import com.gyf.immersionbar.ImmersionBar

class SelectPicDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(position: Int, list: ArrayList<ImageItem>? = null): SelectPicDialogFragment{
            val fragment = SelectPicDialogFragment()
            val bundle = Bundle()
            bundle.putInt(ImagePickerFragment.POSITION_IN_LEIS, position)
            bundle.putParcelableArrayList(ImagePickerFragment.SELECTED_ITEMS, list)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface ImageSelectListener {
        fun onImagesSelected(images: ArrayList<ImageItem>)
    }

    private lateinit var binding: FeedbackSelectPicDialogBinding

    private var listener: ImageSelectListener? = null

    /**
     * 按钮属于子 Fragment 的布局，需在其加载后再绑定
     */
    private fun bindButtons(root: View, f: ImagePickerFragment) {
        root.findViewById<View>(R.id.fip_cancel).setOnClickListener{
            onCancelClick(it)
        }
        root.findViewById<View>(R.id.fip_ok).setOnClickListener{
            onOkClick(f, it)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onOkClick(ipf: ImagePickerFragment, view: View) {
        // The child's adapter must be set by the time OK is pressed, or the non-null assertion
        // throws.
        val items = ipf.mAdapter!!.selectItems
        listener?.onImagesSelected(items)
        dismiss()
    }

    fun showPicker(manager: FragmentManager){
        // showNow runs the transaction immediately, tagged with this class's simple name.
        super.showNow(manager, SelectPicDialogFragment::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.RoundDialog);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedbackSelectPicDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the listener after dismissal keeps the closed dialog from holding on to the
        // caller.
        listener = null
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Sizing the window in onStart, once the dialog exists, makes it fill the screen on a
        // white background.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bar: ImmersionBar = ImmersionBar.with(this)
        bar.fitsSystemWindows(true)
        bar.statusBarColor(R.color.color_background_tool_bar)
        bar.statusBarDarkFont(true)
        bar.init()

        val ipf: ImagePickerFragment = ImagePickerFragment.newInstance(arguments)
        // Committed synchronously so the child is attached before its buttons are looked up.
        childFragmentManager.beginTransaction().replace(R.id.container, ipf).commitNowAllowingStateLoss()

        // Posting defers binding until the container's queued work has run, by which point the
        // child's buttons are in the view tree.
        view.findViewById<View>(R.id.container).post( {bindButtons(view, ipf)} )
    }

    /**
     * Returns this for chaining; onDismiss clears the listener again.
     */
    fun setListener(listener: ImageSelectListener): SelectPicDialogFragment {
        this.listener = listener
        return this
    }
}
