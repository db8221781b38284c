/*
 * Full-screen dialog that hosts ImagePickerFragment and returns the picked images to a Callback.
 * The factory puts the limit, the images already chosen and the edit flag in the arguments.
 * onAfterViewCreated passes that Bundle unchanged to the child picker, which it attaches
 * synchronously, then binds the close and confirm buttons. Confirm reads the picker adapter's
 * selection, hands it to the callback and dismisses; onDismiss then drops the callback.
 */
package cn.daltefen.ipshanghai.ui.mine.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.FeedbackSelectPicDialogBinding
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem
import cn.daltefen.paper.lib.mediapicker.ui.ImagePickerFragment
import com.gyf.immersionbar.ImmersionBar

class SelectPicSheetDialogFragment :
    cn.daltefen.ipshanghai.ui.dialog.base.BottomSheetDialogFragment<FeedbackSelectPicDialogBinding>() {

    private var callback: Callback? = null

    /**
     * Returns this for chaining after newInstance; the reference is kept only until the dialog is
     * dismissed.
     */
    fun withCallback(callback: Callback): SelectPicSheetDialogFragment {
        this.callback = callback
        return this
    }

    companion object Factory {
        /**
         * 创建对话框
         */
        fun newInstance(
            imageLimit: Int,
            alreadyPicsList: ArrayList<ImageItem>? = null,
            canEditAlready: Boolean = true,
        ): SelectPicSheetDialogFragment {
            val fragment = SelectPicSheetDialogFragment()
            val bundle = Bundle()
            bundle.putInt(ImagePickerFragment.LIMIT_KEY, imageLimit)
            // alreadyPicsList may be null, in which case the picker receives null under
            // ALREADY_KEY.
            bundle.putParcelableArrayList(ImagePickerFragment.ALREADY_KEY, alreadyPicsList)
            bundle.putBoolean(ImagePickerFragment.CAN_EDIT_ALREADY_KEY, canEditAlready)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun getLayoutResId(): Int =
        R.layout.feedback_select_pic_dialog

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(cn.daltefen.ipshanghai.R.color.status_bar)
            statusBarDarkFont(true)
            init()
        }
        // commitNowAllowingStateLoss attaches the picker immediately, even after state has been
        // saved, so the fragment passed to bindButtons is already in place.
        val fragment = ImagePickerFragment.newInstance(arguments)
        childFragmentManager.beginTransaction()
            .replace(R.id.picker_container, fragment).commitNowAllowingStateLoss()
        // Binding is posted to the container, so the buttons only become active after the view has
        // been laid out.
        view.findViewById<View>(R.id.picker_container).post {
            bindButtons(view, fragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, cn.daltefen.ipshanghai.R.style.SelectPicDialogStyle)
    }

    /**
     * Clearing the callback means no result is delivered after dismissal and the host is no longer
     * referenced.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback = null
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists, so the dialog fills the screen on a white
        // background.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    override fun getGenericClass(): Class<FeedbackSelectPicDialogBinding> =
        FeedbackSelectPicDialogBinding::class.java


    fun showDialog(fragmentManager: FragmentManager) {
        // showNow runs the transaction synchronously, tagged with the class's simple name.
        super.showNow(fragmentManager, SelectPicSheetDialogFragment::class.java.simpleName)
    }

    private fun bindButtons(view: View, fragment: ImagePickerFragment) {
        view.findViewById<View>(R.id.picker_close).setOnClickListener {
            onCloseClick(it)
        }

        view.findViewById<View>(R.id.picker_confirm).setOnClickListener {
            onConfirmClick(fragment, it)
        }
    }

    /**
     * 监听确定点击事件
     */
    private fun onConfirmClick(fragment: ImagePickerFragment, view: View) {
        // The adapter must exist by the time confirm is tapped, since !! throws otherwise. The
        // callback is called before dismiss because onDismiss sets it to null.
        val selectedPics = fragment.imageAdapter!!.getSelectedItems()
        callback?.onImagesSelected(selectedPics)
        dismiss()
    }

    /**
     * 监听关闭点击事件
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    interface Callback {
        fun onImagesSelected(images: ArrayList<ImageItem>)
    }

}
