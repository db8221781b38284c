package cn.daltefen.paper.lib.mediapicker.bean;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A folder of the picker's list: its name and path, the picture shown for it, and its pictures.
 * Two folders are the same when their paths are equal.
 */
public class ImageFolder {
    public String name;
    public String path;
    public ImageItem cover;
    public ArrayList<ImageItem> images;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageFolder)) return false;
        return Objects.equals(path, ((ImageFolder) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }

    public String getName() { return name; }
    public ArrayList<ImageItem> getImages() { return images; }
    public void setImages(ArrayList<ImageItem> images) { this.images = images; }
}
