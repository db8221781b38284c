/*
 * Extends Glide's request options so that transform, and the crop shortcuts built on it, return
 * this subclass and can keep being chained without casts at the call site. Each shortcut passes
 * one bitmap transformation to transform: the package's BottomCrop, TopCrop or CenterCrop, or
 * Glide's own CircleCrop. Each pair of names for one crop behaves the same.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;

import cn.daltefen.ipshanghai.ui.photo.bitmap.BottomCrop;
import cn.daltefen.ipshanghai.ui.photo.bitmap.CenterCrop;
import cn.daltefen.ipshanghai.ui.photo.bitmap.TopCrop;

public class CropRequestOptions extends com.bumptech.glide.request.RequestOptions {
    @NonNull
    @Override
    public CropRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // The cast holds as long as the parent returns this object or a copy of it, since either
        // keeps the runtime class.
        return (CropRequestOptions) super.transform(transformation);
    }

    @NonNull
    @Override
    public CropRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (CropRequestOptions) super.transform(transformations);
    }

    @CheckResult
    public CropRequestOptions bottomCrop() {
        // bottomCrop and bottomCropTransform are identical; each replaces the transformation
        // through transform.
        return transform(new BottomCrop());
    }

    @CheckResult
    public CropRequestOptions bottomCropTransform() {
        return transform(new BottomCrop());
    }

    @Override
    public CropRequestOptions centerCrop() {
        // Overrides Glide's own centerCrop so that it uses the package's CenterCrop instead of
        // Glide's.
        return transform(new CenterCrop());
    }

    @CheckResult
    public CropRequestOptions applyCenterCropTransform() {
        return transform(new CenterCrop());
    }

    @CheckResult
    public CropRequestOptions applyCircleCropTransform() {
        return transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
    }

    @Override
    public CropRequestOptions circleCrop() {
        return transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
    }

    @CheckResult
    public CropRequestOptions topCrop() {
        return transform(new TopCrop());
    }

    @CheckResult
    public CropRequestOptions topCropTransform() {
        return transform(new TopCrop());
    }
}
