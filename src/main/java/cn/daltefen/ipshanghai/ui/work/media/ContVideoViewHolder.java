/*
 * Wraps one inflated video item view. bindViews looks up the card, the duration text, the
 * container and the cover. The constructor then registers a player listener that shows the cover
 * on pause and release and hides it on resume and error. bind loads a WebUrlBody's url into the
 * card. The holder stores itself as the item view's tag, and MediaSuspendView reads it back while
 * scrolling to update playback for each placed video.
 */
package cn.daltefen.ipshanghai.ui.work.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.player.SimplePlayListener;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.data.WebUrlBody;
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoadManager;

import com.bratetia.player.IPlayerView;
import com.bratetia.player.MediaPlayerManager;
import com.bratetia.player.source.PPVideoObject;

public class ContVideoViewHolder extends RecyclerView.ViewHolder {

    private MediaSuspendView suspendView;
    private String url;

    // 视频播放器控件
    public PaperVideoViewCard videoCard;
    public TextView titleText;
    public ConstraintLayout container;
    // 暂停或释放时显示的覆盖View
    public View coverView;

    public ContVideoViewHolder(MediaSuspendView view, View itemView) {
        super(itemView);
        this.suspendView = view;
        // Must come before addPlayListener, because videoCard is only assigned here.
        bindViews(itemView);

        // 播放器扩展的监听器注册
        videoCard.addPlayListener(new SimplePlayListener(){
            @Override
            public void onPause(@Nullable IPlayerView ipv) {
                super.onPause(ipv);
                if (coverView != null)
                    coverView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResume(@Nullable IPlayerView ipv) {
                super.onResume(ipv);
                if (coverView != null)
                    coverView.setVisibility(View.GONE);
            }

            @Override
            public void onRelease(@Nullable IPlayerView ipv) {
                super.onRelease(ipv);
                if (coverView != null)
                    coverView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError2(@Nullable IPlayerView ipv) {
                super.onError2(ipv);
                ipv.isCompleted();
                if (coverView != null)
                    coverView.setVisibility(View.GONE);
            }
        });

        // 封面点击事件
        videoCard.getThumb().setOnClickListener(v -> onThumbClick(v));

        // MediaSuspendView.onScrolled and setWebTopMargin find this holder through this tag.
        itemView.setTag(this);
    }

    /**
     * 加载封面图片
     * @param body 当前播放的视频数据
     * @param v 封面图片的view
     */
    private static void loadCover(WebUrlBody body, ImageView v) {
        // The cover is loaded from the same url that the card plays.
        ImageLoadManager.getInstance().displayUrl(body.getUrl(), v);
    }

    private void onThumbClick(View v) {
        // Acts only when the card is ready or has finished. Fullscreen is switched on around the
        // auto-play check and the restart, then switched off again.
        if (videoCard.isReady() || videoCard.isCompletedState()) {
            videoCard.setFullScreen(true);
            if (MediaPlayerManager.getInstance().shouldAutoPlay(videoCard)) {
                videoCard.playFromStart();
            }
            videoCard.setFullScreen(false);
        }
    }

    /**
     * 绑定视频数据
     * @param urlBody 当前视频数据
     */
    public void bind(WebUrlBody urlBody) {
        PPVideoObject video = new PPVideoObject();

        // 设置视频播放地址
        video.setUrl(urlBody.getUrl());
        // The title argument is empty; the duration goes to titleText instead.
        videoCard.setUpCard(video, "", false, "ipshanghai.prop", "video_tiny");
        // The card passes its thumb view to this listener, which loads the cover into it.
        videoCard.setThumbListener(v -> loadCover(urlBody, v));

        // This view shows the body's duration string, not a title.
        titleText.setText(urlBody.getDuration());

        videoCard.setLocked(true);
    }

    public void bindViews(View view) {
        videoCard = view.findViewById(R.id.video_view_card);
        container = view.findViewById(R.id.video_container);
        coverView = view.findViewById(R.id.video_cover);
        titleText = view.findViewById(R.id.video_duration);
    }

    public String getUrl() {
        return url;
    }
}
