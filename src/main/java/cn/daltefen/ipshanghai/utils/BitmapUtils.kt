/*
 * Image helpers built on the Android graphics APIs. Each function takes a Bitmap, or a View,
 * resource, stream or file that it decodes into one, draws it through a Canvas onto a new Bitmap,
 * and returns the result. Shape masks draw the shape first and then the image with SRC_IN. Fades
 * draw the image first and then a LinearGradient rectangle with DST_IN. The drawable builders all
 * pass through createRoundedDrawable, which scales, centers and wraps the picture in a
 * RoundedBitmapDrawable; no state is kept between calls.
 */
package cn.daltefen.ipshanghai.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import java.io.File
import java.io.InputStream

@Suppress(
    "TooManyFunctions",
    "NestedBlockDepth",
    "SameParameterValue",
    "UseCheckOrError",
    "LoopWithTooManyJumpStatements",
)
/**
 * Every function except scaleCenterCrop returns a new Bitmap or Drawable. scaleCenterCrop returns
 * its input when the size already matches.
 */
object BitmapUtils {
    /**
     * 图片纵向合成
     * @param top   顶部的图片
     * @param bottom   底部的图片
     * @return bitmap
     */
    fun mergeVertically(top: Bitmap, bottom: Bitmap): Bitmap {
        // 创建一个宽度同顶部图片、高度为两图之和的位图
        val finalBitmap = Bitmap.createBitmap(
            top.width,
            top.height + bottom.height,
            Bitmap.Config.RGB_565
        )
        // 创建画布
        val canvas = Canvas(finalBitmap)
        // The result has the top image's width, so a wider bottom image is clipped on the right.
        // RGB_565 has no alpha channel, so transparency in either input is lost.
        canvas.drawBitmap(top, 0f, 0f, null)
        canvas.drawBitmap(bottom, 0f, top.height.toFloat(), null)

        return finalBitmap
    }

