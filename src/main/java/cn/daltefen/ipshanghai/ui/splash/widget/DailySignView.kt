/*
 * Shows a daily sign poster on the splash screen. Assigning a non-null dailySignBody picks a cover
 * size from the screen's aspect ratio and loads that cover on the IO dispatcher, either from an
 * MD5-checked disk cache or by downloading it. Back on the main thread it fills in the cover, the
 * quote lines, the colors and the date fields, then reveals the view. Progress goes out through
 * sharePosterListener: onFinish2 when the poster is shown, onError from the coroutine exception
 * handler, and onSigned or onSuccess on taps.
 */
package cn.daltefen.ipshanghai.ui.splash.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.display.ScreenUtils
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.FileUtils
import cn.daltefen.ipshanghai.ImageLoader
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.databinding.LayoutShareScreenDailySignBinding
import cn.daltefen.ipshanghai.ui.splash.SplashCallback
import cn.daltefen.ipshanghai.ui.splash.helper.DailySignImageHelper
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.MessageDigestUtil
import cn.daltefen.ipshanghai.utils.StringUtils
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DailySignView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SplashWidget {

  /**
   * Size codes returned by getCoverTypeForScreen. Each one selects the matching big, mid or small
   * image URL and MD5 pair from the body.
   */
  companion object {
    const val COVER_TYPE_BIG = 1
    const val COVER_TYPE_MEDIUM = 2
    const val COVER_TYPE_SMALL = 3
  }

  /**
   * A non-null value starts building the poster at once. Assigning null keeps the poster already
   * shown and only changes what the tap callbacks receive.
   */
  var dailySignBody: DailySignBody? = null
    set(value) {
      field = value
      if (value != null) {
        refreshPoster(value)
      }
    }
  var sharePosterListener: SplashCallback? = null
  private val exceptionHandler = CoroutineErrorHandler(this)
  /**
   * SupervisorJob keeps one failed load from cancelling the scope, so a later body can still
   * launch. Failures go to exceptionHandler.
   */
  private val coroutineScope by lazy {
    CoroutineScope(
      Dispatchers.Main + SupervisorJob() + exceptionHandler
    )
  }

  private val cacheDir = DailySignImageHelper.getCacheDir()

  val binding: LayoutShareScreenDailySignBinding =
    LayoutShareScreenDailySignBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    // The view stays invisible rather than gone, so it keeps its layout space while the cover
    // loads. It is revealed only at the end of generateScreenPoster.
    binding.root.isInvisible = true
    setOnClickListener {
      // Passes the current body, which is null if none was set.
      sharePosterListener?.onSigned(dailySignBody)
    }
    binding.shareImage.setOnClickListener {
      sharePosterListener?.onSuccess(dailySignBody!!)
    }
  }

  override fun getView(): View {
    return this
  }

  private fun getCoverTypeForScreen(): Int {
    val screenWidth = ScreenUtils.getScreenWidth(AppUtils.getApp())
    val screenHeight = ScreenUtils.getScreenHeight(AppUtils.getApp())
    // 根据屏幕高宽比选择封面尺寸
    val screenRatio = screenHeight.toFloat() / screenWidth.toFloat()
    // Example: 1080x2400 gives 2.22, which is BIG. 1080x1920 gives 1.78, which is MEDIUM. 800x1280
    // gives 1.6, which is SMALL.
    return if (screenRatio > 2.16) {
      COVER_TYPE_BIG
    } else if (screenRatio > 1.77) {
      COVER_TYPE_MEDIUM
    } else {
      COVER_TYPE_SMALL
    }
  }

  private fun generateScreenPoster(body: DailySignBody) {
    val type = getCoverTypeForScreen()
    var coverImage: String?
    var coverMd5: String?
    when (type) {
      COVER_TYPE_BIG -> {
        coverImage = body.bootImgBig
        coverMd5 = body.bootImgBigMd5
      }
      COVER_TYPE_MEDIUM -> {
        coverImage = body.bootImgMid
        coverMd5 = body.bootImgMidMd5
      }
      else -> {
        coverImage = body.bootImgSmall
        coverMd5 = body.bootImgSmallMd5
      }
    }
    Logger.info("generateScreenPoster ,type :$type , coverUrl:$coverImage")
    // The work runs on Main, and getCoverImageBitmap suspends onto IO before resuming here, so
    // every view update happens on the main thread. A throw here, such as an unparsable color,
    // goes to CoroutineErrorHandler and leaves the view invisible.
    coroutineScope.launch {
      val bitmap = getCoverImageBitmap(coverImage!!, coverMd5)
      // Matches the view's ratio to the bitmap so the cover is not stretched.
      ViewUtils.setDimensionRatio(binding.coverImage, bitmap.width, bitmap.height)
      binding.coverImage.setImageBitmap(bitmap)
      // 默认都隐藏
      binding.firstText.isGone = true
      binding.firstLine.isGone = true
      binding.secondText.isGone = true
      binding.secondLine.isGone = true
      binding.thirdText.isGone = true
      // 配置颜色
      if (body.shareBtnColor != null) {
        val shareIconTint = ColorStateList.valueOf(Color.parseColor(body.shareBtnColor))
        binding.shareImage.imageTintList = shareIconTint
      }
      // 配置名言
      val abstractInfo = body.abstractInfo
      if (abstractInfo != null && abstractInfo.isNotEmpty()) {
        if (body.abstractInfoColor != null) {
          val parseColor = Color.parseColor(body.abstractInfoColor)
          val color = ColorStateList.valueOf(parseColor)
          binding.firstText.setTextColor(parseColor)
          binding.secondText.setTextColor(parseColor)
          binding.thirdText.setTextColor(parseColor)
          // Dividers use alpha 190 of 255, so they are lighter than the text.
          binding.firstLine.backgroundTintList = color.withAlpha(190)
          binding.secondLine.backgroundTintList = color.withAlpha(190)
        }
        // 第一行
        binding.firstText.isVisible = true
        val firstText = abstractInfo.getOrNull(0) ?: ""
        binding.firstText.text = HtmlCompat.fromHtml(StringUtils.toVerticalHtml(firstText).toString(), 0)
        // Example: two entries show the first text, the first divider and the second text. Three
        // or more show all three texts and both dividers. Entries after the third are ignored.
        if (abstractInfo.size > 1) {
          // 第二行
          binding.firstLine.isVisible = true
          binding.secondText.isVisible = true
          val secondText = abstractInfo.getOrNull(1) ?: ""
          binding.secondText.text = HtmlCompat.fromHtml(StringUtils.toVerticalHtml(secondText).toString(), 0)
        }
        if (abstractInfo.size > 2) {
          // 第三行
          binding.secondLine.isVisible = true
          binding.thirdText.isVisible = true
          val thirdText = abstractInfo.getOrNull(2) ?: ""
          binding.thirdText.text = HtmlCompat.fromHtml(StringUtils.toVerticalHtml(thirdText).toString(), 0)
        }
      }
      // 配置日期
      body.dateInfo?.apply {
        binding.yearMonthText.text = "$year/$month"
        binding.dayText.text = day
        binding.weekText.text = week
        binding.lunarYearText.text = eraYear
        binding.eraMonthDayText.text = "$eraMonth $eraDay"
        binding.lunarMonthDayText.text = lunarMonth + lunarDay
      }
      // The view is revealed only after every field is filled, and only then is the listener told.
      binding.root.isVisible = true
      sharePosterListener?.onFinish2()
    }
  }

  private suspend fun getCoverImageBitmap(coverUrl: String, coverMd5: String?): Bitmap =
    withContext(Dispatchers.IO) {
      // The cache file name is the URL's hashCode, so the same URL always maps to the same file.
      val cacheFile = File(cacheDir, coverUrl.hashCode().toString())
      // The cache is reused only when an MD5 is given and the file's digest equals it. A null or
      // empty MD5 means the cover is always downloaded.
      if (cacheFile.exists() && !coverMd5.isNullOrEmpty()) {
        val imageMd5 = MessageDigestUtil.digestBytesHex(cacheFile.readBytes())
        if (!imageMd5.isNullOrEmpty() && imageMd5 == coverMd5) {
          return@withContext BitmapFactory.decodeFile(cacheFile.absolutePath)
        }
        Logger.info("getCoverImageBitmap, imageMd5 :$imageMd5, coverMd5:$coverMd5 , coverUrl:$coverUrl")
      }
      // future.get blocks, which is why this runs on the IO dispatcher. A failed download throws
      // to the exception handler.
      val future = ImageLoader.with(AppUtils.getApp()).downloadOnly().load(coverUrl).submit()
      val file = future.get() as File
      // The copy overwrites any older cached file. The bitmap is then decoded from the downloaded
      // file.
      FileUtils.copyFile(file, cacheFile, CoverDownloadListener())

      return@withContext BitmapFactory.decodeFile(file.absolutePath)
    }


  /**
   * 刷新封面
   */
  private fun refreshPoster(body: DailySignBody) {
    generateScreenPoster(body)
  }


  /**
   * Tells FileUtils.copyFile to replace an existing cache file.
   */
  private class CoverDownloadListener : FileUtils.FileCopyCallback {
    override fun shouldOverwrite(): Boolean {
      return true
    }

  }

  private class CoroutineErrorHandler(val view: DailySignView) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    /**
     * Reports coroutine failures to the listener first, then logs them.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      view.sharePosterListener?.onError(exception)
      Logger.error("coroutineExceptionHandler ,type :" + exception)
    }

  }


}
