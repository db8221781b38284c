/*
 * Lists image folders in a RecyclerView and marks the current one with a check view. addImage
 * keeps a catch-all folder at position 0, with path "/" and a name from a string resource, and
 * puts each new image at the front of it. setFolders replaces the whole list and keeps the current
 * folder when an equal one is in the new list. Each row's tag holds its ImageFolder, so a tap can
 * read it back, post a folder-select event on the default EventBus and then make that folder
 * current.
 */
package cn.daltefen.paper.lib.mediapicker.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bratetia.android.util.AppUtils;
import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoadManager;
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoadOptions;
import cn.daltefen.paper.lib.mediapicker.bean.ImageFolder;
import cn.daltefen.paper.lib.mediapicker.bean.ImageItem;
import cn.daltefen.paper.lib.mediapicker.event.EventFactory;
import cn.daltefen.paper.lib.mediapicker.util.ClickUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FolderAdapter extends RecyclerView.Adapter {

  /**
   * Backing list whose order is the row order; index 0 is the folder that addImage writes to.
   */
  private final ArrayList<ImageFolder> folders = new ArrayList<>();

  /**
   * Compared with equals when binding and when folders change; stays null until addImage or
   * setFolders sets it.
   */
  private ImageFolder currentFolder;

  @Override
  public int getItemCount() {
    return folders.size();
  }

  /**
   * Either creates the first folder with this image as its cover and only member, or prepends the
   * image to folder 0; in both cases folder 0 becomes current and every row is rebound.
   */
  public void addImage(ImageItem image) {
    if (folders.size() == 0) {
      ImageFolder folder = new ImageFolder();
      folder.name = AppUtils.getApp().getString(R.string.R0);
      folder.path = "/";
      folder.cover = image;
      ArrayList<ImageItem> imageList = new ArrayList<>();
      imageList.add(image);
      folder.images = imageList;
      currentFolder = folder;
      folders.add(folder);
    } else {
      // 更新第一个文件夹
      ImageFolder folder = folders.get(0);
      // The row thumbnail is read from the first entry in onBindViewHolder, so it switches to this
      // image while the cover field keeps its old value.
      folder.getImages().add(0, image);
      currentFolder = folder;
    }
    notifyDataSetChanged();
  }

  /**
   * Needs at least one folder, because get(0) throws on an empty list.
   */
  public ImageFolder getFirstFolder() {
    return folders.get(0);
  }

  public ImageFolder getCurrentFolder() {
    return currentFolder;
  }

  /**
   * The argument must not be null, since equals is called on it; choosing the folder that is
   * already current causes no rebind.
   */
  public void setCurrentFolder(ImageFolder currentFolder) {
    if (!currentFolder.equals(this.currentFolder)) {
      this.currentFolder = currentFolder;
      notifyDataSetChanged();
    }
  }

  /**
   * A null list is ignored; the entries are copied into the adapter's own list, so later adds or
   * removes on the caller's list do not reach it.
   */
  public void setFolders(ArrayList<ImageFolder> folders) {
    if (folders != null) {
      int currentSize = this.folders.size();
      int newSize = folders.size();
      this.folders.clear();
      this.folders.addAll(folders);
      // 重新设置currentFolder
      if (this.currentFolder != null) {
        // Points currentFolder at the instance in the new list that equals the old one; if several
        // are equal, the last match wins.
        for (ImageFolder folder : folders) {
          if (folder.equals(this.currentFolder)) {
            this.currentFolder = folder;
          }
        }
      }
      // On a first call with nothing current, the list must be non-empty, because get(0) is used.
      if (this.currentFolder == null) {
        // 设置默认子目录
        this.currentFolder = folders.get(0);
      }
      // When the list grew, the rows shown are rebound and the new tail is inserted; for example,
      // growing from 3 to 5 changes positions 0 to 2 and inserts 3 and 4. Same or smaller sizes
      // rebind everything.
      if (newSize > currentSize) {
        // 更新
        notifyItemRangeChanged(0, currentSize);
        notifyItemRangeInserted(currentSize, newSize - currentSize);
      } else {
        notifyDataSetChanged();
      }
    }
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    FolderViewHolder folderHolder = (FolderViewHolder) holder;
    ImageFolder folder = folders.get(position);
    // Only rows whose folder equals currentFolder show the check view.
    folderHolder.check.setVisibility(folder.equals(currentFolder) ? View.VISIBLE : View.GONE);
    // 显示图片
    ImageLoadManager.getInstance()
        .displayUriWithOptions(
            folder.getImages().get(0).uri,
            folderHolder.cover,
            new ImageLoadOptions().setForceShow(true));
    folderHolder.name.setText(folder.getName());
    // The count is wrapped in full-width parentheses, so a folder with 12 images shows "（12）".
    folderHolder.count.setText("（" + folder.getImages().size() + "）");

    // 处理点击事件
    folderHolder.itemView.setTag(folder);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.C1, parent, false);
    return new FolderViewHolder(v);
  }

  class FolderViewHolder extends RecyclerView.ViewHolder
          implements View.OnClickListener {

    public ImageView cover;
    public TextView name;
    public TextView count;
    public View check;

    public FolderViewHolder(View itemView) {
      super(itemView);
      bindViews(itemView);
      itemView.setOnClickListener(this);
    }
    public void bindViews(View view) {
      cover = view.findViewById(R.id.M1);
      name = view.findViewById(R.id.N1);
      count = view.findViewById(R.id.L1);
      check = view.findViewById(R.id.O1);
    }

    @Override
    public void onClick(View v) {
      // Repeat clicks on the same view id, as reported by ClickUtils, are dropped before any event
      // is posted.
      if (ClickUtils.isRepeatClick(v.getId())) {
        return;
      }
      // The folder comes from the tag set in onBindViewHolder, so it always matches the row's
      // latest binding.
      ImageFolder folder = (ImageFolder) v.getTag();
      EventBus.getDefault().post(new EventFactory().createFolderSelectEvent(folder));
      // Runs after the event is posted, and moves the check mark only when the tapped folder
      // differs from the current one.
      setCurrentFolder(folder);
    }
  }
}
