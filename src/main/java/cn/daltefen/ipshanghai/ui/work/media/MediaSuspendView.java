/*
 * Overlays inline video players on a scrolling page and manages a floating player. On the first
 * click for a list index, showVideo creates a ContVideoViewHolder, places its view at the page
 * coordinates in the NewsClickedBean and starts it; later clicks only reposition it. Each placed
 * view keeps its page y in a view tag, so onScrolled and setWebTopMargin can recompute screen y as
 * top margin plus page y minus scroll offset. updatePlayback then resets videos that are fully
 * off-screen, or hands the floating player's state to an inline card when the same video is back
 * in view. setScrollView must be called before showVideo or placeMediaView, which read its scroll
 * offset.
 */
package cn.daltefen.ipshanghai.ui.work.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.player.SimplePlayListener;

import cn.daltefen.ipshanghai.data.WebUrlBody;
import cn.daltefen.ipshanghai.ui.work.widget.web.NewsClickedBean;
import cn.daltefen.ipshanghai.utils.click.ClickFilter;

import com.bratetia.player.IPlayerView;
import com.bratetia.player.R;
import com.bratetia.player.video.PPVideoView;
import com.bratetia.player.video.PPVideoViewAuto;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class MediaSuspendView extends FrameLayout {

    // 顶部距离
    private int webTopMargin;

    // 界面数据
    private NestedScrollView scrollView;
    private RecyclerView recyclerView;

    // 弹窗视频播放器相关组件
    public PPVideoViewAuto videoView;
    protected View closeButton;
    public TextView titleView;
    public View bottomView;

    protected TinyViewCallback tinyViewCallback;

    /**
     * Indexed like the video list through NewsClickedBean.getIndex and sized by the list in the
     * first showVideo call. A null slot means no view exists yet for that index.
     */
    private ContVideoViewHolder[] holders;

    public MediaSuspendView(Context context) {
        this(context, null);
    }

    public MediaSuspendView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public MediaSuspendView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init(context);
    }

    /**
     * 初始化View
     * @param context 上下文
     */
    private void init(Context context) {
        // Inflated from the player library's resources; the app's own resources are referred to
        // with their full package name elsewhere in this class.
        View viewRoot = View.inflate(context, R.layout.layout_suspend_view, null);

        addView(viewRoot, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // In the layout editor only the layout is shown; no views are bound and no listeners are
        // set.
        if (isInEditMode())
            return;

        bindViews(viewRoot);
        // Releasing or resetting the floating player hides its bottom view.
        videoView.addPlayListener(new SimplePlayListener(){
            @Override
            public void onRelease(@Nullable IPlayerView player) {
                super.onRelease(player);
                hideSuspend();
            }
        });
        videoView.setOnResetListener(this::hideSuspend);
    }

    public void bindViews(View bindSource) {
        videoView = bindSource.findViewById(R.id.suspend_video_view);

        titleView = bindSource.findViewById(R.id.suspend_title);
        bottomView = bindSource.findViewById(R.id.suspend_bottom);

        // 关闭按钮设置监听器
        closeButton = bindSource.findViewById(R.id.suspend_close);
        closeButton.setOnClickListener(this::onClose);
    }

    private void onClose(View v) {
        onCloseClicked(v);
    }

    /**
     * 滚动时更新媒体视图的位置
     */
    public void onScrolled(int dy) {
        for (int c = 0; c < getChildCount(); c++) {
            // 更新所有媒体视图的位置，排除底部视图
            View tag = getChildAt(c);
            if (!isSuspendView(tag)) {
                // dy is the absolute scroll offset, not a delta. Example: margin 100, stored page
                // y 800, scroll 500 gives y = 400.
                tag.setY(webTopMargin + getPosY(tag) - dy);
                if (tag.getTag() instanceof ContVideoViewHolder) {
                    ContVideoViewHolder holder = (ContVideoViewHolder) tag.getTag();
                    updatePlayback(holder);
                }
            }
        }
    }

    private boolean isSuspendView(View view) {
        return view == bottomView;
    }

    protected float getPosY(View v) {
        Object tag = v.getTag(cn.daltefen.ipshanghai.R.id.tag_media_pos_y);
        // Views without the tag count as page y 0. The tag holds a boxed Float, so the cast
        // unboxes it.
        return tag != null ? ((float) tag) : 0;
    }

    public void setWebTopMargin(int margin) {
        if (webTopMargin != margin) {
            // 更新顶部距离，并按变化量更新所有媒体视图的位置
            int dy = webTopMargin - margin;
            webTopMargin = margin;
            for (int c = 0; c < getChildCount(); c++) {
                // 排除底部视图
                View tag = getChildAt(c);
                if (!isSuspendView(tag)) {
                    tag.setY(tag.getY()-dy);
                    if (tag.getTag() instanceof ContVideoViewHolder) {
                        ContVideoViewHolder holder = (ContVideoViewHolder) tag.getTag();
                        updatePlayback(holder);
                    }
                }
            }

        }
    }

    public void placeMediaView(View mediaView, NewsClickedBean clickedBean) {
        addView(mediaView,
                new LayoutParams((int) (clickedBean.getPos_w() * 1f), (int) (clickedBean.getPos_h() * 1f)));
        mediaView.setX(clickedBean.getPos_x() * 1f);
        // 顶部距离加上内容位置，再减去滚动的距离，得到视图上的位置
        float posY = clickedBean.getPos_y() * 1f;
        mediaView.setY(webTopMargin + posY - scrollView.getScrollY());
        // 记录内容位置
        mediaView.setTag(cn.daltefen.ipshanghai.R.id.tag_media_pos_y, posY);
    }

    public void placeAudioView(View mediaView, NewsClickedBean clickedBean) {
    }

    public void showVideo(NewsClickedBean clickedBean, ArrayList<WebUrlBody> videoList) {
        int index = clickedBean.getIndex(); // 获取当前视频列表的索引
        // A null list, or an index at or past the list's size, is ignored.
        if (videoList != null && videoList.size() > index) {
            ContVideoViewHolder holder;
            if(holders==null)
                holders = new ContVideoViewHolder[videoList.size()];
            if (holders[index] == null) {
                WebUrlBody body = videoList.get(index);
                // 创建一个新的ViewHolder
                holder = new ContVideoViewHolder(this,
                        View.inflate(getContext(), cn.daltefen.ipshanghai.R.layout.item_cont_video, null));
                // 绑定数据到Holder。
                holder.bind(body);

                placeMediaView(holder.itemView, clickedBean);

                holders[index] = holder;

                // A new video starts playing right after it is placed.
                holder.videoCard.playFromStart();
            } else {
                holder = holders[index];
                // 该视频已创建时，只刷新位置
                float posY = clickedBean.getPos_y() * 1f;
                // Same formula as placeMediaView, and the stored page y is refreshed too, so later
                // scrolls use the new position.
                holder.itemView.setY(webTopMargin + posY - scrollView.getScrollY());
                holder.itemView.setTag(cn.daltefen.ipshanghai.R.id.tag_media_pos_y, posY);
            }
        }
    }

    /**
     * 隐藏悬浮播放器
     */
    private void hideSuspend() {
        // The callback fires only on an actual visibility change, so repeated hides notify once.
        if (bottomView.getVisibility() != View.INVISIBLE) {
            if (tinyViewCallback != null) {
                tinyViewCallback.hide();
            }
            bottomView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示悬浮播放器
     */
    private void showSuspend() {
        if (bottomView.getVisibility() != View.VISIBLE) {
            if (tinyViewCallback != null) {
                tinyViewCallback.show();
            }
            bottomView.setVisibility(View.VISIBLE);
        }
    }

    public void onCloseClicked(View v) {
        // Rapid repeat clicks on the same view id are ignored.
        if(ClickFilter.isRapidClick(v.getId()))
            return;
        // init registered hideSuspend as the reset listener of this player.
        videoView.reset();
    }

    /**
     * 更新视频播放状态
     * @param holder 视频Holder
     */
    private void updatePlayback(ContVideoViewHolder holder) {
        View ele = holder.itemView;
        PPVideoView videoCard = holder.videoCard;
        int h1 = ele.getHeight();
        int h2 = getHeight();
        // 如果该视频播放器不在可见范围内
        if (-ele.getY() >= h1 || ele.getY() >= h2) {
            // 如果视频播放器正在播放，则重置
            boolean isAlive = videoCard.isPrepared2() || videoCard.isStarted() || videoCard.isPlaying();
            if (isAlive) {
                videoCard.resetPlayback();
            }
        } else if (videoView.isSameVideo(videoCard)) {
            // 该视频为弹窗视频时
            boolean isAlive = videoView.isPrepared2() || videoView.isStarted() || videoView.isPlaying();
            if (isAlive) {
                // 将弹窗视频的状态复制到Holder视频上
                videoView.copyStateTo(videoCard);
                // 隐藏弹窗
                hideSuspend();
            }
        }
    }

    /**
     * 移除一个视频的Holder
     * @param holder 视频Holder
     */
    public void removeVideoHolder(ContVideoViewHolder holder) {
        View ele = holder.itemView;
        // The holder is also dropped from holders, so showVideo creates it again.
        removeView(ele);
        // Every slot holding this holder is cleared; holders is still null if showVideo never ran.
        if (holders != null) {
            for (int i = 0; i < holders.length; i++) {
                if (holders[i] == holder)
                    holders[i] = null;
            }
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setScrollView(@NotNull NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setTinyViewCallback(TinyViewCallback callback) {
        this.tinyViewCallback = callback;
    }

    /**
     * show and hide are called only when the bottom view actually changes visibility.
     */
    public interface TinyViewCallback {
        /**
         * 展示小窗口时执行
         */
        void show();

        /**
         * 隐藏小窗口时执行
         */
        void hide();

    }
}
