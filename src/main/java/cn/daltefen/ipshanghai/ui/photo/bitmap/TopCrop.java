package cn.daltefen.ipshanghai.ui.photo.bitmap;

/**
 * Scales the image to fill the target and keeps its top part.
 */
public class TopCrop extends VerticalCrop {
    public TopCrop() {
        super(0f);
    }
}
