/*
 * Shows a full-screen dialog that pages through a list of ImageBody items and can save the one on
 * screen. The caller passes the list and a start index through setImages before the dialog is
 * shown. onAfterViewCreated then builds the adapter in initBanner, wires the save button and
 * observes the view model's save result. A save click disables the button and asks for storage
 * permission. A grant leads to viewModel.saveImage, while a denial or a finished save turns the
 * button back on. When there is no real image, the pager is hidden and a tap on the root closes
 * the dialog.
 */
package cn.daltefen.ipshanghai.ui.preview

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.PermissionUtils
import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.databinding.DialogPreviewBinding
import cn.daltefen.ipshanghai.ui.preview.adapter.ImagePreviewAdapter
import cn.daltefen.ipshanghai.ui.preview.viewmodel.ImagePreviewViewModel
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import cn.daltefen.ipshanghai.utils.requestPermission
import com.gyf.immersionbar.ImmersionBar

/**
 * 连续图片预览弹窗。
 * 支持多张图片左右滑动，保存当前图片，以及兼容占位图关闭标记。
 *
 * @see cn.daltefen.ipshanghai.ui.preview.adapter.ImagePreviewAdapter
 * @see cn.daltefen.ipshanghai.ui.preview.viewmodel.ImagePreviewViewModel
 * @see cn.daltefen.ipshanghai.databinding.DialogPreviewBinding
 */
class ImagePreviewDialogFragment : VBCompatDialog<DialogPreviewBinding>() {

    /**
     * Created lazily on first access and scoped to this fragment through ViewModelProvider.
     */
    val viewModel by lazy { ViewModelProvider(this)[ImagePreviewViewModel::class.java] }

    var adapter: ImagePreviewAdapter? = null

    /**
     * Null until setImages runs; in that case initBanner builds the adapter on an empty list.
     */
    private var images: MutableList<ImageBody>? = null

    /**
     * Start page index; it is applied once after layout and also seeds the first counter text.
     */
    private var position: Int = 0

    companion object {
        fun newInstance() = ImagePreviewDialogFragment()
    }

    /**
     * 设置预览图片列表。
     *
     * @param images 图片列表。
     * @param position 初始显示的位置。
     * @return 当前弹窗实例。
     */
    fun setImages(images: MutableList<ImageBody>, position: Int = 0): ImagePreviewDialogFragment {
        // Must be called before the view is created, because initBanner reads these fields then.
        // Returns this for chaining, as in newInstance().setImages(list, 2).showDialog(manager).
        this.images = images
        this.position = position
        return this
    }

    /**
     * 展示预览弹窗。
     *
     * @param manager Fragment 管理器。
     */
    fun showDialog(manager: FragmentManager) {
        // The tag is the class simple name, so the FragmentManager can find this dialog by that
        // tag.
        super.show(manager, ImagePreviewDialogFragment::class.java.simpleName)
    }

    /**
     * 获取当前页面布局资源。
     *
     * @return 页面布局资源 id。
     */
    override fun getLayoutResId() = R.layout.o0

    /**
     * 视图创建后初始化图片列表与保存操作。
     *
     * @param view 当前视图。
     * @param savedInstanceState 保存的实例状态。
     */
    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .barColor(R.color.N)
            .init()

        // Must run before isPlaceholder below, because the placeholder check reads the adapter
        // that initBanner creates.
        initBanner()

