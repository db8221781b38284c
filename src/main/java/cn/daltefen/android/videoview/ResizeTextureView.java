/*
 * A TextureView that sizes itself during measurement from the stored video dimensions, the current
 * scale mode and its own rotation. setVideoSize, setScaleType and setRotation store a new value
 * and request a layout only when it differs from the current one. onMeasure then swaps the specs
 * for sideways rotation and hands them to measureVideo, which picks one of three measuring
 * helpers. The crop helper is the only one that also writes the shared transform matrix, so for
 * that mode the content scaling and the measured size come out of the same measure pass.
 */
package cn.daltefen.android.videoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

import annotations.NonNullMarker;
import app.video.PaperVideoSize;

public class ResizeTextureView extends TextureView {
    protected static final String LOG_TAG = "JZResizeTextureView";
    /**
     * Modes accepted by setScaleType; any other value makes measureVideo keep the default
     * spec-based sizes.
     */
    private static final int SCALE_CROP = 3;
    private static final int SCALE_FILL = 2;
    private static final int SCALE_FIT = 1;

    /**
     * A single matrix reused on every crop pass and handed to setTransform, so each crop
     * measurement overwrites the previous transform.
     */
    private Matrix transformMatrix;
    /**
     * Width is in x and height in y. It starts at (0,0), which makes measureVideo skip every
     * helper until a real size is set.
     */
    protected Point videoSize;
    private int scaleType;

    public ResizeTextureView(Context context) {
        super(context);
        initView();
    }

    /**
     * Starts from getDefaultSize on each axis, which yields the spec size for AT_MOST and EXACTLY
     * and the video size for UNSPECIFIED. A helper replaces that only when both video dimensions
     * are positive, which also keeps the helpers from dividing by zero.
     */
    private int[] measureVideo(int videoWidth,int videoHeight,int widthMeasureSpec,int heightMeasureSpec){
        int[] ints = {getDefaultSize(videoWidth,widthMeasureSpec),getDefaultSize(videoHeight,heightMeasureSpec)};

        if(videoWidth>0&&videoHeight>0){
            if(scaleType==SCALE_FILL){
                ints = measureFill(videoWidth,videoHeight,widthMeasureSpec,heightMeasureSpec);
            }
            if(scaleType==SCALE_FIT){
                ints = measureFit(videoWidth,videoHeight,widthMeasureSpec,heightMeasureSpec);
            }
            if(scaleType==SCALE_CROP){
                ints = measureCrop(videoWidth,videoHeight,widthMeasureSpec,heightMeasureSpec);
            }
        }

        return ints;

    }

    /**
     * Shared by both constructors: the mode starts as SCALE_FIT and the size at zero, so no
     * helper runs before setVideoSize.
     */
    private void initView(){
        videoSize =new Point(0,0);
        scaleType = SCALE_FIT;
        transformMatrix =new Matrix();
    }

    // Keeps the view size and scales the content around the centre so it covers the whole view.
    private int[] measureCrop(int videoWidth,int videoHeight,int widthMeasureSpec,int heightMeasureSpec){
        int[] ints =new int[2];
        int width=getDefaultSize(videoWidth,widthMeasureSpec);
        int height=getDefaultSize(videoHeight,heightMeasureSpec);

        // Example: a 1080x1080 view with 1920x1080 video gives scaleX 0.5625 and scaleY 1.0, so
        // maxScale is 1.0. The matrix then scales x by about 1.78 around (540,540) while y stays
        // at 1.
        float scaleX =width*1.0f /videoWidth;
        float scaleY =height*1.0f /videoHeight;
        float maxScale=Math.max(scaleX,scaleY);
        int pivotPointX =width/2;
        int pivotPointY =height/2;

        ints[0] =width;
        ints[1]=height;
        transformMatrix.setScale(maxScale/scaleX,maxScale/scaleY,pivotPointX,pivotPointY);
        setTransform(transformMatrix);
        return ints;
    }

    /**
     * When both axes are EXACTLY, both spec sizes are used. With one exact axis, that axis takes
     * its spec size and the other is computed from the two spec sizes, then set back to its own
     * spec size under AT_MOST. With neither axis exact, the raw video size is returned.
     */
    private int[] measureFill(int videoWidth,int videoHeight,int widthMeasureSpec,int heightMeasureSpec){
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);


