/*
 * Lists videos behind a leading add-button row and tracks which videos are selected, in order and
 * up to a limit, and which one is current. Videos passed in at construction count as pre-selected:
 * they start in the selection, show their check icon as enabled, and tapping them does not remove
 * them. Taps and the add button post EventBus events built by PhotoBeanFactory, then redraw the
 * whole list. setVideos fills the list and starts background thumbnail generation for videos whose
 * thumbnail path is empty or has no file, redrawing on the main thread once any were processed.
 */
package cn.daltefen.ipshanghai.ui.photo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bratetia.android.toast.ToastUtils;
import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.ui.photo.module.VideoModule;
import cn.daltefen.ipshanghai.ui.photo.utils.MediaDataSource;
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoadOptions;
import cn.daltefen.ipshanghai.ui.photo.utils.PhotoBeanFactory;
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoadManager;

import com.bratetia.player.util.PlayerUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    private static final int TYPE_ADD = 4;
    private static final int TYPE_VIDEO = 8;
    // The first entry is null and is shown as the add button
    private final ArrayList<VideoModule> items = new ArrayList<>();
    /**
     * Selected videos in selection order, pre-selected ones included, so those count toward limit.
     */
    private final ArrayList<VideoModule> selectedItems = new ArrayList<>();
    /**
     * Video shown with the mask overlay; set by setVideos, addVideo and taps.
     */
    private VideoModule currentModule;
    private final int limit;

    private ArrayList<VideoModule> initialSelected;

    /**
     * A null list means nothing is pre-selected; otherwise its videos are copied into the
     * selection and the list itself is kept for pre-selection checks.
     */
    public VideoAdapter(ArrayList<VideoModule> selectedItems, int limit) {
        if (selectedItems != null) {
            this.initialSelected = selectedItems;
            this.selectedItems.addAll(selectedItems);
        }
        this.limit = limit;
    }

    private void refreshAfterProcess(List list) throws Exception {
        // Receives the videos that needed a thumbnail; an empty list means nothing changed, so no
        // redraw happens.
        if (list.size() > 0) {
            notifyDataSetChanged();
        }
    }

    private static void ignoreError(Throwable throwable) throws Exception {
    }

    // Creates missing thumbnails in the background and refreshes when done
    private void processThumbs(Context context, ArrayList<VideoModule> list) {
        // needsThumb and fillThumb run on the io scheduler; a video whose thumbnail fails is still
        // passed on and counted, and the collected list is delivered on the main thread to
        // refreshAfterProcess.
        Observable.fromIterable(list)
                .filter(VideoAdapter::needsThumb)
                .doOnNext(video -> {
                    try {
                        VideoAdapter.fillThumb(context, video);
                    } catch (Exception e) {
                        // keep going with the remaining videos
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe(this::refreshAfterProcess, VideoAdapter::ignoreError);
    }

    private static boolean needsThumb(VideoModule module) throws Exception {
        // True for an empty path or for a path with no file behind it, so such videos get a new
        // thumbnail.
        return TextUtils.isEmpty(module.getThumb()) || !new File(module.getThumb()).exists();
    }

    private static void fillThumb(Context context, VideoModule module) throws Exception {
        module.setThumb(MediaDataSource.createVideoThumb(context, module));
    }

    public void setVideos(Context context, ArrayList<VideoModule> items) {
        // A null list leaves the adapter as it was; otherwise the add-button slot is put back at
        // index 0 before the videos, the first video becomes current, and the list is drawn at
        // once and again after thumbnail processing.
        if (items != null) {
            this.items.clear();
            this.items.add(null);
            this.items.addAll(items);
            if (items.size() > 0) {
                currentModule = items.get(0);
            }
            processThumbs(context, items);
            notifyDataSetChanged();
        }
    }

    public void addVideo(VideoModule item) {
        // Puts the add-button slot in first when the list is empty, so the new video still lands
        // at index 1, just after it.
        if (items.size() == 0) {
            this.items.add(null);
        }
        // Newest videos go right after the add button; when the selection is full, the video is
        // still added and made current but not selected.
        items.add(1, item);
        currentModule = item;
        addSelected(item);
        notifyDataSetChanged();
    }

    public void removeCurrent() {
        // Only drops the current video from the selection; it stays listed and stays current.
        selectedItems.remove(currentModule);
        notifyDataSetChanged();
    }

    private void addSelected(VideoModule module) {
        // Pre-selected videos fill slots too; e.g. with limit 3 and 3 initial videos, no new video
        // can be selected and a toast showing the limit appears instead.
        if (selectedItems.size() < limit) {
            selectedItems.add(module);
        } else {
            ToastUtils.show("最多选择" + limit + "个");
        }
    }

    private String getSelectedNumber(VideoModule module) {
        // Gives the 1-based place in the selection order, e.g. index 0 gives "1", or an empty
        // string when the video is not selected.
        int selectedPosition = selectedItems.indexOf(module);
        return selectedPosition >= 0 ? String.valueOf(++selectedPosition) : "";
    }

    private boolean isPreselected(VideoModule module) {
        return initialSelected != null && initialSelected.contains(module);
    }

    private boolean isCurrent(VideoModule module) {
        return currentModule != null && currentModule.equals(module);
    }

    private boolean isSelected(VideoModule module) {
        return selectedItems.contains(module);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The null entry at index 0 is the add button.
        return items.get(position) == null ? TYPE_ADD : TYPE_VIDEO;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Add-button rows hold no per-item data, so only video rows are bound.
        if (holder instanceof VideoViewHolder) {
            bindVideoHolder((VideoViewHolder) holder, position);
        }
    }

    private void bindVideoHolder(VideoViewHolder holder, int position) {
        VideoModule module = items.get(position);
        ImageLoadManager.getInstance().displayUrlWithOptions(module.getThumb(), holder.thumb,
                new ImageLoadOptions().setForceShow(true));
        // The check icon holds two states that toggleSelect reads back: selected means chosen on
        // this screen, enabled means pre-selected.
        holder.checkIcon.setSelected(isSelected(module) && !isPreselected(module));
        holder.checkIcon.setEnabled(isPreselected(module));
        holder.mask.setVisibility(isCurrent(module) ? View.VISIBLE : View.GONE);
        holder.durationText.setText(PlayerUtils.formatDuration((int) module.getDuration()));
        // The tag carries the module to the holder's click handlers, because holders are reused
        // across positions.
        holder.itemView.setTag(module);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder;
        if (type == TYPE_ADD) {
            View addView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_add, parent, false);
            holder = new AddViewHolder(addView);
        } else {
            View localView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
            holder = new VideoViewHolder(localView);
        }
        return holder;
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public View mask;
        public TextView durationText;
        public ImageView checkIcon;

        protected View selectArea;

        public VideoViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bindViews(View source) {
            thumb = source.findViewById(R.id.video_thumb);
            mask = source.findViewById(R.id.video_current);
            durationText = source.findViewById(R.id.video_duration);
            checkIcon = source.findViewById(R.id.video_check);

            selectArea = source.findViewById(R.id.video_select);
            selectArea.setOnClickListener(this::onSelectAreaClick);
            thumb.setOnClickListener(this::onThumbClick);
        }

        private void onThumbClick(View v) {
            // Tapping the thumbnail acts the same as tapping the select area.
            selectArea.callOnClick();
        }

        private void onSelectAreaClick(View v) {
            toggleSelect();
        }

        /**
         * Makes the tagged video current, posts it as a video item and redraws so the mask moves,
         * without changing the selection.
         */
        public void previewVideo() {
            VideoModule currentModule = (VideoModule) itemView.getTag();
            VideoAdapter.this.currentModule = currentModule;
            EventBus.getDefault().post(new PhotoBeanFactory().newVideoItem(currentModule));
            notifyDataSetChanged();
        }

        public void toggleSelect() {
            VideoModule selectedItem = (VideoModule) itemView.getTag();
            // Selects only when the video is neither chosen nor pre-selected; a chosen video is
            // removed, and a pre-selected one stays selected and only becomes current.
            boolean shouldSelect = !checkIcon.isSelected() && !checkIcon.isEnabled();
            boolean removed = false;
            if (shouldSelect) {
                addSelected(selectedItem);
            } else if (!isPreselected(selectedItem)) {
                selectedItems.remove(selectedItem);
                removed = true;
            }
            // The tapped video becomes current even when it was just deselected.
            currentModule = selectedItem;
            // A video item is posted unless the video left the selection; the footer item is
            // posted on every tap.
            if (!removed) {
                EventBus.getDefault().post(new PhotoBeanFactory().newVideoItem(selectedItem));
            }
            EventBus.getDefault().post(new PhotoBeanFactory().newFooterItem());
            notifyDataSetChanged();
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
        protected View addButton;

        public AddViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bindViews(View source) {
            addButton = source.findViewById(R.id.add_video);
            addButton.setOnClickListener(this::onAddClick);
        }

        private void onAddClick(View v) {
            postPickEvent();
        }

        public void postPickEvent() {
            // Posts a settings item, which is all the add button does.
            EventBus.getDefault().post(new PhotoBeanFactory().newSettingsItem());
        }
    }

    public VideoModule getCurrentModule() {
        return currentModule;
    }

    public ArrayList<VideoModule> getSelectedItems() {
        // Returns the live list, so changes made by callers alter the adapter's selection.
        return selectedItems;
    }
}
