// Stand-in for Mob ShareSDK (not served by the registry here): a share platform that records what it was asked to share and reports it done.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_VIDEO = 6;
    public static final int ACTION_SHARE = 9;

    private final List<ShareParams> shared = new ArrayList<>();
    private PlatformActionListener platformActionListener;

    public abstract String getName();

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    /** What this platform was asked to share, oldest first. */
    public List<ShareParams> getShared() {
        return shared;
    }

    /**
     * Records the params and calls onComplete at once on the calling thread with an empty result
     * map, so onError and onCancel never come from here; ShareSDK's own share hands the params to
     * the platform's app or service and reports the outcome later.
     */
    public void share(ShareParams params) {
        shared.add(params);
        if (platformActionListener != null) {
            platformActionListener.onComplete(this, ACTION_SHARE, new HashMap<>());
        }
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imagePath;
        private String imageUrl;
        private int shareType;
        private File fileImage;
        private JSONObject lcImage;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getImagePath() { return imagePath; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public File getFileImage() { return fileImage; }
        public void setFileImage(File fileImage) { this.fileImage = fileImage; }
        public void setLcImage(JSONObject lcImage) { this.lcImage = lcImage; }
    }
}
