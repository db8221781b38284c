/*
 * Defines small event objects whose payload sits in public fields, each with a create method that
 * builds it, and the picker fragment receives several of them through EventBus @Subscribe methods.
 * EventBus matches subscribers by the event's class, so types with no fields, such as
 * ImageSelectEvent or RefreshEvent, carry meaning by their type alone. The types down to
 * ScrollEvent are static nested classes with static create methods. From VoteEvent on they are
 * inner classes with instance create methods, so a caller needs an EventFactory object first, as
 * in new EventFactory().createImageTakeEvent(). No create method checks its arguments, so nulls
 * are stored as given.
 */
package cn.daltefen.paper.lib.mediapicker.event;

import cn.daltefen.ipshanghai.data.AdInfo;
import cn.daltefen.paper.lib.mediapicker.bean.ImageFolder;
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem;
import cn.daltefen.paper.lib.mediapicker.bean.VideoItem;
import cn.daltefen.paper.lib.mediapicker.parse.CacheInfo;

import java.util.ArrayList;

/**
 * Holds no state of its own; it only groups the event types and their create methods.
 */
public class EventFactory {

    /**
     * Declares no constructor, so it gets the implicit public one and code outside the package can
     * also build it with new.
     */
    public static class ReloadEvent {
    }

    public static ReloadEvent createReloadEvent() {
        return new ReloadEvent();
    }

    /**
     * The three fields hold exactly the values passed to createAdEvent, with no checks and no
     * defaults.
     */
    public static class AdEvent {
        public AdInfo adInfo;
        public String winUrl;
        public Object target;
        /**
         * Package-private, so code outside this package must use createAdEvent to get an instance.
         */
        AdEvent(AdInfo adInfo, String winUrl, Object target) {
            this.adInfo = adInfo;
            this.winUrl = winUrl;
            this.target = target;
        }
    }

    public static AdEvent createAdEvent(AdInfo adInfo, String winUrl, Object target) {
        return new AdEvent(adInfo, winUrl, target);
    }
    public static class ResetEvent {
        ResetEvent() {
        }
    }

    public static ResetEvent createResetEvent() {
        return new ResetEvent();
    }

    public static class TargetEvent {
        public Object target;
        TargetEvent(Object target) {
            this.target = target;
        }
    }
    public static TargetEvent createTargetEvent(Object target) {
        return new TargetEvent(target);
    }

    /**
     * Carries a Runnable together with a flag, and nothing here runs the Runnable or reads the
     * flag.
     */
    public static class CallbackEvent {
        public boolean isSubscribe;
        public Runnable callback;
        CallbackEvent(boolean isSubscribe, Runnable callback) {
            this.isSubscribe = isSubscribe;
            this.callback = callback;
        }
    }

    public static CallbackEvent createCallbackEvent(boolean isSubscribe, Runnable callback) {
        return new CallbackEvent(isSubscribe, callback);
    }

    public static class InventoryEvent {
        public String inventoryId;
        InventoryEvent(String inventoryId) {
            this.inventoryId = inventoryId;
        }
    }

    public static InventoryEvent createInventoryEvent(String inventoryId) {
        return new InventoryEvent(inventoryId);
    }

    public static class ScrollEvent {
        ScrollEvent() {
        }
    }


    public static ScrollEvent createScrollEvent() {
        return new ScrollEvent();
    }

    /**
     * Non-static inner class: every instance keeps a reference to the EventFactory that created
     * it, which is why createVoteEvent is an instance method.
     */
    public class VoteEvent {
        public boolean isPkType;
        public String voteTitle;
        public ArrayList<String> voteOptions;
        VoteEvent(boolean isPkType, String voteTitle, ArrayList<String> voteOptions) {
            this.isPkType = isPkType;
            this.voteTitle = voteTitle;
            // Stores the caller's list reference, so later changes to that list show through this
            // event.
            this.voteOptions = voteOptions;
        }
    }

    public VoteEvent createVoteEvent(boolean isPkType, String voteTitle, ArrayList<String> voteOptions) {
        return new VoteEvent(isPkType, voteTitle, voteOptions);
    }


    /**
     * The constructor is public, but because the class is inner it still needs an enclosing
     * EventFactory, for example factory.new ParameterListEvent(list).
     */
    public class ParameterListEvent {
        public ArrayList<String> parameters;
        public ParameterListEvent(ArrayList<String> parameters) {
            this.parameters = parameters;
        }
    }
    public ParameterListEvent createParameterListEvent(ArrayList<String> parameters) {
        return new ParameterListEvent(parameters);
    }

