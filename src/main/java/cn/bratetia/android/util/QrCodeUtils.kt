package cn.bratetia.android.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextUtils
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.WriterException
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import java.util.ArrayList
import java.util.EnumMap
import java.util.Hashtable

object QrCodeUtils {

    /**
     * 根据内容生成二维码
     *
     * @param content 需要转为二维码的内容
     * @param width   二维码宽度
     * @param height  二维码高度
     *
     * @return 返回对应的bitmap
     */
    @JvmStatic
    @JvmOverloads
    fun createQrBitmap(
            content: String?,
            width: Int,
            height: Int
    ): Bitmap? {
        return encodeQrBitmap(content, width, height)
    }

    /**
     * 根据内容生成二维码
     *
     * @param content 内容
     * @param width   二维码宽度
     * @param height  二维码高度
     * @param charset 二维码内容编码，默认UTF-8
     *
     * @return 返回对应的bitmap
     */
    @JvmStatic
    @JvmOverloads
    fun createQrBitmapWithCharset(
            content: String?,
            width: Int,
            height: Int,
            charset: String?
    ): Bitmap? {
        return encodeQrBitmap(content, width, height, charset)
    }

    /**
     * 根据内容生成二维码
     *
     * @param content         内容
     * @param width           二维码宽度
     * @param height          二维码高度
     * @param charset         二维码内容编码，默认UTF-8
     * @param errorCorrection 二维码容错率
     * L (7%)
     * M (15%)
     * Q (25%)
     * H (30%)
     *
     * @return 返回对应的bitmap
     */
    @JvmStatic
    @JvmOverloads
    fun createQrBitmapWithErrorCorrection(
            content: String?,
            width: Int,
            height: Int,
            charset: String?,
            errorCorrection: String?
    ): Bitmap? {
        return encodeQrBitmap(content, width, height, charset, errorCorrection)
    }

    /**
     * 根据内容生成二维码
     *
     * @param content         内容
     * @param width           二维码宽度
     * @param height          二维码高度
     * @param charset         二维码内容编码，默认UTF-8
     * @param errorCorrection 二维码容错率
     * L (7%)
     * M (15%)
     * Q (25%)
     * H (30%)
     * @param margin          二维码边框间距
     *
     * @return 返回对应的bitmap
     */
    @JvmStatic
    @JvmOverloads
    fun createQrBitmapWithMargin(
            content: String?,
            width: Int,
            height: Int,
            charset: String?,
            errorCorrection: String?,
            margin: String?
    ): Bitmap? {
        return encodeQrBitmap(
                content,
                width,
                height,
                charset,
                errorCorrection,
                margin
        )
    }

    /**
     * 根据内容生成二维码
     *
     * @param content         内容
     * @param width           二维码宽度
     * @param height          二维码高度
     * @param charset         二维码内容编码，默认UTF-8
     * @param errorCorrection 二维码容错率
     * L (7%)
     * M (15%)
     * Q (25%)
     * H (30%)
     * @param margin          二维码边框间距
     * @param foregroundColor 前景色
     *
     * @return 返回对应的bitmap
     */
    @JvmStatic
    @JvmOverloads
    fun createColoredQrBitmap(
            content: String?,
            width: Int,
            height: Int,
            charset: String?,
            errorCorrection: String?,
            margin: String?,
            @ColorInt foregroundColor: Int
    ): Bitmap? {
        return encodeQrBitmap(
                content,
                width,
                height,
                charset,
                errorCorrection,
                margin,
                foregroundColor
        )
    }

