/*
 * Shows a non-cancelable dialog that downloads one URL with OkDownload, reports progress, then
 * publishes the finished file through MediaStore. Callers use showDownloadDialog, which packs the
 * URL, suffix, type and naming options into arguments. onAfterViewCreated reads them, works out
 * the final file name and starts the task at once. The inner DownloadListener gets the callbacks
 * and pushes percent updates to the binding on the main thread. On completion it copies the file
 * into a MediaStore entry chosen by downloadType, shows a toast and dismisses; on error the view
 * switches to a failed state whose positive button restarts the same task.
 */
package cn.daltefen.ipshanghai.ui.work.download

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogWorksDetailDownloadBinding
import cn.daltefen.ipshanghai.utils.DownloadStorage
import cn.daltefen.ipshanghai.utils.MediaStoreUtils
import cn.daltefen.ipshanghai.utils.ProgressUtils
import cn.daltefen.ipshanghai.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import app.ui.view.runOnMainThread
import screen.ScreenUtils
import java.io.File
import java.util.UUID

@Keep
class DownLoadDialogFragment : VBCompatDialog<DialogWorksDetailDownloadBinding>() {
    var downloadUrl: String? = null
    var suffix: String? = null

    /**
     * 0 other
     * 1 image
     * 2 video
     * 3 audio
     */
    var downloadType = TYPE_OTHER

    var fileName: String? = null

    var fileNameTips: String? = null

