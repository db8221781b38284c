package cn.daltefen.ipshanghai.ui.photo.utils;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;

import cn.daltefen.ipshanghai.ui.photo.bitmap.BottomCrop;
import cn.daltefen.ipshanghai.ui.photo.bitmap.CenterCrop;
import cn.daltefen.ipshanghai.ui.photo.bitmap.TopCrop;

/**
 * Adds crop shortcuts. The overrides only narrow the return type so chained calls keep this type.
 */
public class CropRequestOptions extends com.bumptech.glide.request.i_2 {
    @NonNull
    @Override
    public CropRequestOptions g1(@NonNull Transformation<Bitmap> transformation) {
        return (CropRequestOptions) super.g1(transformation);
    }

    @NonNull
    @Override
    public CropRequestOptions o1(@NonNull Transformation<Bitmap>... transformations) {
        return (CropRequestOptions) super.o1(transformations);
    }

    @CheckResult
    public CropRequestOptions bottomCrop() {
        // bottomCrop and bottomCropTransform are identical; each replaces the transformation
        // through g1.
        return g1(new BottomCrop());
    }

    @CheckResult
    public CropRequestOptions bottomCropTransform() {
        return g1(new BottomCrop());
    }

    @Override
    public CropRequestOptions i() {
        return g1(new CenterCrop());
    }

    @CheckResult
    public CropRequestOptions centerCropTransform() {
        return g1(new CenterCrop());
    }

    @CheckResult
    public CropRequestOptions circleCropTransform() {
        return g1(new com.bumptech.glide.load.resource.bitmap.p_2());
    }

    @Override
    public CropRequestOptions k() {
        return g1(new com.bumptech.glide.load.resource.bitmap.p_2());
    }

    @CheckResult
    public CropRequestOptions topCrop() {
        // topCrop and topCropTransform are identical, like the bottom-crop pair.
        return g1(new TopCrop());
    }

    @CheckResult
    public CropRequestOptions topCropTransform() {
        return g1(new TopCrop());
    }
}
