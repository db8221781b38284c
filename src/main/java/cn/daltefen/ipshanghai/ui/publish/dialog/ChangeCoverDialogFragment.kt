/*
 * Shows a full-screen dialog where the user picks a publish cover, either from frames of a video
 * or from an image chosen in the gallery, then crops it and hands the result to a listener. When
 * the view is created, the frame list is set up. The given cover is loaded with Glide and inserted
 * first, and up to five frames are pulled from the video on an io thread and appended to the
 * adapter. Snapping the list updates selectedPosition and the preview. Confirming saves that
 * bitmap to the media store and opens the cropper, while the album button asks for permission and
 * opens a content picker whose result is cropped too. The crop result comes back through
 * onActivityResult, which calls the listener with the output URI and size and then dismisses.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CoverListData
import cn.daltefen.ipshanghai.databinding.PublishChangeCoverDialogBinding
import com.yalantis.ucrop.UCrop as CropLauncher
import cn.daltefen.ipshanghai.ui.publish.adapter.SnapListAdapter
import cn.daltefen.ipshanghai.utils.requestPermissions
import cn.daltefen.ipshanghai.widget.snaphelper.GravitySnapHelper
import app.display.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class ChangeCoverDialogFragment :
    VBCompatDialog<PublishChangeCoverDialogBinding>(),
    GravitySnapHelper.OnSnapPositionListener {

    /**
     * Receives the cropped cover. It is called only from the successful crop branch of
     * onActivityResult, and nothing is called if setListener was never used.
     */
    private var listener: OnCoverSelectedListener? = null

    fun interface OnCoverSelectedListener {
        fun onCoverSelected(croppedUri: Uri, width: Int, height: Int)
    }

    private val disposables = CompositeDisposable()
    /**
     * One retriever serves all frame extraction and is released on dismiss. Both uses lock on it,
     * so the release never runs in the middle of an extraction.
     */
    private val retriever = MediaMetadataRetriever()
    /**
     * Adapter position of the frame the list last snapped to. Confirm crops the bitmap at this
     * position, and it starts at 0, where the cover is inserted.
     */
    private var selectedPosition = 0
    private val adapter = SnapListAdapter()

    /**
     * Registers the disposable in disposables and returns it unchanged, so onDismiss can cancel
     * the frame subscription.
     */
    private fun Disposable.addToDisposables(): Disposable = this.apply { disposables.add(this) }

    private fun saveToGallery(bitmap: Bitmap) {
        // insertImage writes the bitmap into the media store and returns its content URI as a
        // string, which is parsed and passed to the cropper. An exception here ends up in the
        // confirm handler's catch.
        val oUri = Uri.parse(MediaStore.Images.Media.insertImage(requireActivity().contentResolver, bitmap, System.currentTimeMillis().toString() + "_ipshanghai", null))
        startCrop(oUri)
    }

    private fun pickImageWithPermission() {
        // The callback receives whether the permission was granted. The picker opens only on true,
        // and nothing happens otherwise.
        requestPermissions(requireActivity(), "3") {
            if (it) {
                Intent().run {
                    type = "image/*"
                    action = Intent.ACTION_GET_CONTENT
                    // The result comes back to onActivityResult under requestCodePickImage, which
                    // starts a crop of the picked image.
                    startActivityForResult(this, requestCodePickImage)
                }
            }
        }
    }

    companion object {
        const val requestCodePickImage = 12345

        /**
         * Arguments go in the fragment's bundle, so they are restored if the fragment is
         * recreated. source is the video to take frames from, and cover is an image to show first.
         */
        fun newInstance(source: String, cover: String): ChangeCoverDialogFragment {
            val fragment = ChangeCoverDialogFragment()

            val args = Bundle()
            args.putString("source", source)
            args.putString("cover", cover)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The recycler and adapter must be set up before loadArguments, since both the cover load and
     * the frame extraction push bitmaps into adapter.
     */
    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecycler()
        loadArguments()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding?.run {
            confirm.setOnClickListener {
                try {
                    saveToGallery(adapter.getBitmap(selectedPosition))
                } catch (e: Exception) {
                    // failures are reported to the user
                    ToastUtils.showToast("剪裁失败")
                }
            }
            ivBack.setOnClickListener {
                dismiss()
            }
            album.setOnClickListener {
                pickImageWithPermission()
            }
        }
    }

    private fun loadArguments() {
        // 封面
        arguments?.getString("cover")?.takeIf { it.isNotEmpty() }?.let {
            // The load is asynchronous. The cover is inserted at index 0 whenever it arrives, so
            // any frames already added shift one place to the right.
            Glide.with(requireContext()).asBitmap().load(it).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding?.cover?.setImageBitmap(resource)
                    adapter.insertBitmap(0, resource)
                }
            })
        }
        // 切割视频
        arguments?.getString("source")?.let {
            segmentVideo(it)
        }
    }

    private fun setupRecycler() {
        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.setHasFixedSize(true)
            recyclerView.setTouchEnabled(false)

            adapter.setCoverLists(listOf(CoverListData(arrayListOf(), R.layout.publish_cover_item)))
            adapter.setSnapListener(this@ChangeCoverDialogFragment)
            recyclerView.adapter = adapter
        }
    }

    private fun extractFrame(timeUs: Long): Bitmap? = try {
        retriever.getFrameAtTime(timeUs)
    } catch (e: Exception) {
        null
    }

    private fun segmentVideo(source: String) {
        // Runs on an io thread. Holding the retriever lock for the whole extraction keeps
        // onDismiss from releasing it midway, and the disposed check skips loading if the dialog
        // was dismissed before the work started.
        Observable.create<Bitmap> { emitter -> synchronized(retriever) {
            if (emitter.isDisposed) return@create
            retriever.setDataSource(source, HashMap<String, String>().apply {
                put("User-Agent",
                    "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) " + "AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 " + "U4/0.8.0 Mobile Safari/533.1")
            })

            // Duration metadata is in milliseconds. A missing value becomes 0, which makes every
            // frame request use time 0.
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            // Converts to microseconds for getFrameAtTime and splits the video into sixths. For
            // example, a 60000 ms video gives 10,000,000 µs, so frames are taken at 20, 30, 40, 50
            // and 60 s and the first third is skipped.
            val segmentDuration = duration * 1000 / 6

            // A frame that fails comes back null from extractFrame and is not emitted, so the list
            // can hold fewer than five frames.
            extractFrame(2 * segmentDuration)?.let(emitter::onNext)
            extractFrame(3 * segmentDuration)?.let(emitter::onNext)
            extractFrame(4 * segmentDuration)?.let(emitter::onNext)
            extractFrame(5 * segmentDuration)?.let(emitter::onNext)
            extractFrame(6 * segmentDuration)?.let(emitter::onNext)
            emitter.onComplete()
        } }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bitmap ->
                bitmap?.let(adapter::addBitmap)
            }) {
                // errors while extracting frames are reported to the user
                ToastUtils.showToast("视频加载失败")
            }.addToDisposables()
    }

    /**
     * Called by the snap helper when the list settles. Keeps selectedPosition in step with the
     * preview, so confirm crops the frame that is shown.
     */
    override fun onSnapPosition(position: Int) {
        selectedPosition = position
        binding?.cover?.setImageBitmap(adapter.getBitmap(position))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ChangeCoverDialogStyle)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        disposables.clear()
        // The release is posted to an io thread because it must wait for the retriever lock, which
        // a running extraction may still hold.
        Schedulers.io().scheduleDirect { synchronized(retriever) { retriever.release() } }
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
            setLayout(-1, -1)
        }
    }

    fun setListener(listener: OnCoverSelectedListener): ChangeCoverDialogFragment {
        this.listener = listener

        return this
    }

    fun show(manager: FragmentManager) {
        // showNow commits the transaction at once, tagged with the class's simple name.
        super.showNow(manager, ChangeCoverDialogFragment::class.java.simpleName)
    }

    override fun getLayoutResId(): Int = R.layout.publish_change_cover_dialog

    override fun getGenericClass(): Class<PublishChangeCoverDialogBinding> = PublishChangeCoverDialogBinding::class.java

    /**
     * The crop output goes to a timestamped JPEG in the app cache directory, framed to an aspect
     * ratio of screen width to 211 dp. Starting the cropper with this fragment sends the result to
     * its onActivityResult.
     */
    private fun startCrop(uri: Uri) {
        val options = CropLauncher.Options()
        options.setToolbarColor(resources.getColor(R.color.crop_toolbar))
        options.setStatusBarColor(resources.getColor(R.color.crop_toolbar))
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setMaxScaleMultiplier(100f)
        options.setShowCropFrame(false)
        options.setShowCropGrid(false)
        options.setAllowedGestures(0, 0, 3)
        CropLauncher.of(uri,
            Uri.fromFile(File(AppUtils.getApp().cacheDir, "${System.currentTimeMillis()}.jpg"))).withAspectRatio(ScreenUtils.getScreenWidth(requireContext()).toFloat(), ScreenUtils.dpToPx(211f, requireContext()).toFloat()).withOptions(options)
            .start(requireContext(), this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK and the cropper's error code go further. A cancelled pick or crop is ignored and
        // leaves the dialog open.
        if (resultCode != Activity.RESULT_OK && resultCode != CropLauncher.RESULT_ERROR) return

        when (requestCode) {
            requestCodePickImage -> {
                // A pick result without data is dropped without any message.
                val selectedImage = data?.data ?: return
                startCrop(selectedImage)
            }

            // crop result
            69 -> {
                val oUri = data?.let { CropLauncher.getOutput(it) }
                // A crop error, missing result data or an empty output path counts as a failed crop.
                if (resultCode == CropLauncher.RESULT_ERROR || data == null || oUri?.path.isNullOrEmpty()) {
                    ToastUtils.showToast("剪裁失败")
                    dismiss()
                } else {
                    val width = CropLauncher.getOutputImageWidth(data)
                    val height = CropLauncher.getOutputImageHeight(data)
                    // oUri cannot be null here, because the check above required a non-empty path.
                    listener?.onCoverSelected(oUri!!, width, height)
                    dismiss()
                }
            }

            // crop error
            96 -> {
                ToastUtils.showToast("剪裁失败")
                dismiss()
            }
        }
    }
}
