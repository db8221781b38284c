/*
 * Shows the device's images in a four-column grid, with a collapsible folder list, a preview pane,
 * an empty state and a camera button. After the views are bound, setupAdapters builds both
 * adapters and asks for storage permission. When that is granted, MediaDataSource loads the
 * folders and calls onImagesLoaded, which either shows the current folder or the empty state.
 * Taking a photo goes through a camera permission request and then one of two capture paths,
 * chosen by the Android version. Both paths add the new image to the folder adapter, redraw the
 * grid and refresh the done button. EventBus delivers folder-select, preview, selection and
 * take-photo events while the view exists.
 */
package cn.daltefen.paper.lib.mediapicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.ScreenUtils;

import cn.bratetia.android.logger.Logger;
import cn.bratetia.android.toast.ToastUtils;
import cn.bratetia.android.util.AppUtils;
import cn.bratetia.android.util.PermissionUtils;
import cn.bratetia.android.viewbinding.fragment.VBLazyXCompatFragment;
import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.databinding.LayoutFragmentImagePickerBinding;
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoadManager;
import cn.daltefen.ipshanghai.ui.photo.utils.MediaScanUtils;
import cn.daltefen.ipshanghai.ui.photo.utils.SpanClickMovementMethod;
import cn.daltefen.ipshanghai.utils.ActivityHost;
import cn.daltefen.ipshanghai.utils.PermissionDialogHelper;
import cn.daltefen.ipshanghai.utils.PermissionsKt;
import cn.daltefen.ipshanghai.widget.CustomDecoration;
import cn.daltefen.paper.lib.mediapicker.bean.ImageFolder;
import cn.daltefen.paper.lib.mediapicker.data.MediaDataSource;
import cn.daltefen.paper.lib.mediapicker.event.EventFactory;
import cn.daltefen.paper.lib.mediapicker.ui.adapter.FolderAdapter;
import cn.daltefen.paper.lib.mediapicker.ui.adapter.ImageAdapter;
import cn.daltefen.paper.lib.mediapicker.ui.view.ExpandLayout;
import cn.daltefen.paper.lib.mediapicker.ui.view.PreviewLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.ImageCameraWrapper;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ImagePickerFragment
        extends VBLazyXCompatFragment<LayoutFragmentImagePickerBinding>
        implements MediaDataSource.ImagesLoadedListener{
    /**
     * onActivityResult matches this code to recognise the result of the capture launched by
     * startCameraIntent.
     */
    private static final int REQUEST_CODE_CAMERA = 5000;
    /**
     * Argument keys read in setupAdapters. The limit is read with getInt, so it is 0 when the key
     * is absent, and the can-edit flag defaults to true.
     */
    public static String LIMIT_KEY = "KEY_IMAGE_PICKER_LIMIT";

    public static String CAN_EDIT_ALREADY_KEY = "KEY_IMAGE_PICKER_CAN_EDITE_ALREADY";
    public static String ALREADY_KEY = "KEY_IMAGE_PICKER_ALREADY";
    
    /**
     * These views are all bound in onAfterViewCreated and are null before it runs.
     */
    public View contentView;
    public TextView titleText;
    public ImageView arrowView;
    public TextView bottomText;
    public RecyclerView imageList;
    public SmartRefreshLayout imageRefresh;
    public View imageContainer;
    public RecyclerView folderList;
    public SmartRefreshLayout folderRefresh;
    public ExpandLayout expandLayout;
    public PreviewLayout previewLayout;
    public ImageView previewImage;
    public View emptyView;
    public TextView permissionText;
    

    public ImageAdapter imageAdapter;
    private FolderAdapter folderAdapter;
    private MediaDataSource dataSource;

    /**
     * Set just before the capture intent is launched and read back in onActivityResult; the camera
     * app writes the photo into this Uri.
     */
    private Uri cameraUri;

    protected View folderToggleView;

    protected View toggleButton;

    protected View cameraButton;

    /**
     * Inserts an empty row into MediaStore and returns its content Uri as the place for the camera
     * to write. It uses the external collection when storage is mounted and the internal one
     * otherwise. If the insert yields null, startCameraIntent gives up.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return requireActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return requireActivity().getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }


    /**
     * Acts only while the list is collapsed; the arrow's selected state mirrors the expanded
     * state, and hideFolderList resets it.
     */
    private void showFolderList() {
        if (!this.expandLayout.isExpanded()) {
            this.expandLayout.expand();
            this.arrowView.setSelected(true);
        }
    }

    private void onToggleClick(View view) {
        onFolderToggle();
    }

    private void onCameraClick(View view) {
        onTakePictureClick();
    }

    /**
     * Receives a file path from the camera path used below Android Q. Steps: add the image to the
     * folder adapter, redraw the grid, select the current item, then refresh the done button. It
     * ends with a media-scanner broadcast for the file so the system's media index picks it up.
     */
    private void onImageCaptured(String path) {
        FolderAdapter folderAdapter = this.folderAdapter;
        folderAdapter.addImage(MediaDataSource.imageItemFromPath(path));
        showImageGrid();
        this.imageAdapter.selectCurrent();
        onImageSelectEvent(null);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(new File(path)));
        requireActivity().sendBroadcast(intent);
    }
    /**
     * The bundle should hold the three argument keys, because setupAdapters reads them from
     * getArguments() without a null check.
     */
    public static ImagePickerFragment newInstance(Bundle params) {
        ImagePickerFragment fragment = new ImagePickerFragment();
        fragment.setArguments(params);
        return fragment;
    }

    /**
     * Returns quietly when no app can handle the capture intent or when the MediaStore insert
     * fails. In both cases nothing is launched and cameraUri may be left unchanged or null.
     */
    private void startCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(requireActivity().getPackageManager()) == null) {
            return;
        }
        this.cameraUri = createImageUri();
        if (this.cameraUri == null) {
            return;
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, this.cameraUri);
        cameraIntent.addFlags(2);
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
    }

    /**
     * The title text records which folder is on screen. A different name replaces the grid's
     * images, updates the title, previews the first image without expanding and collapses the
     * preview. The same name appends instead. Example: with "Camera" showing, choosing
     * "Screenshots" replaces the grid, while choosing "Camera" again calls appendImages. The
     * folder must hold at least one image, because get(0) is read.
     */
    private void showFolder(ImageFolder folder) {
        if (!TextUtils.equals(this.titleText.getText(), folder.getName())) {
            this.imageAdapter.setImages(folder.getImages());
            this.titleText.setText(folder.getName());
            // The handler is called directly rather than posted on the bus, so the preview updates
            // right away.
            EventFactory.ImagePreviewEvent event = new EventFactory().createImagePreviewEvent(folder.getImages().get(0), false);
            onImagePickerPreEvent(event);
            this.previewLayout.collapse();
            return;
        }
        this.imageAdapter.appendImages(folder.getImages());
    }

    /**
     * Shows the current folder, makes the grid and arrow VISIBLE (0) and sets the empty view to
     * GONE (8). The arrow's visibility is what lets onFolderToggle act.
     */
    private void showImageGrid() {
        showFolder(this.folderAdapter.getCurrentFolder());
        this.imageContainer.setVisibility(0);
        this.arrowView.setVisibility(0);
        this.emptyView.setVisibility(8);
    }

    /**
     * Sets the grid to INVISIBLE (4), so it keeps its layout space, and hides the arrow, which
     * makes onFolderToggle do nothing. The tip text then becomes a link that opens the camera.
     */
    private void showEmptyState() {
        hideFolderList();
        this.imageContainer.setVisibility(4);
        this.arrowView.setVisibility(8);
        this.emptyView.setVisibility(0);
        this.titleText.setText(R.string.image_picker_no_image);
        String tip = getString(R.string.image_picker_take_photo_tip);
        SpannableString spannableString = new SpannableString(tip);
        // Characters 6 to 10 of the tip act as a link that opens the camera
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onTakePictureClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 6, 10, 33);
        // Colours the same characters as the clickable span, so the link stands out from the rest
        // of the tip.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF00A5EB")), 6, 10, 33);
        permissionText.setText(spannableString);
        // A ClickableSpan only gets taps when the TextView has a movement method set, so without
        // this line the link would not respond.
        permissionText.setMovementMethod(SpanClickMovementMethod.getInstance());
    }

    /**
     * Returns whether it actually collapsed the list; the callers in this class ignore the result.
     */
    private boolean hideFolderList() {
        if (this.expandLayout.isExpanded()) {
            this.expandLayout.collapse();
            this.arrowView.setSelected(false);
            return true;
        }
        return false;
    }

    /**
     * Used below Android Q: the Album camera hands back a file path in onResult, so this path
     * needs no request code and no onActivityResult.
     */
    private void takePicture() {
        ((ImageCameraWrapper) new com.yanzhenjie.album.api.camera.AlbumCamera(requireActivity()).image()).onResult(s -> {
            onImageCaptured(s);
        }).start();
    }

    /**
     * Called back by dataSource.loadImages. setFolders must run before showImageGrid, because
     * showImageGrid reads the adapter's current folder. An empty folder list leads to the empty
     * state.
     */
    @Override
    public void onImagesLoaded(ArrayList<ImageFolder> folders) {
        if (folders.size() > 0) {
            this.folderAdapter.setFolders(folders);
            showImageGrid();
        } else {
            showEmptyState();
        }
    }

    /**
     * Debounced by ClickUtils under the camera button's id; the empty-state link uses the same
     * key, so fast taps on either one are dropped together.
     */
    public void onTakePictureClick() {
        if (cn.daltefen.paper.lib.mediapicker.util.ClickUtils.isFastClick(R.id.picker_camera)) {
            return;
        }
        onImageTakeEvent(new EventFactory().createImageTakeEvent());
    }

    /**
     * Only acts while the arrow is VISIBLE (0), which means folders have loaded; in the empty
     * state the arrow is GONE and taps do nothing.
     */
    public void onFolderToggle() {
        if (this.arrowView.getVisibility() == 0) {
            if (this.expandLayout.isExpanded()) {
                hideFolderList();
            } else {
                showFolderList();
            }
        }
    }

    /**
     * Must run after the views are bound, since it uses the lists and refresh layouts. It also
     * requires imageAdapter to be assigned before the final onImageSelectEvent call reads it.
     */
    protected void setupAdapters() {
        this.imageRefresh.setReboundInterpolator(new DecelerateInterpolator());
        this.folderRefresh.setReboundInterpolator(new DecelerateInterpolator());
        // The already-selected list, the limit and the can-edit flag all come from the fragment's
        // arguments, so the arguments must be set, as newInstance does.
        this.imageAdapter = new ImageAdapter(getArguments().getParcelableArrayList(ALREADY_KEY), getArguments().getInt(LIMIT_KEY), getArguments().getBoolean(CAN_EDIT_ALREADY_KEY, true));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        this.imageList.setLayoutManager(layoutManager);
        this.imageList.setAdapter(this.imageAdapter);
        this.folderAdapter = new FolderAdapter();
        this.folderList.addItemDecoration(new CustomDecoration(requireContext(), 1, R.drawable.folder_list_divider, ScreenUtils.dpToPx(93.0F, requireActivity()), false));
        this.folderList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.folderList.setAdapter(this.folderAdapter);

        // The ActivityHost callbacks receive the outcome of the request made under key "3".
        // onDismiss fills the in-layout permission panel with the title and description for that
        // key and shows it, and onFinish hides it. Both check getBinding() first.
        PermissionsKt.requestPermissions(new ActivityHost() {
            @Override
            public void setLoading(boolean grant) {
                if (grant) {
                    // The data source exists only after a grant, which is why releaseDataSource
                    // checks it for null.
                    dataSource = new MediaDataSource(requireActivity());
                    dataSource.loadImages(ImagePickerFragment.this);
                } else {
                    // A plain denial only shows a toast. A permanent denial, where the system will
                    // not prompt again, shows a dialog whose positive button opens the settings
                    // screen.
                    if (!PermissionUtils.isAnyPermanentlyDenied(requireActivity(), PermissionsKt.getStoragePermissions())) {
                        ToastUtils.show(R.string.storage_permission_denied);
                        return;
                    }
                    new androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                            .setTitle("授权提示")
                            .setMessage(R.string.storage_permission_rationale)
                            .setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
                                dialog.dismiss();
                                AppUtils.startActivity(AppUtils.getSettingsIntent());
                            }).setNegativeButton(R.string.cancel, (dialog, which) -> {
                                dialog.dismiss();
                            }).show();

                }
            }

            @NonNull
            @Override
            public Activity getActivity() {
                return requireActivity();
            }

            @Override
            public void onDismiss() {
                if (getBinding() != null) {
                    getBinding().dialogPermission.permissionDesc.setText(PermissionDialogHelper.getTypeDescriptions().get("3"));
                    getBinding().dialogPermission.permissionTitle.setText(PermissionDialogHelper.getTitle("3"));
                    getBinding().dialogPermission.getRoot().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                if (getBinding() != null) {
                    getBinding().dialogPermission.getRoot().setVisibility(View.GONE);
                }
            }
        },"3");
        // Sets the done button from the selection at start, which may already count preselected
        // images from the arguments.
        onImageSelectEvent(null);
    }

    @NonNull
    @Override
    public Class<LayoutFragmentImagePickerBinding> getGenericClass() {
        return LayoutFragmentImagePickerBinding.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_fragment_image_picker;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera capture is handled; any other request code, or a cancelled
        // capture, does nothing here. The steps mirror onImageCaptured but build the item from
        // cameraUri instead of a file path.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            FolderAdapter folderAdapter = this.folderAdapter;
            folderAdapter.addImage(MediaDataSource.imageItemFromUri(this.cameraUri));
            showImageGrid();
            this.imageAdapter.selectCurrent();
            onImageSelectEvent(null);
            MediaScanUtils.broadcastMediaScan(requireActivity(), this.cameraUri);
        }
    }

    @Override
    public void onAfterViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Every view must be bound here before setupAdapters runs, because it uses the lists, the
        // refresh layouts and the views behind the permission callbacks.
        this.contentView = view.findViewById(R.id.picker_content);
        this.titleText = (TextView) view.findViewById(R.id.picker_title);
        this.arrowView = (ImageView) view.findViewById(R.id.picker_arrow);
        this.bottomText = (TextView) view.findViewById(R.id.picker_bottom_text);
        this.imageList = (RecyclerView) view.findViewById(R.id.picker_image_list);
        this.imageRefresh = (SmartRefreshLayout) view.findViewById(R.id.picker_image_refresh);
        this.imageContainer = view.findViewById(R.id.picker_image_container);
        this.folderList = (RecyclerView) view.findViewById(R.id.picker_folder_list);
        this.folderRefresh = (SmartRefreshLayout) view.findViewById(R.id.picker_folder_refresh);
        this.expandLayout = (ExpandLayout) view.findViewById(R.id.picker_expand_layout);
        this.previewLayout = (PreviewLayout) view.findViewById(R.id.picker_preview_layout);
        this.previewImage = (ImageView) view.findViewById(R.id.picker_preview_image);
        this.emptyView = view.findViewById(R.id.picker_empty_view);
        this.permissionText = (TextView) view.findViewById(R.id.picker_permission_text);
        this.folderToggleView = view.findViewById(R.id.picker_folder_toggle);
        this.toggleButton = view.findViewById(R.id.picker_toggle);
        this.cameraButton = view.findViewById(R.id.picker_camera);

        this.toggleButton.setOnClickListener(view1 -> {
            onToggleClick(view1);
        });
        this.cameraButton.setOnClickListener(view2 -> {
            onCameraClick(view2);
        });

        setupAdapters();
        // Registered with each view, as onDestroyView unregisters with it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onAfterViewCreated, so a recreated view does not end up
        // registered twice.
        EventBus.getDefault().unregister(this);
        releaseDataSource();
    }

    /**
     * Collapses the folder list before showing the chosen folder, so the grid is visible once the
     * selection is made.
     */
    @Subscribe
    public void onFolderSelectEvent(EventFactory.FolderSelectEvent event) {
        hideFolderList();
        showFolder(event.imageFolder);
    }

    /**
     * Loads the image without a disk cache and centre-crops it. The pane expands only when
     * needExpand is set, and showFolder passes false.
     */
    @Subscribe
    public void onImagePickerPreEvent(EventFactory.ImagePreviewEvent event) {
        ImageLoadManager.getInstance().displayUriWithOptions(event.imageItem.getUri(),
                this.previewImage, ImageLoadManager.getNoDiskCacheOptions().optionalCenterCrop());
        if (event.needExpand) {
            this.previewLayout.expand();
        }
    }

    /**
     * The event argument is not read, so direct callers pass null. With selections, the done
     * button is enabled and shows the count: for 3 items, the format string gets "3". With none,
     * it is disabled and uses the same colour at a low alpha (0x33 instead of 0xff).
     */
    @Subscribe
    public void onImageSelectEvent(EventFactory.ImageSelectEvent event) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.bottomText.getLayoutParams();
        int size = this.imageAdapter.getSelectedItems().size();
        if (getBinding() != null) {
            if (size > 0) {
                getBinding().ok.setEnabled(true);
                getBinding().ok.setText(getString(R.string.image_picker_done_count, size + ""));
                getBinding().ok.setTextColor(Color.parseColor("#ffc8102e"));
            }else {
                getBinding().ok.setEnabled(false);
                getBinding().ok.setText(R.string.image_picker_done);
                getBinding().ok.setTextColor(Color.parseColor("#33c8102e"));
            }
        }
        this.bottomText.setLayoutParams(params);
    }

    @Subscribe
    public void onImageTakeEvent(EventFactory.ImageTakeEvent event) {
        // Camera permission is requested under key "2". On grant, Android Q and above use the
        // MediaStore-Uri capture handled in onActivityResult, while older versions use the Album
        // camera and its path callback.
        PermissionsKt.requestPermissions(new ActivityHost() {
            @Override
            public void setLoading(boolean grant) {
                if (grant) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startCameraIntent();
                    } else {
                        takePicture();
                    }
                } else {
                    // A permanent denial opens the app's settings page instead of showing the toast.
                    if (PermissionUtils.isAnyPermanentlyDenied(requireActivity(), Manifest.permission.CAMERA)) {
                        AppUtils.startActivity(AppUtils.getSettingsIntent());
                    } else {
                        ToastUtils.showNotice(R.string.camera_permission_denied);
                    }
                }
            }

            @NonNull
            @Override
            public Activity getActivity() {
                return requireActivity();
            }

            @Override
            public void onDismiss() {
                if (getBinding() != null) {
                    getBinding().dialogPermission.permissionDesc.setText(PermissionDialogHelper.getTypeDescriptions().get("2"));
                    getBinding().dialogPermission.permissionTitle.setText(PermissionDialogHelper.getTitle("2"));
                    getBinding().dialogPermission.getRoot().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                if (getBinding() != null) {
                    getBinding().dialogPermission.getRoot().setVisibility(View.GONE);
                }
            }
        },"2");
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!PermissionUtils.isAnyPermanentlyDenied(requireActivity(), PermissionsKt.getStoragePermissions())) {
            Logger.e("授权成功，暂未处理");
        }
    }

    /**
     * Does nothing when storage permission was never granted, because dataSource is only created
     * on a grant.
     */
    public void releaseDataSource() {
        MediaDataSource mediaDataSource = this.dataSource;
        if (mediaDataSource != null) {
            mediaDataSource.release();
        }
    }
}
