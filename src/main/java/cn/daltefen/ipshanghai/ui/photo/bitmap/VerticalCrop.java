/*
 * Glide bitmap transformation that scales a bitmap to cover the requested size and keeps a chosen
 * vertical band, centred horizontally. transform draws into a pooled bitmap. The cache key, equals
 * and hashCode all rest on the concrete class, since each subclass fixes its bias in its
 * constructor.
 */
package cn.daltefen.ipshanghai.ui.photo.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Scales the image to fill the target and keeps the part at the given height: 0 the top, 0.5 the
 * middle, 1 the bottom. Sideways it always keeps the middle.
 */
abstract class VerticalCrop extends BitmapTransformation {
    private final float verticalBias;

    VerticalCrop(float verticalBias) {
        this.verticalBias = verticalBias;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // When the sizes already match, the input is returned as is and no pooled bitmap is taken.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            return toTransform;
        }
        // Taking the larger ratio makes both sides cover the target. For example, fitting 100x200
        // into 100x100 gives scale 1 and dy equal to -100 times the bias.
        float scale = Math.max((float) outWidth / toTransform.getWidth(), (float) outHeight / toTransform.getHeight());
        float dx = (outWidth - toTransform.getWidth() * scale) * 0.5f;
        float dy = (outHeight - toTransform.getHeight() * scale) * verticalBias;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Offsets are rounded to whole pixels before translating.
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        // When the source reports no config, the output uses ARGB_8888.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(outWidth, outHeight, config);
        TransformationUtils.setAlpha(toTransform, result);
        new Canvas(result).drawBitmap(toTransform, matrix, new Paint(TransformationUtils.PAINT_FLAGS));
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }
}