    /**
     * 截取控件图片
     *
     * @param view view
     * @return bitmap
     */
    fun captureView(view: View, width: Int, height: Int = 0): Bitmap {
        // 测量 View 的大小
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, if (height == 0) 0 else View.MeasureSpec.EXACTLY)
        )

        // 指定整个 View 的大小
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // 创建一个的 Bitmap , 指定 Bitmap 的宽高
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)

        // 创建画布
        val canvas = Canvas(bitmap)

        // 绘制到 canvas 上
        view.draw(canvas)

        // The view stays measured and laid out at the captured size. A height of 0 uses measure
        // mode 0 (UNSPECIFIED), so the bitmap is as tall as the content wants.
        return bitmap
    }

    /**
     * 图片染色
     * @param bitmap 原始位图
     * @param newColor 染色
     * @return bitmap
     */
    fun tintBitmap(bitmap: Bitmap, newColor: Int): Bitmap {
        // ARGB_8888 keeps the source's transparent areas. Copying the density keeps the tinted
        // bitmap drawn at the original's size.
        val bitmapResult = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        bitmapResult.density = bitmap.density
        val canvas = Canvas(bitmapResult)
        val paint = Paint()
        paint.isAntiAlias = true
        // SRC_ATOP applies newColor only where the source pixel has alpha. Each pixel keeps its
        // coverage but takes the new color, so an icon becomes a solid shape of newColor.
        paint.colorFilter = PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        return bitmapResult
    }

    /**
     * 获得圆形图片的方法
     * @param original   需要生成圆形图片的原始图片
     * @return  圆形的图片
     */
    fun circleCrop(original: Bitmap): Bitmap {
        // 规定裁剪形状是方形
        val minSize = original.width.coerceAtMost(original.height)
        // The offsets center the square on the longer side. For example, 400x300 gives minSize 300
        // and offsets (50, 0), keeping columns 50 to 349.
        val displacementWidth = (original.width - minSize) / 2
        val displacementHeight = (original.height - minSize) / 2
        val squareBitmap = Bitmap.createBitmap(original, displacementWidth, displacementHeight, minSize, minSize)
        // 为了防止宽高不相等，造成圆形图片变形，因此截取长方形中处于中间位置最大的正方形图片
        val output = Bitmap.createBitmap(
            squareBitmap.width,
            squareBitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)

        // Only where the oval drawn with this paint has coverage matters, because the later SRC_IN
        // draw keeps image pixels only where the canvas already has alpha.
        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, squareBitmap.width, squareBitmap.height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawOval(rectF, paint)// 在显示区域内画圆
        // The oval must be drawn before switching to SRC_IN. Without it the canvas stays
        // transparent and SRC_IN keeps nothing of the image.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(squareBitmap, rect, rect, paint)

        return output
    }

    /**
     * 获得圆角图片的方法
     * @param original   需要生成圆角图片的原始图片
     * @param radius radius
     * @return  带圆角的图片
     */
    fun roundCorners(original: Bitmap, radius: Int): Bitmap {
        // 规定裁剪形状是方形
        val minSize = original.width.coerceAtMost(original.height)
        // This is the same centered square crop as circleCrop, so a non-square input comes back
        // square as well as rounded.
        val displacementWidth = (original.width - minSize) / 2
        val displacementHeight = (original.height - minSize) / 2
        val squareBitmap = Bitmap.createBitmap(original, displacementWidth, displacementHeight, minSize, minSize)
        // 为了防止宽高不相等，造成圆形图片变形，因此截取长方形中处于中间位置最大的正方形图片
        val output = Bitmap.createBitmap(
            squareBitmap.width,
            squareBitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)

        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, squareBitmap.width, squareBitmap.height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        // 第一个参数表示显示区域的大小, 第二个参数x轴半径, 第三个参数y轴半径, 第四个参数paint对象
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
        // radius is in pixels of the square and is used for both corner axes. SRC_IN then keeps
        // only the image inside the rounded rectangle.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(squareBitmap, rect, rect, paint)

        return output
    }

    /**
     * 加载资源图片 并创建对应shape的drawable
     * @param context Context
     * @param id 资源Id
     * @param cropShape 形状
     * @param width 加载的图片宽度
     * @param height 加载的图片高度
     * @param radius 形状为矩形时的圆角度数
     * @return 对应形状的drawable 创建失败时返回null
     */
    fun createDrawableFromResource(
        context: Context,
        id: Int,
        cropShape: CropShape?,
        width: Float,
        height: Float,
        radius: Float
    ): Drawable? {
        val bitmap: Bitmap? = BitmapFactory.decodeResource(
            context.resources,
            id
        )
        return createRoundedDrawable(context, bitmap, cropShape, width, height, radius)
    }

    /**
     * 创建对应shape的drawable
     * @param context Context
     * @param sourceBitmap 资源image
     * @param cropShape 形状
     * @param width 加载的图片宽度 0 表示按原比例加载bitmap
     * @param height 加载的图片高度 0 表示按原比例加载bitmap
     * @param radius 形状为矩形时的圆角度数
     * @return 对应形状的drawable 创建失败时返回null
     */
    @Suppress("MagicNumber")
    fun createRoundedDrawable(
        context: Context,
        sourceBitmap: Bitmap?,
        cropShape: CropShape?,
        width: Float,
        height: Float,
        radius: Float
    ): Drawable? {
        // A failed decode in any of the loader functions arrives here as null and is returned as
        // null rather than thrown.
        if (sourceBitmap == null) {
            return null
        }
        // 形状默认为圆形
        var cShape = cropShape
        if (cShape == null) {
            cShape = CropShape.CIRCLE
        }
        var bitmap = sourceBitmap
        var bitmapWidth = bitmap.width
        var bitmapHeight = bitmap.height
        // 形状为矩形时 radius为圆角度数
        var percent = 0.0f  //bitmap 按此比例缩放
        // Scaling happens only when both requested sizes are non-zero. Both branches compute the
        // shorter requested side over the shorter bitmap side. For example, 800x600 with width 200
        // and height 300 gives 200 / 600 ≈ 0.333, about 267x200.
        if (width != 0f && height != 0f) {
            // 按比例放大小图 缩小大图
            if (bitmapWidth.coerceAtMost(bitmapHeight) > width.coerceAtMost(height)) {
                // 缩小大图
                percent = width.coerceAtMost(height) / bitmapWidth.coerceAtMost(bitmapHeight)
            } else if (bitmapWidth.coerceAtMost(bitmapHeight) <= width.coerceAtMost(height)) {
                // 放大小图
                percent = width.coerceAtMost(height) / bitmapWidth.coerceAtMost(bitmapHeight)
            }
            val finalMatrix = Matrix()
            finalMatrix.postScale(percent, percent)
            // Filtering is off, so the scaled copy uses nearest-pixel sampling. The width and
            // height below are then re-read from it.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, finalMatrix, false)
            bitmapWidth = bitmap.width
            bitmapHeight = bitmap.height
        }
        var output: Bitmap? = null
        // 圆形
        val finalOutput: Drawable = when (cShape) {
            // The output is a square of the shorter side, and the image is drawn centered into it,
            // so the excess on the longer side is cut off.
            CropShape.CIRCLE -> {
                // 裁剪了bitmap 的最大内接圆
                output = Bitmap.createBitmap(
                    bitmapWidth.coerceAtMost(bitmapHeight),  // 宽度为最小边
                    bitmapWidth.coerceAtMost(bitmapHeight),  // 高度为最小边
                    Bitmap.Config.ARGB_8888
                )
                val outputWidth = output.width
                val outputHeight = output.height
                // A negative offset shifts the image left to center it. For example, 300x200 gives
                // a 200x200 output and left = -(150 - 100) = -50. The else branch runs only when
                // the widths are equal, and then yields 0.
                val left: Int = if (bitmapWidth > outputWidth) {
                    val fw = bitmapWidth / 2
                    val sw = outputWidth / 2
                    -(fw - sw)
                } else {
                    val fw = bitmapWidth / 2
                    val sw = outputWidth / 2
                    fw - sw
                }
                val top: Int = if (bitmapHeight > outputHeight) {
                    val fh = bitmapHeight / 2
                    val sh = outputHeight / 2
                    -(fh - sh)
                } else {
                    val fh = bitmapHeight / 2
                    val sh = outputHeight / 2
                    fh - sh
                }
                output.let {
                    val canvas = Canvas(it)
                    canvas.drawBitmap(bitmap, left.toFloat(), top.toFloat(), null)
                }
                // isCircular clips the drawable to a circle. Because the output is square, that
                // circle touches all four edges.
                output.let {
                    val circlrDrawable = RoundedBitmapDrawableFactory.create(context.resources, it)
                    circlrDrawable.isCircular = true
                    circlrDrawable  // 设置圆形
                }
            }

            // 矩形
            CropShape.RECTANGLE -> {
                // 不作处理原样输出
                output = Bitmap.createBitmap(
                    bitmapWidth, bitmapHeight,
                    Bitmap.Config.ARGB_8888
                )
                // The output has the bitmap's own size, so both offsets below come out 0 and the
                // image is copied unchanged.
                val outputWidth = output.width
                val outputHeight = output.height
                val left: Int = if (bitmapWidth > outputWidth) {
                    val fw = bitmapWidth / 2
                    val sw = outputWidth / 2
                    -(fw - sw)
                } else {
                    val fw = bitmapWidth / 2
                    val sw = outputWidth / 2
                    fw - sw
                }
                val top: Int = if (bitmapHeight > outputHeight) {
                    val fh = bitmapHeight / 2
                    val sh = outputHeight / 2
                    -(fh - sh)
                } else {
                    val fh = bitmapHeight / 2
                    val sh = outputHeight / 2
                    fh - sh
                }
                output.let {
                    val canvas = Canvas(it)
                    canvas.drawBitmap(bitmap, left.toFloat(), top.toFloat(), null)
                }
                // cornerRadius is applied when the drawable is drawn, so the bitmap itself keeps
                // square corners. radius is used only in this branch.
                output.let {
                    val roundedDrawable = RoundedBitmapDrawableFactory.create(context.resources, it)
                    // 设置圆角
                    roundedDrawable.cornerRadius = radius
                    roundedDrawable
                }
            }
        }
        return finalOutput
    }

    /**
     * 加载资源图片 并创建对应shape的drawable
     * @param context Context
     * @param inputStream 资源stream
     * @param cropShape 形状
     * @param width 加载的图片宽度 0 表示按原比例加载bitmap
     * @param height 加载的图片高度 0 表示按原比例加载bitmap
     * @param radius 形状为矩形时的圆角度数
     * @return 对应形状的drawable 创建失败时返回null
     */
    fun createRoundedDrawableFromStream(
        context: Context,
        inputStream: InputStream?,
        cropShape: CropShape?,
        width: Float,
        height: Float,
        radius: Float
    ): Drawable? {
        // The stream is not closed here, so the caller keeps ownership of it. An undecodable
        // stream yields a null Drawable.
        val bitmap = BitmapFactory.decodeStream(inputStream)
        return createRoundedDrawable(context, bitmap, cropShape, width, height, radius)
    }

    /**
     * 加载资源图片 并创建对应shape的drawable
     * @param context Context
     * @param absolutePath 资源路径
     * @param cropShape 形状
     * @param width 加载的图片宽度 0 表示按原比例加载bitmap
     * @param height 加载的图片高度 0 表示按原比例加载bitmap
     * @param radius 形状为矩形时的圆角度数
     * @return 对应形状的drawable 创建失败时返回null
     */
    fun createRoundedDrawableFromFile(
        context: Context,
        absolutePath: String?,
        cropShape: CropShape?,
        width: Float,
        height: Float,
        radius: Float
    ): Drawable? {
        val bitmap = BitmapFactory.decodeFile(absolutePath)
        return createRoundedDrawable(context, bitmap, cropShape, width, height, radius)
    }

    /**
     * 缩放bitmap 超出部分截掉
     * @param inBitmap bitmap
     * @param targetW 目标宽
     * @param targetH 目标高
     * @return bitmap
     */
    @Suppress("MagicNumber")
    fun scaleCenterCrop(
        inBitmap: Bitmap,
        targetW: Int, targetH: Int
    ): Bitmap {
        val sourceBitmap = inBitmap
        // The caller may get its own input back, so recycling the result would also recycle
        // inBitmap.
        if ((sourceBitmap.width == targetW) && (sourceBitmap.height == targetH)) {
            // 尺寸相同直接返回原图
            return sourceBitmap
        }
        val scalex: Float
        val scaley: Float
        val dx1: Float
        val dy1: Float
        val matrix = Matrix()
        // 缩放原图
        if ((sourceBitmap.width * targetH) > (sourceBitmap.height * targetW)) {
            // This branch runs when the source is relatively wider than the target, so scaling by
            // height fills the target's height and the excess width is centered and cut. For
            // example, 400x200 into 100x100 gives scale 0.5, scaled width 200 and dx1 = (100 -
            // 200) × 0.5 = -50.
            scalex = targetH / sourceBitmap.height.toFloat()
            scaley = targetH / sourceBitmap.height.toFloat()
            dx1 = (targetW - (sourceBitmap.width * scalex)) * 0.5f
            dy1 = 0f
        } else {
            scalex = targetW / sourceBitmap.width.toFloat()
            scaley = targetW / sourceBitmap.width.toFloat()
            dx1 = 0f
            // The factor 0f keeps dy1 at 0. In this branch the image is therefore top-aligned, and
            // all excess height is cut from the bottom.
            dy1 = (targetH - (sourceBitmap.height * scaley)) * 0f
        }
        // The scale is applied first and the shift second. The shift adds 0.5 and then truncates
        // toward zero, so a dx1 of -50 becomes -49.
        matrix.setScale(scalex, scaley)
        // 裁剪
        matrix.postTranslate((dx1 + 0.5f).toInt().toFloat(), (dy1 + 0.5f).toInt().toFloat())
        val result = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888)
        result.density = sourceBitmap.density
        val canvas = Canvas(result)
        canvas.drawBitmap(
            sourceBitmap, matrix,
            Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
        )
        canvas.setBitmap(null)
        return result
    }

    /**
     * 加载bitmap指定大小
     * @param file bitmap文件
     * @param maxWidth 最大宽度
     * @param maxHeight 最大高度
     * @return bitmap
     */
    fun loadScaledBitmap(
        file: File, maxWidth: Int,
        maxHeight: Int
    ): Bitmap {
        // The result is always exactly maxWidth x maxHeight, center-cropped by scaleCenterCrop,
        // not merely capped at that size.
        val bitmap = BitmapFactory.decodeFile(file.toString())
        // If the file can't be decoded, decodeFile returns null and the !! throws
        // NullPointerException.
        return scaleCenterCrop(bitmap!!, maxWidth, maxHeight)
    }

    /**
     * The fade goes from opaque white to transparent white. Since DST_IN uses only alpha, the
     * image keeps its colors and loses opacity toward the bottom.
     */
    fun fadeBottom(srcBitmap: Bitmap, alphaRatio: Float): Bitmap? {
        return fadeBottomWithColors(srcBitmap, alphaRatio, Color.WHITE, Color.WHITE and 0x00ffffff)
    }

    fun fadeBottomWithColors(
        srcBitmap: Bitmap,
        alphaRatio: Float,
        startColor: Int,
        endColor: Int
    ): Bitmap? {
        val width = srcBitmap.width
        val height = srcBitmap.height

        // 创建一个和原始图片一样大小位图
        val fadingBitmap: Bitmap? =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // 用位图创建一个画布
        val canvas = fadingBitmap?.let { Canvas(it) }

        // 把原始图片画到画布中
        canvas?.drawBitmap(srcBitmap, 0f, 0f, null)

        // DST_IN multiplies the already drawn image's alpha by the paint's alpha, so the gradient
        // acts as a mask and its RGB is ignored.
        val paint = Paint()
        // 设置Xfermode
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

        // 创建线性渐变LinearGradient对象
        val top = height * alphaRatio
        // The gradient spans y = height × alphaRatio to the bottom, and rows above it keep the
        // source's alpha. For example, height 100 with alphaRatio 0.6 fades rows 60 to 100.
        val linearGradient = LinearGradient(
            0f, top,
            0f, height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP
        )
        // 设置渐变
        paint.shader = linearGradient

        // 画出渐变图像
        canvas?.drawRect(0f, top, width.toFloat(), height.toFloat(), paint)

        return fadingBitmap
    }

    /**
     * This mirrors fadeBottom: transparent at the top edge, fully opaque from height × alphaRatio
     * downward.
     */
    fun fadeTop(srcBitmap: Bitmap, alphaRatio: Float): Bitmap? {
        return fadeTopWithColors(srcBitmap, alphaRatio, Color.WHITE and 0x00ffffff, Color.WHITE)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun fadeTopWithColors(
        srcBitmap: Bitmap,
        alphaRatio: Float,
        startColor: Int,
        endColor: Int
    ): Bitmap? {
        val width = srcBitmap.width
        val height = srcBitmap.height

        // 创建一个和原始图片一样大小位图
        val fadingBitmap: Bitmap? =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // 用位图创建一个画布
        val canvas = fadingBitmap?.let { Canvas(it) }

        // 把原始图片画到画布中
        canvas?.drawBitmap(srcBitmap, 0f, 0f, null)

        val paint = Paint()
        // 设置Xfermode
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

        // 创建线性渐变LinearGradient对象
        val bottom = height * alphaRatio
        // Only the band from y = 0 to height × alphaRatio is masked, and rows below keep the
        // source's alpha. An alphaRatio of 1 fades over the whole height.
        val linearGradient = LinearGradient(
            0f, 0f,
            0f, bottom, startColor, endColor, Shader.TileMode.CLAMP
        )

        // 设置渐变
        paint.shader = linearGradient

        // 画出渐变图像
        canvas?.drawRect(0f, 0f, width.toFloat(), bottom, paint)

        return fadingBitmap
    }

    // crop形状 默认为圆形
    enum class CropShape {
        CIRCLE, RECTANGLE
    }
}
