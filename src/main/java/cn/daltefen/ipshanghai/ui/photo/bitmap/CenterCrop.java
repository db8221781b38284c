package cn.daltefen.ipshanghai.ui.photo.bitmap;

/**
 * Scales the image to fill the target and keeps its middle part.
 */
public class CenterCrop extends VerticalCrop {
    public CenterCrop() {
        super(0.5f);
    }
}
