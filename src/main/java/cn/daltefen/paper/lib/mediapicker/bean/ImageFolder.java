package cn.daltefen.paper.lib.mediapicker.bean;

import java.util.ArrayList;

/**
 * A folder of the picker's list: its name and path, the picture shown for it, and its pictures.
 */
public class ImageFolder {
    public String name;
    public String path;
    public ImageItem cover;
    public ArrayList<ImageItem> images;

    public String getName() { return name; }
    public ArrayList<ImageItem> getImages() { return images; }
    public void setImages(ArrayList<ImageItem> images) { this.images = images; }
}
