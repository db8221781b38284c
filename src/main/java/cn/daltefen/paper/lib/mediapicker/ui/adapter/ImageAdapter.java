/*
 * Shows a grid of images with a camera entry at position 0, which is stored as a null item. It
 * keeps an ordered selection, shown as numbers, and a current item that gets a mask. Items passed
 * in as already chosen can be locked so they cannot be removed. Each thumbnail load records
 * whether the image's format is supported, and toggleSelect refuses unsupported ones. Selection,
 * preview and camera requests leave the adapter as events on the default EventBus.
 */
package cn.daltefen.paper.lib.mediapicker.ui.adapter;

import android.net.Uri;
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
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem;
import cn.daltefen.paper.lib.mediapicker.event.EventFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ImageAdapter extends RecyclerView.Adapter {

  /**
   * The two view type values are only compared with each other, so any two distinct ints would
   * work.
   */
  private static final int TYPE_CAMERA = 4, TYPE_ITEM = 8;

  private final ArrayList<ImageItem> items = new ArrayList<>();

  /**
   * The order of this list gives the numbers on the check boxes; it starts out holding every item
   * passed to the constructor.
   */
  private final ArrayList<ImageItem> selectedItems = new ArrayList<>();

  /**
   * Set by setImages, appendImages, selectCurrent and the holders; isCurrent reads its uri, so it
   * must be set before any picture row is bound.
   */
  private ImageItem currentItem;
  /**
   * Locked items; it stays an empty list when addMoreImage is true, which leaves all preselected
   * items removable.
   */
  private ArrayList<ImageItem> alreadyItems = new ArrayList<>();
  private final int limit;

  public ImageAdapter(ArrayList<ImageItem> alreadyItems, int selectMaxCount, boolean addMoreImage) {
    if (alreadyItems != null) {
      this.selectedItems.addAll(alreadyItems);
      if (!addMoreImage) {
        this.alreadyItems = alreadyItems;
      }
    }
    limit = selectMaxCount;
  }

  private int getCheckVisibility(ImageItem item) {
    return isCurrent(item) ? View.VISIBLE : View.GONE;
  }

  /**
   * Gives the 1-based position in the selection; for example, the third selected image shows "3",
   * and an unselected one shows an empty string.
   */
  private String getSelectedIndexText(ImageItem item) {
    int index = selectedItems.indexOf(item);
    if (index >= 0) {
      return String.valueOf(index + 1);
    }
    return "";
  }

  private boolean isInAlreadyList(ImageItem item) {
    return this.alreadyItems != null && this.alreadyItems.contains(item);
  }

  /**
   * Matches by the uri's string form rather than by equals; a null uri on either side never
   * matches.
   */
  private boolean isCurrent(ImageItem item) {
    Uri thumb = item.uri;
    Uri currentThumb = currentItem.uri;
    return currentThumb != null
        && thumb != null
        && currentThumb.toString().equals(thumb.toString());
  }

  /**
   * Uses the same uri-string test against each selected entry, while getSelectedIndexText uses
   * indexOf and so depends on ImageItem.equals.
   */
  private boolean isSelected(ImageItem item) {
    boolean selected = false;
    for (int i = 0; i < selectedItems.size(); i++) {
      Uri thumbOfSelected = selectedItems.get(i).uri;
      Uri thumbOfItem = item.uri;
      if (thumbOfSelected != null
          && thumbOfItem != null
          && thumbOfSelected.toString().equals(thumbOfItem.toString())) {
        selected = true;
        break;
      }
    }
    return selected;
  }

  private void bindImage(ImageViewHolder imageViewHolder, int position) {
    ImageItem item = items.get(position);
    // Loads without the disk cache; the load's outcome sets the item's format flag, which
    // toggleSelect checks before adding the item.
    ImageLoadManager.getInstance()
        .displayUriWithOptions(
            item.uri,
            imageViewHolder.thumb,
            ImageLoadManager.getNoDiskCacheOptions()
                .setFailureListener(() -> deselect(item))
                .setCompleteListener(() -> select(item)));
    // With multi-select, the box shows the number, and locked items get a different background;
    // with a limit of one, a plain background is used and no number is set.
    if (limit > 1) {
      imageViewHolder.checkBox.setText(getSelectedIndexText(item));
      if (alreadyItems.contains(item)) {
        imageViewHolder.checkBox.setBackgroundResource(R.mipmap.A1);
      } else {
        imageViewHolder.checkBox.setBackgroundResource(R.drawable.b1);
      }
    } else {
      imageViewHolder.checkBox.setBackgroundResource(R.drawable.a1);
    }
    imageViewHolder.checkBox.setSelected(isSelected(item));
    imageViewHolder.mask.setVisibility(getCheckVisibility(item));
    // Disables the check area for locked items.
    imageViewHolder.checkArea.setEnabled(!isInAlreadyList(item));

    imageViewHolder.itemView.setTag(item);
  }

  /**
   * Only clears the format flag; the selection list is not touched.
   */
  private static void deselect(ImageItem image) {
    image.setFormatSupport(false);
  }

  private static void select(ImageItem image) {
    image.setFormatSupport(true);
  }

  /**
   * A null list is ignored; a non-empty list is needed, since the first image becomes current.
   */
  public void setImages(ArrayList<ImageItem> images) {
    if (images != null) {
      this.items.clear();
      // add a null item that stands for the camera entry
      this.items.add(null);
      this.items.addAll(images);
      this.currentItem = images.get(0);
      notifyDataSetChanged();
    }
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

    // Camera rows need no binding, because their click listener is set when the holder is created.
    if (holder instanceof ImageViewHolder) {
      bindImage((ImageViewHolder) holder, position);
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
          LayoutInflater.from(parent.getContext()).inflate(R.layout.D1, parent, false);
      holder = new ImageViewHolder(v);
    }
    return holder;
  }

  /**
   * Replaces the whole list like setImages, but only reports the new tail as inserted; for
   * example, an old size of 5 and 7 new images give 8 rows, so 3 rows are inserted at position 5,
   * and the rows already shown are assumed unchanged.
   */
  public void appendImages(ArrayList<ImageItem> images) {
    if (images != null) {
      int oldSize = this.items.size();
      int itemCount = images.size() + 1;
      this.items.clear();
      // add a null item that stands for the camera entry
      this.items.add(null);
      this.items.addAll(images);
      this.currentItem = images.get(0);
      notifyItemRangeInserted(oldSize, itemCount - oldSize);
    }
  }

  public ArrayList<ImageItem> getSelectedItems() {
    return this.selectedItems;
  }

  public void selectCurrent() {
    // Position 1 is the first image after the camera slot.
    ImageItem item = items.get(1);
    if (!selectedItems.contains(item)) {
      selectedItems.add(item);
      currentItem = item;
      notifyDataSetChanged();
      // The preview event is posted only when the image was newly added.
      EventBus.getDefault().post(new EventFactory().createImagePreviewEvent(currentItem, true));
    }
  }


  class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumb;

    public TextView checkBox;

    public View mask;

    protected View checkArea;

    public ImageViewHolder(View itemView) {
      super(itemView);
      bindViews(itemView);
    }

    private void onCheckClick(View v) {
      toggleSelect();
    }

    /**
     * Tapping the picture runs the check area's click handler, so it toggles selection just like
     * the box does.
     */
    private void onThumbClick(View view) {
      checkArea.callOnClick();
    }

    public void bindViews(View view) {
      thumb = (ImageView) view.findViewById(R.id.P1);
      checkBox = view.findViewById(R.id.R1);
      mask = view.findViewById(R.id.Q1);
      (checkArea = view.findViewById(R.id.S1)).setOnClickListener(this::onCheckClick);
      thumb.setOnClickListener(this::onThumbClick);
    }

    /**
     * Makes the tagged item current, posts a preview event with true and rebinds every row.
     */
    public void selectPreview() {
      //  获取当前ImageItem
      currentItem = (ImageItem) itemView.getTag();
      EventBus.getDefault().post(new EventFactory().createImagePreviewEvent(currentItem, true));
      notifyDataSetChanged();
    }

    /**
     * Adding needs room under the limit and a supported format, and shows a toast otherwise;
     * removal skips locked items. The tapped item becomes current either way, a select event is
     * always posted, and the full rebind renumbers the rest, so removing number 1 of three turns 2
     * and 3 into 1 and 2.
     */
    public void toggleSelect() {
      // Get the current ImageItem
      ImageItem item = (ImageItem) itemView.getTag();
      // the preview event is skipped only when an item was unselected
      boolean removed = false;
      // The box's selected state was set from isSelected at the last bind.
      if (!checkBox.isSelected()) {
        if (selectedItems.size() < limit) {
          if (item.isFormatSupport()) {
            selectedItems.add(item);
            checkBox.setSelected(true);
          } else {
            ToastUtils.showRes(R.string.x1);
          }
        } else {
          ToastUtils.show("最多选择" + limit + "张图片");
        }
      } else {
        if (!isInAlreadyList(item)) {
          selectedItems.remove(item);
          checkBox.setSelected(false);
          removed = true;
        }
      }
      currentItem = item;
      EventBus.getDefault().post(new EventFactory().createImageSelectEvent());
      if (!removed) {
        EventBus.getDefault().post(new EventFactory().createImagePreviewEvent(currentItem, false));
      }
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
     * Posts the take-picture event only when there is room for one more selection.
     */
    public void openCamera() {
      // 检测选中的个数是否到达上线
      if (selectedItems.size() < limit) {
        EventBus.getDefault().post(new EventFactory().createImageTakeEvent());
      } else {
        ToastUtils.show("最多选择" + limit + "张图片");
      }
    }
  }
}