        binding?.apply {
            ivSave.setOnClickListener { onSaveClick(this, it) }

            // The observer is bound to this fragment's lifecycle; true shows a success message and
            // false shows a failure toast.
            viewModel.saveResult.observe(this@ImagePreviewDialogFragment) {
                if (it) cn.daltefen.ipshanghai.utils.ToastUtils.showStringRes(R.string.V1)
                else ToastUtils.showToast(R.string.U1)

                // Re-enables save after every result, undoing the disable done in onSaveClick.
                ivSave.isEnabled = true
            }

            // In the placeholder case the pager is hidden but keeps its space, and a tap anywhere
            // on the root dismisses the dialog.
            if (isPlaceholder()) {
                bannerPreview.visibility = View.INVISIBLE
                root.setOnClickListener { onCloseClick(it) }
            }
        }
    }

    /**
     * 设置弹窗样式。
     *
     * @param savedInstanceState 保存的实例状态。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.j)
    }

    /**
     * 在显示时让弹窗铺满屏幕。
     */
    @CallSuper
    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; without it the window keeps
        // the size the theme gives it.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * 获取 ViewBinding 的实际类型。
     *
     * @return ViewBinding 类型。
     */
    override fun getGenericClass() = DialogPreviewBinding::class.java

    /**
     * 初始化图片轮播控件。
     */
    private fun initBanner() {
        // The adapter gets a callback that dismisses this dialog.
        adapter = ImagePreviewAdapter(images ?: arrayListOf()) { dismiss() }
        binding?.apply {
            bannerPreview.setAdapter(adapter)
            // Posted so the jump to the start page runs after the pager has its adapter and has
            // been laid out.
            bannerPreview.post { restorePosition(this) }
            bannerPreview.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // The counter is one-based: page index 2 of a five-image list reads "3/5".
                    tvNumber.text = "${position + 1}/${images?.size}"
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            tvNumber.text = "${position + 1}/${images?.size}"
        }
    }

    /**
     * Jumps straight to the stored start index, with smooth scrolling turned off.
     */
    private fun restorePosition(binding: DialogPreviewBinding) {
        binding.apply {
            bannerPreview.setCurrentItem(position, false)
        }
    }

    /**
     * 处理保存按钮点击事件。
     *
     * @param binding 当前绑定对象。
     * @param view 当前点击的视图。
     */
    private fun onSaveClick(binding: DialogPreviewBinding, view: View) {
        // The permission request is asynchronous, so the button stays disabled until
        // onPermissionResult or the save observer enables it again.
        requestStoragePermission()
        binding.ivSave.isEnabled = false
    }

    /**
     * 处理关闭按钮点击事件。
     *
     * @param view 当前点击的视图。
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * 判断当前是否为未传图片时使用的占位标记。
     *
     * @return 是否为占位场景。
     */
    private fun isPlaceholder(): Boolean {
        // Counts as a placeholder when there is no adapter, when it has no items, or when its
        // single item is an ImageBody with a null or blank src. For example, one image with src ""
        // is a placeholder, but two such images are not.
        return adapter?.let { it.itemCount <= 0 || (it.itemCount == 1 && (it.getData(0) as? ImageBody)?.src.isNullOrBlank()) }
            ?: true
    }

    /**
     * 请求保存图片所需的存储权限。
     */
    private fun requestStoragePermission() {
        // The result is delivered to onPermissionResult through the callback.
        requestPermission(requireActivity(), "3") { granted -> onPermissionResult(granted) }
    }

    /**
     * 处理权限授权结果。
     *
     * @param granted 是否已授权。
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            saveCurrentImage()
        } else {
            // Re-enables save at once, since no save will follow a denial.
            binding?.ivSave?.isEnabled = true
            val permissions = getStoragePermissions()
            // If any storage permission is permanently denied, the user is offered the app
            // settings page. Otherwise only a short toast is shown.
            if (PermissionUtils.isAnyPermanentlyDenied(requireContext(), *permissions)) {
                AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.t1)
                    .setMessage(R.string.w1)
                    .setPositiveButton(R.string.z0) { dialog, which -> openAppSettings(dialog, which) }
                    .setNegativeButton(R.string.v) { dialog, which -> dismissDialog(dialog, which) }
                    .show()
            } else {
                ToastUtils.showToast(R.string.p0)
            }
        }
    }

    /**
     * 打开应用设置页面。
     *
     * @param dialog 当前对话框。
     * @param which 按钮位置。
     */
    private fun openAppSettings(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Closes the prompt first, then opens the system settings screen for the app.
        AppUtils.startActivity(AppUtils.getSettingsIntent())
    }

    /**
     * 关闭对话框。
     *
     * @param dialog 当前对话框。
     * @param which 按钮位置。
     */
    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * 保存当前页面对应的图片。
     */
    private fun saveCurrentImage() {
        // Returns without saving when the adapter is empty. With a null adapter, getRealData below
        // yields null, so nothing is saved either.
        if (adapter != null && adapter!!.itemCount == 0) return

        binding?.let {
            // Uses the pager's current item index, so the image that is saved is the one on
            // screen.
            val item = adapter?.getRealData(it.bannerPreview.currentItem)
            if (item != null) {
                viewModel.saveImage(item)
            }
        }
    }
}
