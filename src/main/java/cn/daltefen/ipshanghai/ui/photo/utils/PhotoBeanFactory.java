/*
 * Defines the holder types for rows of a photo list, each a non-static inner class, plus factory
 * methods that create them. Because the holders are inner classes, they can only be built through
 * a PhotoBeanFactory instance, and each one keeps a reference to that instance. Some holders carry
 * a payload: a title, a folder, an image with an expand flag, a video, or a list of path strings.
 * The rest are empty markers whose class alone identifies the row.
 */
package cn.daltefen.ipshanghai.ui.photo.utils;

import cn.daltefen.ipshanghai.ui.photo.module.FolderModule;
import cn.daltefen.ipshanghai.ui.photo.module.ImageModule;
import cn.daltefen.ipshanghai.ui.photo.module.VideoModule;

import java.util.ArrayList;

/**
 * 统一创建照片列表条目Bean
 */
public class PhotoBeanFactory {

    /**
     * Has no factory method here, so it is built as factory.new TitleItem(title).
     */
    public class TitleItem {
        public String title;

        public TitleItem(String title) {
            this.title = title;
        }
    }

    public class FolderItem {
        public FolderModule folder;
        public FolderItem(FolderModule folder) {
            this.folder = folder;
        }
    }



    /**
     * 图片节点
     */
    public class ImageItem2 {
        public ImageModule image;
        public boolean needExpand;

        public ImageItem2(ImageModule image, boolean needExpand) {
            this.image = image;
            this.needExpand = needExpand;
        }
    }

    /**
     * Like TextItem, LoadingItem, FooterItem and SettingsItem, this class has no fields. Code that
     * receives one can tell it apart only by its class.
     */
    public class PlaceholderItem {

    }

    public class TextItem {}

    public class LoadingItem {}

    /**
     * 视频节点
     */
    public class VideoItem2 {
        public VideoModule video;

        public VideoItem2(VideoModule video) {
            this.video = video;
        }
    }

    public class FooterItem {}

    public class SettingsItem {}

    /**
     * Stores the caller's list itself, so later changes to that list show through the item.
     */
    public PathListItem newPathListItem(ArrayList<String> parameters) {
        return new PathListItem(parameters);
    }

    public class PathListItem {
        public ArrayList<String> parameters;

        public PathListItem(ArrayList<String> parameters) {
            this.parameters = parameters;
        }
    }

    public FolderItem newFolderItem(FolderModule folder){
        return new FolderItem(folder);
    }

    /**
     * needExpand is stored exactly as given.
     */
    public ImageItem2 newImageItem(ImageModule image, boolean needExpand){
        return new ImageItem2(image,needExpand);
    }
    
    public PlaceholderItem newPlaceholderItem(){
        return new PlaceholderItem();
    }

    public TextItem newTextItem(){
        return new TextItem();
    }

    public LoadingItem newLoadingItem(){
        return new LoadingItem();
    }

    public VideoItem2 newVideoItem(VideoModule video){
        return new VideoItem2(video);
    }

    public FooterItem newFooterItem(){
        return new FooterItem();
    }

    public SettingsItem newSettingsItem(){
        return new SettingsItem();
    }
}