    /**
     * Null until initDownLoader builds it. It stays null when no URL was given, so the task?.
     * calls in the button handlers and onDestroyView then do nothing.
     */
    var task: DownloadTask? = null
    /**
     * One listener instance serves both the first start and every retry from mPositiveBtn, so its
     * totalLength carries over between attempts.
     */
    var downLoadListener = DownloadListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE, R.style.DownloadDialogStyle
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        task?.cancel()
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_works_detail_download
    }

    override fun onAfterViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Back presses and outside touches cannot close the dialog; only the negative button or a
        // completed download dismisses it.
        setCancelable(false)
        ImmersionBar.with(this).init()
        downloadUrl = requireArguments().getString(DOWNLOAD_URL)
        suffix = requireArguments().getString(SUFFIX)
        downloadType = requireArguments().getInt(DOWNLOAD_TYPE)
        fileName = requireArguments().getString(FILE_NAME)
        fileNameTips = requireArguments().getString(TIPS_NAME)
        val fileType = requireArguments().getInt(TYPE_FILE_TYPE)

        // With no tips name given, the toast falls back to the caller's file name, which may still
        // be null here and is then left null.
        if (fileNameTips.isNullOrEmpty()) {
            fileNameTips = fileName
        }

        // Only images get a default suffix; other types keep whatever suffix the caller passed,
        // including null.
        if (downloadType == TYPE_IMAGE) {
            if (suffix.isNullOrEmpty()) {
                suffix = "jpg"
            }
        }

        // Builds a generated name from the time, fileType and the last six characters of a
        // dash-free UUID. For example, fileType 2 and suffix "jpg" give "IPSH<millis>_2_1_<6 hex
        // chars>.jpg".
        if (fileName.isNullOrEmpty()) {
            val uuid = UUID.randomUUID().toString().replace("-", "").let {
                if (it.length < 6) {
                    "0123456$it"
                } else {
                    it
                }
            }
            fileName =
                "IPSH" + System.currentTimeMillis() + "_" + fileType + "_1_" + uuid.substring(uuid.length - 6) + "." + suffix
        }


        // Appends the suffix only when hasExtension finds none, so "clip" becomes "clip.mp4" with
        // suffix "mp4", while "clip.mov" is left as it is.
        if (!fileName.isNullOrEmpty() && !hasExtension(fileName!!)){
            fileName += ".$suffix"
        }

        initDownLoader(downloadUrl)

        binding?.apply {
            mNegativeBtn.setOnClickListener {
                task?.cancel()
                dismiss()
            }
            mPositiveBtn.setOnClickListener {
                changeViewState(true)
                task?.enqueue(downLoadListener)
            }
        }

        // The dialog opens in the downloading state because initDownLoader has already started the
        // task.
        changeViewState(true)
    }

    /**
     * Matches at least one character, a dot, then one or more non-dot characters at the end.
     * "a.mp4" matches, while ".mp4" and "video." do not.
     */
    fun hasExtension(fileName: String): Boolean {
        val regex = Regex(pattern = """.+\.[^\.]+$""")
        return regex.containsMatchIn(input = fileName)
    }


    /**
     * true shows the animation and "downloading" text and hides the retry button, divider and
     * icon. false shows those three views with the failure text and colour.
     */
    private fun changeViewState(showProgressView: Boolean) {
        binding?.apply {
            mPositiveBtn.visibility = if (showProgressView) View.GONE else View.VISIBLE
            vDivider.visibility = if (showProgressView) View.GONE else View.VISIBLE
            ivIcon.visibility = if (showProgressView) View.GONE else View.VISIBLE
            lavDownload.visibility = if (showProgressView) View.VISIBLE else View.GONE

            tvMessage.setTextColor(
                ContextCompat.getColor(
                    requireContext(), if (showProgressView) R.color.text_downloading else R.color.text_download_failed
                )
            )
            tvMessage.text = getString(if (showProgressView) R.string.downloading else R.string.download_failed)
        }
    }

    private fun initDownLoader(downloadUrl: String?) {
        // Dismisses before any task is built, so a missing URL leaves task null and no download
        // ever starts.
        if (downloadUrl == null) {
            dismiss()
            return
        }

        var downloadDir = DownloadStorage.getDownloadDir()

        // Type 4 only changes the target folder; insertMedia still treats it like any other
        // non-media type.
        if (downloadType == TYPE_STORAGE_PUBLIC_DOWNLOAD) {
            downloadDir = DownloadStorage.getPublicDownloadDir()
        }

        Logger.debug("initDownLoader , downloadUrl:$downloadUrl , downloadDir ${downloadDir.path}")

        // Names the file with the fileName derived in onAfterViewCreated, so that step must run
        // before this call.
        task = DownloadTask.Builder(downloadUrl, downloadDir).setFilename(fileName).setConnectionCount(1).setMinIntervalMillisCallbackProcess(20).setPassIfAlreadyCompleted(false).build()


        task?.enqueue(downLoadListener)
    }

    inner class DownloadListener : DownloadListener4WithSpeed() {
        /**
         * Filled from the BreakpointInfo in infoReady and used as the denominator for the percent.
         * It stays 0 until infoReady runs.
         */
        var totalLength = 0L

        override fun infoReady(
            task: DownloadTask,
            info: BreakpointInfo,
            fromBreakpoint: Boolean,
            model: Listener4SpeedAssistExtend.Listener4SpeedModel
        ) {
            totalLength = info.totalLength
            Logger.debug("infoReady, totalLength:$totalLength")
        }

        override fun taskStart(task: DownloadTask) {
            Logger.debug("taskStart")
        }

        override fun progress(
            task: DownloadTask,
            currentOffset: Long,
            taskSpeed: SpeedCalculator
        ) {
            // Progress callbacks are not assumed to come on the main thread, so view updates are
            // posted there. binding?. skips them once the view is gone.
            runOnMainThread {
                val percent = ProgressUtils.getPercent(totalLength, currentOffset).toInt()
                Logger.debug("progress, currentOffset:$currentOffset , percent:$percent")
                binding?.apply {
                    tvPercent.text = "${percent}%"
                    progressBar.setProgress(percent)
                }
            }
        }

        override fun connectStart(
            task: DownloadTask,
            blockIndex: Int,
            requestHeaderFields: MutableMap<String, MutableList<String>>
        ) {
            Logger.debug("connectStart")
        }

        override fun connectEnd(
            task: DownloadTask,
            blockIndex: Int,
            responseCode: Int,
            responseHeaderFields: MutableMap<String, MutableList<String>>
        ) {
            Logger.debug("connectEnd")
        }

        override fun progressBlock(
            task: DownloadTask,
            blockIndex: Int,
            currentBlockOffset: Long,
            blockSpeed: SpeedCalculator
        ) {
            Logger.debug("progressBlock, currentBlockOffset:$currentBlockOffset")
        }

        override fun blockEnd(
            task: DownloadTask,
            blockIndex: Int,
            blockInfo: BlockInfo?,
            blockSpeed: SpeedCalculator
        ) {
            Logger.debug("blockEnd")
        }

        override fun taskEnd(
            task: DownloadTask,
            cause: EndCause,
            e: Exception?,
            taskSpeed: SpeedCalculator
        ) {
            Logger.debug("taskEnd, cause:$cause , realCause:${e?.message}")
            when (cause) {
                EndCause.COMPLETED -> {
                    Logger.debug("taskEnd completed   task.file!!.absolutePath:${task.file!!.absolutePath}")
                    // insertMedia runs here in the callback, before anything is posted to the main
                    // thread. It returns null when no MediaStore entry was created.
                    val uri = insertMedia(task.file!!)

                    runOnMainThread {
                        uri?.let {
                            MediaStoreUtils.finishPending(requireContext(), it)
                            // Only public-download files get a media scan on top of finishPending.
                            if (downloadType == TYPE_STORAGE_PUBLIC_DOWNLOAD){
                                MediaStoreUtils.scanFile(requireContext(), task.file)
                            }
                            Logger.debug("finishPending")
                        }
                    }
                    runOnMainThread {
                        if (fileNameTips.isNullOrEmpty()) {
                            ToastUtils.show(R.string.download_success)
                        } else {
                            ToastUtils.showCustomLayout(R.layout.toast_download_complete, fileNameTips!!)
                        }
                        // The download may end after the screen has saved its state.
                        dismissAllowingStateLoss()
                    }
                }

                // Switches to the failed state so the positive button reappears for a retry. Other
                // end causes change nothing on screen.
                EndCause.ERROR -> runOnMainThread {
                    changeViewState(false)
                }

                else -> Unit
            }
        }
    }

    /**
     * Picks the MediaStore insert by downloadType. Images, video and audio get their own calls,
     * and both TYPE_OTHER and TYPE_STORAGE_PUBLIC_DOWNLOAD use insertDownload. The entry is named
     * with fileName, not with the file's own name.
     */
    private fun insertMedia(file: File): Uri? {
        var uri: Uri? = null
        try {
            uri = when (downloadType) {
                TYPE_IMAGE -> {
                    MediaStoreUtils.insertImage(
                            requireContext(), fileName!!
                    )
                }

                TYPE_VIDEO -> {
                    MediaStoreUtils.insertVideo(
                            requireContext(), fileName!!
                    )
                }

                TYPE_AUDIO -> {
                    MediaStoreUtils.insertAudio(
                            requireContext(), fileName!!
                    )
                }

                else -> {
                    MediaStoreUtils.insertDownload(
                            requireContext(), fileName!!
                    )
                }
            }
            // The downloaded file's bytes are copied into the new entry only when the insert
            // returned a URI.
            uri?.let {
                DownloadStorage.copyFileToUri( file, uri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error("insertMedia ${e.message}")
        }
        return uri
    }

    /**
     * Uses the class's simple name as the fragment tag and returns this so the caller can chain
     * calls.
     */
    fun show(manager: FragmentManager): DownLoadDialogFragment {
        super.show(manager, DownLoadDialogFragment::class.java.simpleName)
        return this
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Widens the window to the screen width minus the margin on both sides. For example, 1080
        // − 2 × 48 = 984 px, with the height wrapping its content.
        val parentWidth = ScreenUtils.getScreenWidth(requireContext())
        val margin =  resources.getDimensionPixelOffset(R.dimen.dialog_horizontal_margin)
        dialog?.window?.setLayout((parentWidth - 2 * margin),
            WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun getGenericClass(): Class<DialogWorksDetailDownloadBinding> {
        return DialogWorksDetailDownloadBinding::class.java
    }

    companion object {
        /**
         * DOWNLOAD_URL and SUFFIX are public keys; the other keys are private to this class.
         */
        const val DOWNLOAD_URL = "download_url"
        const val SUFFIX = "suffix"
        private const val DOWNLOAD_TYPE = "download_type"
        private const val FILE_NAME = "file_name"

        private const val TIPS_NAME = "tips_name"

        const val TYPE_OTHER = 0

        const val TYPE_IMAGE = 1

        const val TYPE_VIDEO = 2

        const val TYPE_AUDIO = 3

        /**
         * Not one of the MediaStore kinds: it selects the public download directory and adds a
         * media scan on completion.
         */
        const val TYPE_STORAGE_PUBLIC_DOWNLOAD = 4

        /**
         * Holds the fileType argument, which is used only as the middle field of a generated file
         * name.
         */
        private const val TYPE_FILE_TYPE = "fileType"

        fun showDownloadDialog(
            fm: FragmentManager,
            downloadUrl: String,
            suffix: String? = null,
            downloadType: Int = TYPE_OTHER,
            fileName: String? = null,
            tipsName: String? = null,
            fileType: Int = TYPE_VIDEO
        ) {
            val fragment = DownLoadDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(DOWNLOAD_URL, downloadUrl)
                    putString(SUFFIX, suffix)
                    putInt(DOWNLOAD_TYPE, downloadType)
                    putInt(TYPE_FILE_TYPE, fileType)
                    // The name and tips keys are written only when non-null, so an absent key
                    // reads back as null and triggers the fallbacks in onAfterViewCreated.
                    fileName?.let { putString(FILE_NAME, it) }
                    tipsName?.let { putString(TIPS_NAME, it) }
                }
            }
            fragment.show(fm)
        }
    }
}