    /**
     * 根据内容生成二维码
     *
     * @param content         内容
     * @param width           二维码宽度
     * @param height          二维码高度
     * @param charset         二维码内容编码，默认UTF-8
     * @param errorCorrection 二维码容错率
     * L (7%)
     * M (15%)
     * Q (25%)
     * H (30%)
     * @param margin          二维码边框间距
     * @param foregroundColor 前景色
     * @param backgroundColor 背景色
     *
     * @return 返回对应的bitmap
     */
    @JvmStatic
    fun encodeQrBitmap(
            content: String?,
            width: Int,
            height: Int,
            charset: String? = "UTF-8",
            errorCorrection: String? = "H",
            margin: String? = "0",
            @ColorInt foregroundColor: Int = Color.BLACK,
            @ColorInt backgroundColor: Int = Color.WHITE
    ): Bitmap? {
        // Null or empty content returns null before any encoding.
        if (TextUtils.isEmpty(content)) {
            return null
        }
        // Zero width or height is allowed through; the writer then renders at the code's own
        // minimum size.
        if (width < 0 || height < 0) {
            //如果宽或者高<0,则直接返回null
            return null
        }

        try {
            val hints: Hashtable<EncodeHintType, Any?> = Hashtable()
            if (!TextUtils.isEmpty(charset)) {
                hints.put(EncodeHintType.CHARACTER_SET, charset)
            }
            if (!TextUtils.isEmpty(errorCorrection)) {
                // The level string must name L, M, Q or H. The catch below only handles
                // WriterException, so other errors from bad hints reach the caller.
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection)
            }
            if (!TextUtils.isEmpty(margin)) {
                // The margin is passed as text and must be an integer string.
                hints.put(EncodeHintType.MARGIN, margin)
            }
            val encoder = QRCodeWriter()
            val bitMatrix = encoder.encode(
                    content, BarcodeFormat.QR_CODE,
                    width, height, hints
            )
            // The whole matrix [left, top, width, height] is drawn, so the requested margin stays
            // as a quiet zone and the bitmap has the requested size.
            val rec = intArrayOf(0, 0, bitMatrix.width, bitMatrix.height)
            val resWidth = rec[2]
            val resHeight = rec[3]
            val pixels = IntArray(resWidth * resHeight)
            for (y in rec[1] until rec[1] + rec[3]) {
                for (x in rec[0] until rec[0] + rec[2]) {
                    if (bitMatrix[x, y]) {
                        // Row-major index into the box, shifted so its top-left corner becomes
                        // pixel 0.
                        pixels[(y - rec[1]) * resWidth + x - rec[0]] = foregroundColor
                    } else {
                        pixels[(y - rec[1]) * resWidth + x - rec[0]] = backgroundColor
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(
                    resWidth,
                    resHeight,
                    Bitmap.Config.ARGB_8888
            )
            // Stride equals resWidth because pixels holds exactly one row of the box per line.
            bitmap.setPixels(pixels, 0, resWidth, 0, 0, resWidth, resHeight)
            return bitmap
        } catch (e: WriterException) {
            // Encoding failures end in null rather than an exception.
            e.printStackTrace()
        }
        return null
    }

    /**
     * 根据内容生成二维码
     *
     * @param content         内容
     * @param width           二维码宽度
     * @param height          二维码高度
     *
     * @return 返回对应的bitmap
     */
    @JvmStatic
    fun createUtf8QrBitmap(
            content: String?,
            width: Int,
            height: Int
    ): Bitmap? {
        // Same defaults as encodeQrBitmap except the background, which is transparent instead of
        // white.
        return encodeQrBitmap(
                content,
                width,
                height,
                "UTF-8",
                "H",
                "0",
                Color.BLACK,
                Color.TRANSPARENT
        )
    }

    /**
     * 从本地图片路径加载图片, 并对图片进行压缩处理。
     */
    private fun decodeSampledBitmap(path: String): Bitmap? {
        return try {
            val options = BitmapFactory.Options()
            // The first pass only fills outWidth/outHeight and allocates no pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            //则计算出所需要的缩放倍数
            val scale = options.outHeight / 400
            options.inSampleSize = if (scale > 0) scale else 1
            options.inJustDecodeBounds = false
            BitmapFactory.decodeFile(path, options)
        } catch (e: Exception) {
            // Any load failure yields null, which decodeQrText turns into a null result.
            null
        }
    }

    @JvmStatic
    fun scanQrCodeFromFile(picturePath: String): String? {
        val bitmap = decodeSampledBitmap(picturePath)
        return decodeQrText(bitmap)
    }

    fun decodeQrText(bitmap: Bitmap?): String? {
        // Every listed format is tried, not just QR.
        val hints: EnumMap<DecodeHintType, Any?> = EnumMap(DecodeHintType::class.java)
        val formats = ArrayList<BarcodeFormat>()
        formats.add(BarcodeFormat.AZTEC)
        formats.add(BarcodeFormat.CODABAR)
        formats.add(BarcodeFormat.CODE_39)
        formats.add(BarcodeFormat.CODE_93)
        formats.add(BarcodeFormat.CODE_128)
        formats.add(BarcodeFormat.DATA_MATRIX)
        formats.add(BarcodeFormat.EAN_8)
        formats.add(BarcodeFormat.EAN_13)
        formats.add(BarcodeFormat.ITF)
        formats.add(BarcodeFormat.MAXICODE)
        formats.add(BarcodeFormat.PDF_417)
        formats.add(BarcodeFormat.QR_CODE)
        formats.add(BarcodeFormat.RSS_14)
        formats.add(BarcodeFormat.RSS_EXPANDED)
        formats.add(BarcodeFormat.UPC_A)
        formats.add(BarcodeFormat.UPC_E)
        formats.add(BarcodeFormat.UPC_EAN_EXTENSION)
        // Only the presence of this key matters to the reader; the value stored is not used.
        hints[DecodeHintType.TRY_HARDER] = BarcodeFormat.QR_CODE
        hints[DecodeHintType.POSSIBLE_FORMATS] = formats
        hints[DecodeHintType.CHARACTER_SET] = "utf-8"
        var result: String? = null
        var image: RGBLuminanceSource? = null
        try {
            // A null bitmap throws here and is caught. Because image is still null, the retry is
            // skipped and null is returned.
            val width = bitmap!!.width
            val height = bitmap.height
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            //RGBLuminanceSource是一个使用RGB像素数据的LuminanceSource的实现
            image = RGBLuminanceSource(width, height, pixels)
            val bitmap1 = BinaryBitmap(HybridBinarizer(image))
            // decode throws when no code is found, which leads to the retry below.
            result = MultiFormatReader().decode(bitmap1, hints).text
        } catch (e: Exception) {
            e.printStackTrace()
            if (image != null) {
                try {
                    val bitmap1 = BinaryBitmap(GlobalHistogramBinarizer(image))
                    //第一次识别失败时，换用另一种二值化方式再识别一次
                    val result1 = MultiFormatReader().decode(bitmap1, hints)
                    result = result1.text
                } catch (e2: Throwable) {
                    // If the second pass also fails, result stays null.
                    e2.printStackTrace()
                }

            }
        }
        return result
    }
}