    public class SimpleEvent {
    }
    public SimpleEvent createSimpleEvent() {
        return new SimpleEvent();
    }


    public class FolderOpenEvent {
        FolderOpenEvent() {
        }
    }

    public class FolderCloseEvent {
        FolderCloseEvent() {
        }
    }

    public FolderOpenEvent createFolderOpenEvent() {
        return new FolderOpenEvent();
    }

    public FolderCloseEvent createFolderCloseEvent() {
        return new FolderCloseEvent();
    }


    public class FolderSelectEvent {
        public ImageFolder imageFolder;
        public FolderSelectEvent(ImageFolder imageFolder) {
            this.imageFolder = imageFolder;
        }
    }

    public FolderSelectEvent createFolderSelectEvent(ImageFolder imageFolder) {
        return new FolderSelectEvent(imageFolder);
    }


    public class NodeEvent {
        public String nodeId;
        public NodeEvent(String nodeId) {
            this.nodeId = nodeId;
        }
    }

    public NodeEvent createNodeEvent(String nodeId) {
        return new NodeEvent(nodeId);
    }


    public class ImagePreviewEvent {
        public ImageItem imageItem;
        public boolean needExpand;
        public ImagePreviewEvent(ImageItem imageItem, boolean needExpand) {
            this.imageItem = imageItem;
            this.needExpand = needExpand;
        }
    }

    public ImagePreviewEvent createImagePreviewEvent(ImageItem imageItem, boolean needExpand) {
        return new ImagePreviewEvent(imageItem, needExpand);
    }


    /**
     * Has no fields, so a subscriber learns only that the selection changed; the fragment rereads
     * the count from its adapter when this event arrives.
     */
    public class ImageSelectEvent {
    }

    public ImageSelectEvent createImageSelectEvent() {
        return new ImageSelectEvent();
    }


    public class ImageTakeEvent {
    }

    public ImageTakeEvent createImageTakeEvent() {
        return new ImageTakeEvent();
    }

    public class TitleEvent {
        public String title;
        public TitleEvent(String title) {
            this.title = title;
        }
    }

    public TitleEvent createTitleEvent(String title) {
        return new TitleEvent(title);
    }

    public class PlainEvent {
        PlainEvent() {
        }
    }

    public PlainEvent createPlainEvent() {
        return new PlainEvent();
    }

    public class DismissEvent {
        DismissEvent() {
        }
    }

    public DismissEvent createDismissEvent() {
        return new DismissEvent();
    }

    /**
     * handled is not set by the constructor, so it starts false, and nothing in this file changes
     * it.
     */
    public class AttentionEvent {
        public boolean isAttention;
        public boolean handled;
        public AttentionEvent(boolean isAttention) {
            this.isAttention = isAttention;
        }
    }

    public AttentionEvent createAttentionEvent(boolean isAttention) {
        return new AttentionEvent(isAttention);
    }

    public class CurrentIdEvent {
        public String currentId;
        CurrentIdEvent(String currentId) {
            this.currentId = currentId;
        }
    }

    public CurrentIdEvent createCurrentIdEvent(String currentId) {
        return new CurrentIdEvent(currentId);
    }

    /**
     * Wraps a CacheInfo by reference; the list inside it is not copied.
     */
    public class CacheInfoEvent {
        public CacheInfo cacheInfo;
        CacheInfoEvent(CacheInfo cacheInfo) {
            this.cacheInfo = cacheInfo;
        }
    }

    public CacheInfoEvent createCacheInfoEvent(CacheInfo cacheInfo) {
        return new CacheInfoEvent(cacheInfo);
    }

    public class VideoEvent {
        public VideoItem videoItem;
        public VideoEvent(VideoItem videoItem) {
            this.videoItem = videoItem;
        }
    }

    public VideoEvent createVideoEvent(VideoItem videoItem) {
        return new VideoEvent(videoItem);
    }

    public class RefreshEvent {
    }

    public RefreshEvent createRefreshEvent() {
        return new RefreshEvent();
    }

    public class LoadMoreEvent {
    }

    public LoadMoreEvent createLoadMoreEvent() {
        return new LoadMoreEvent();
    }
}
