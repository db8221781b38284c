package cn.daltefen.ipshanghai.ui.photo.bitmap;

/**
 * Scales the image to fill the target and keeps its bottom part.
 */
public class BottomCrop extends VerticalCrop {
    public BottomCrop() {
        super(1f);
    }
}
