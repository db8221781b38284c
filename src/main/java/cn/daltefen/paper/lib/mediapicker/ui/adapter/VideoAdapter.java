/*
 * Shows a grid of videos with a camera entry at position 0, which is stored as a null item. It
 * tracks an ordered, numbered selection and a current item that gets a mask. Preselected videos
 * count as selected but are shown disabled and cannot be removed. setVideos also finds items whose
 * thumbnail file is missing, generates thumbnails through MediaDataSource using SchedulerUtils'
 * schedulers, and rebinds afterwards. The camera entry posts a load-more event instead of a
 * capture request.
 */
package cn.daltefen.paper.lib.mediapicker.ui.adapter;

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
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoadManager;
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoadOptions;
import cn.daltefen.paper.lib.mediapicker.bean.VideoItem;
import cn.daltefen.paper.lib.mediapicker.data.MediaDataSource;
import cn.daltefen.paper.lib.mediapicker.event.EventFactory;
import cn.daltefen.paper.lib.mediapicker.util.SchedulerUtils;

import com.bratetia.player.util.PlayerUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoAdapter extends RecyclerView.Adapter {

  private static final int TYPE_CAMERA = 4, TYPE_ITEM = 8;

  private final ArrayList<VideoItem> items = new ArrayList<>();
  private final ArrayList<VideoItem> selectedItems = new ArrayList<>();
  private final int limit;
  private VideoItem currentItem;
  private ArrayList<VideoItem> alreadyItems;

  public VideoAdapter(ArrayList<VideoItem> alreadyItems, int maxSelection) {
    if (alreadyItems != null) {
      this.alreadyItems = alreadyItems;
      this.selectedItems.addAll(alreadyItems);
    }
    this.limit = maxSelection;
  }

  /**
   * Receives the items that needed a thumbnail, and rebinds only when at least one did.
   */
  private void notifyIfNotEmpty(List<VideoItem> list) throws Exception {
    if (list.size() > 0) {
      notifyDataSetChanged();
    }
  }

  /**
   * Error consumer for the thumbnail pass; an error that ends the stream leads to no rebind and
   * nothing being shown to the user.
   */
  private static void ignoreError(Throwable throwable) throws Exception {
    // ignore
  }

  /**
   * The filter keeps items without a usable thumbnail file. Each one's thumb is set in place on
   * the same object held in items, so a rebind shows it. Exceptions for a single item are
   * swallowed so the rest still get processed.
   */
  private void prepareVideos(Context context, ArrayList<VideoItem> list) {
    Observable.fromIterable(list)
        .filter(VideoAdapter::isInvalidFile)
        .doOnNext(item -> {
          try {
            attachDataSource(context, item);
          } catch (Exception e) {
            // keep going with the remaining items
          }
        })
        .compose(SchedulerUtils.applySchedulers())
        .toList()
        .subscribe(this::notifyIfNotEmpty, VideoAdapter::ignoreError);
  }

  /**
   * The index view is selected only for selected items that are not locked, and enabled only for
   * locked ones, so being enabled marks a locked row.
   */
  private void bindVideo(VideoViewHolder holder, int pos) {
    VideoItem item = items.get(pos);
    ImageLoadManager.getInstance().displayUrlWithOptions(
            item.getThumb(), holder.thumb, new ImageLoadOptions().setForceShow(true));
    holder.indexText.setSelected(isSelected(item) && !isInAlreadyList(item));
    holder.indexText.setEnabled(isInAlreadyList(item));
    holder.indexText.setText(getSelectedIndexText(item));
    holder.mask.setVisibility(isCurrent(item) ? View.VISIBLE : View.GONE);
    holder.duration.setText(
            PlayerUtils.formatDuration((int) item.getDuration()));
    holder.itemView.setTag(item);
  }

  /**
   * Removes currentItem from the selection without checking the lock, and does nothing if it is
   * not selected.
   */
  public void removeCurrent() {
    selectedItems.remove(currentItem);
    notifyDataSetChanged();
  }

  private void addSelected(VideoItem item) {
    if (selectedItems.size() < limit) {
      selectedItems.add(item);
    } else {
      ToastUtils.show("最多选择" + limit + "张图片");
    }
  }

  /**
   * currentItem is kept as it was when the list is empty; the first notify shows the rows at once,
   * and prepareVideos may rebind again once thumbnails exist.
   */
  public void setVideos(Context context, ArrayList<VideoItem> list) {
    if (list != null) {
      items.clear();
      // add a null item that stands for the camera entry
      items.add(null);
      items.addAll(list);
      if (list.size() > 0) {
        currentItem = list.get(0);
      }
      prepareVideos(context, list);
      notifyDataSetChanged();
    }
  }

  private String getSelectedIndexText(VideoItem item) {
    int index = selectedItems.indexOf(item);
    if (index >= 0) {
      return String.valueOf(index + 1);
    }

    return "";
  }

  private boolean isInAlreadyList(VideoItem item) {
    return this.alreadyItems != null && this.alreadyItems.contains(item);
  }

  /**
   * Uses equals, unlike the image adapter, which compares uri strings.
   */
  private boolean isCurrent(VideoItem item) {
    return currentItem != null && currentItem.equals(item);
  }

  private boolean isSelected(VideoItem item) {
    return selectedItems.contains(item);
  }

  /**
   * Returns true for items that need a thumbnail: the path is empty or no file exists at it.
   */
  private static boolean isInvalidFile(VideoItem item) throws Exception {
    return TextUtils.isEmpty(item.thumb) || !new File(item.thumb).exists();
  }

  private static void attachDataSource(Context context, VideoItem item) throws Exception {
    item.setThumb(MediaDataSource.getOrCreateVideoThumbnail(context, item));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position) == null ? TYPE_CAMERA : TYPE_ITEM;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    if (holder instanceof VideoViewHolder) {
      bindVideo((VideoViewHolder) holder, position);
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    if (viewType == TYPE_CAMERA) {
      View v =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.E1, parent, false);
      holder = new CameraViewHolder(v);
    } else {
      View v =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.c2, parent, false);
      holder = new VideoViewHolder(v);
    }
    return holder;
  }

  /**
   * Creates the camera slot if the adapter is empty, and inserts the video right after it. The
   * video becomes current even when the limit blocks selecting it.
   */
  public void addVideo(VideoItem video) {
    if (items.size() == 0) {
      items.add(null);
    }
    items.add(1, video);
    currentItem = video;
    addSelected(video);
    notifyDataSetChanged();
  }

  public VideoItem getCurrentItem() {
    return currentItem;
  }

  public ArrayList<VideoItem> getSelectedItems() {
    return selectedItems;
  }

  class VideoViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumb;
    public View mask;
    public TextView duration;
    public TextView indexText;

    protected View checkArea;

    public VideoViewHolder(View itemView) {
      super(itemView);
      bindViews(itemView);
    }

    private void onCheckClick(View v) {
      toggleSelect();
    }

    private void onThumbClick(View view) {
      checkArea.callOnClick();
    }

    public void bindViews(View view) {
      thumb = view.findViewById(R.id.P1);
      mask = view.findViewById(R.id.Q1);
      duration = view.findViewById(R.id.e3);
      indexText = view.findViewById(R.id.R1);
      (checkArea = view.findViewById(R.id.S1)).setOnClickListener(this::onCheckClick);
      thumb.setOnClickListener(this::onThumbClick);
    }

    public void selectPreview() {
      //  获取当前VideoItem
      VideoItem item = (VideoItem) itemView.getTag();
      currentItem = item;
      EventBus.getDefault().post(new EventFactory().createVideoEvent(item));
      notifyDataSetChanged();
    }

    public void toggleSelect() {
      // Get the current VideoItem
      VideoItem item = (VideoItem) itemView.getTag();
      // the video event is skipped only when an item was unselected
      boolean removed = false;
      // Neither selected nor enabled means neither chosen nor locked, so only then is the item
      // added; for example, a locked item is enabled, goes to the else branch, is kept, and still
      // posts a video event.
      if (!indexText.isSelected() && !indexText.isEnabled()) {
        addSelected(item);
      } else {
        if (!isInAlreadyList(item)) {
          selectedItems.remove(item);
          removed = true;
        }
      }

      currentItem = item;
      if (!removed) {
        EventBus.getDefault().post(new EventFactory().createVideoEvent(item));
      }
      // The refresh event is posted on every toggle, including removals.
      EventBus.getDefault().post(new EventFactory().createRefreshEvent());
      notifyDataSetChanged();
    }
  }

  class CameraViewHolder extends RecyclerView.ViewHolder {

    protected View cameraView;

    public CameraViewHolder(View itemView) {
      super(itemView);
      bindViews(itemView);
    }

    private void onCameraClick(View view) {
      openCamera();
    }

    public void bindViews(View view) {
      cameraView = view.findViewById(R.id.m2);
      cameraView.setOnClickListener(this::onCameraClick);
    }

    /**
     * Posts a load-more event with no check against the selection limit.
     */
    public void openCamera() {
      EventBus.getDefault().post(new EventFactory().createLoadMoreEvent());
    }
  }
}
