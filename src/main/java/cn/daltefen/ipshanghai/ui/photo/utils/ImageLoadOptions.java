/*
 * Adds display settings on top of the crop options: a target size, scale type, nine-patch flag,
 * click listener, visibility flags, placeholder id and load callbacks, each set through a setter
 * that returns this object so calls chain with Glide's own option methods. The overridden Glide
 * methods only narrow the return type, casting the parent's result back to this class. The extra
 * fields are plain state for whatever code reads these options; nothing in this class acts on
 * them.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Transformation;

public class ImageLoadOptions extends CropRequestOptions {
    /**
     * Stored only through setSize, which does not reach Glide; the request size Glide uses is set
     * through override.
     */
    protected int width, height;
    /**
     * FIT_CENTER unless setScaleType replaces it; a null argument is stored as given.
     */
    protected ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    protected boolean dot9Png;
    protected View.OnClickListener clickListener = null;
    protected boolean forceShow = false;
    protected boolean hide = false;
    /**
     * Read back by getDefaultPlaceholderId; placeholder(int) hands its id to Glide and does not
     * change this field.
     */
    protected int placeholderId = 0;
    protected LoadCompleteListener completeListener = null;
    protected LoadFailureListener failureListener = null;
    protected boolean canClickToLoad = false;

    @NonNull
    @Override
    public ImageLoadOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // Only the single-transformation form is narrowed here; the parent's cast to
        // CropRequestOptions succeeds because the object is an ImageLoadOptions.
        return (ImageLoadOptions) super.transform(transformation);
    }

    public ImageLoadOptions setSize(int width, int height){
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageLoadOptions setCanClickToLoad(boolean canClickToLoad) {
        this.canClickToLoad = canClickToLoad;
        return this;
    }

    public boolean isCanClickToLoad() {
        return canClickToLoad;
    }

    public ImageLoadOptions setCompleteListener(LoadCompleteListener completeListener) {
        this.completeListener = completeListener;
        return this;
    }

    @Override
    public ImageLoadOptions error(int resourceId) {
        return (ImageLoadOptions) super.error(resourceId);
    }

    public ImageLoadOptions setFailureListener(LoadFailureListener failureListener) {
        this.failureListener = failureListener;
        return this;
    }

    public ImageLoadOptions setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
        return this;
    }

    public LoadCompleteListener getCompleteListener() {
        return completeListener;
    }

    public LoadFailureListener getFailureListener() {
        return failureListener;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public int getDefaultPlaceholderId() {
        return placeholderId;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public ImageLoadOptions setDot9Png(boolean isDot9Png) {
        this.dot9Png = isDot9Png;
        return this;
    }

    public boolean isDot9Png() {
        return dot9Png;
    }

    public boolean isForceShow() {
        return forceShow;
    }

    public ImageLoadOptions setHide(boolean isHide){
        this.hide = isHide;
        return this;
    }

    public boolean isHide() {
        return hide;
    }

    public ImageLoadOptions setClickListener(View.OnClickListener listener){
        this.clickListener = listener;
        return this;
    }

    @NonNull
    @Override
    public ImageLoadOptions optionalCenterCrop() {
        return (ImageLoadOptions) super.optionalCenterCrop();
    }

    @Override
    public ImageLoadOptions override(int widthParam, int heightParam) {
        // Unlike setSize, this one changes the Glide request.
        return (ImageLoadOptions) super.override(widthParam, heightParam);
    }

    @Override
    public ImageLoadOptions placeholder(int resourceId) {
        return (ImageLoadOptions) super.placeholder(resourceId);
    }

    @Override
    public ImageLoadOptions placeholder(@Nullable Drawable errorDrawable) {
        return (ImageLoadOptions) super.placeholder(errorDrawable);
    }

    public ImageLoadOptions setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /**
     * Both callbacks take no arguments, so a listener learns only that a load ended, not which
     * image or why it failed.
     */
    public interface LoadCompleteListener{
        void onComplete();
    }

    public interface LoadFailureListener{
        void onFailure();
    }
}