        int width = videoWidth;
        int height = videoHeight;

        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
            height = heightSpecSize;
        } else {
            if (widthSpecMode == MeasureSpec.EXACTLY) {
                width = widthSpecSize;
                height = heightSpecSize * widthSpecSize / videoWidth;
                if (heightSpecMode == MeasureSpec.AT_MOST) {
                    height = heightSpecSize;
                }
            } else if(heightSpecMode == MeasureSpec.EXACTLY) {
                height = heightSpecSize;
                width = widthSpecSize * heightSpecSize / videoHeight;
                if (widthSpecMode == MeasureSpec.AT_MOST) {
                    width = widthSpecSize;
                }
            }
        }

        return new int[]{width,height};

    }

    /**
     * Keeps the video aspect inside the available box. With both axes exact, it compares aspects
     * by cross-multiplying: video 1920x1080 in 1080x1080 gives 2073600 > 1166400, so width becomes
     * 1080 and height 1080*1080/1920 = 607 after integer division.
     */
    private int[] measureFit(int videoWidth, int videoHeight, int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = videoWidth;
        int height = videoHeight;

        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {

            if (width * heightSpecSize < widthSpecSize * height) {
                width = width * heightSpecSize / height;
                height = heightSpecSize;
            } else if (width * heightSpecSize > widthSpecSize * height) {
                height = height * widthSpecSize / width;
                width = widthSpecSize;
            } else {
                width = widthSpecSize;
                height = heightSpecSize;
            }
        } else if (widthSpecMode == MeasureSpec.EXACTLY) {

            // With one exact axis, the other follows the video aspect; if that exceeds an AT_MOST
            // limit, both are recomputed so the limited axis fits.
            width = widthSpecSize;
            height = widthSpecSize * videoHeight / videoWidth;
            if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                width = videoWidth * heightSpecSize / videoHeight;
                height = heightSpecSize;
            }
        } else if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
            width = heightSpecSize * videoWidth / videoHeight;
            if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                width = widthSpecSize;
                height = videoHeight * widthSpecSize / videoWidth;
            }
        } else {
            // With neither axis exact, the video size is kept unless an AT_MOST height limits it,
            // then an AT_MOST width that is still exceeded limits it. So both limits are kept.
            if (heightSpecMode == MeasureSpec.AT_MOST && videoHeight > heightSpecSize) {
                width = heightSpecSize * videoWidth / videoHeight;
                height = heightSpecSize;
            } else {
                width = videoWidth;
                height = videoHeight;
            }
            if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                width = widthSpecSize;
                height = videoHeight * widthSpecSize / videoWidth;
            }
        }
        return new int[]{width, height};
    }

    /**
     * Full-size, centred params for a FrameLayout parent; the view then sizes or crops itself in
     * onMeasure.
     */
    public FrameLayout.LayoutParams createLayoutParams() {
        return new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.i(LOG_TAG, "onMeasure  [" + this.hashCode() + "] ");
        // The float rotation is truncated to int, so only values that land on 90 or 270 swap the
        // specs; -90 or 450 are not treated as sideways.
        int viewRotation = (int) getRotation();
        int videoWidth = videoSize.x;
        int videoHeight = videoSize.y;
        Log.i(LOG_TAG, "videoWidth = " + videoWidth + ", videoHeight = " + videoHeight);
        Log.i(LOG_TAG, "viewRotation = " + viewRotation);

        // A sideways rotation swaps the roles of the width and height specs.
        if (viewRotation == 90 || viewRotation == 270) {
            int temp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = temp;
        }
        // The measured size comes straight from the chosen helper, so the view can end up smaller
        // than the space its parent offers.
        int[] videoSpec = measureVideo(videoWidth,videoHeight, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(videoSpec[0], videoSpec[1]);

    }

    @Override
    public void setRotation(float rotation) {
        // onMeasure reads getRotation, so a new rotation needs a fresh layout; an equal value is
        // ignored to skip a redundant pass.
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }
    public void setScaleType(int scaleType) {
        // Only a change of mode triggers requestLayout, since onMeasure is what applies the mode.
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;
            requestLayout();
        }
    }


    public void setVideoSize(Point videoSize) {
        // Null is ignored, and Point.equals compares x and y, so an identical size skips relayout.
        // The given Point itself is stored, so a caller that changes it later alters the stored
        // size without a relayout.
        if (videoSize != null && !this.videoSize.equals(videoSize)) {
            this.videoSize = videoSize;
            requestLayout();
        }
    }

    public ResizeTextureView(Context context, AttributeSet attrs ) {
        super(context, attrs);
        initView();

    }

    /**
     * Builds a Point from the dimensions and goes through the Point overload, so the same change
     * check and relayout apply.
     */
    public void setVideoSize(@NonNullMarker PaperVideoSize videoSize) {
        setVideoSize(new Point(videoSize.getWidth(),videoSize.getHeight()));
    }
}
