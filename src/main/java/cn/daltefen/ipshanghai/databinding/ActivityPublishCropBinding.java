/*
 * Binds the crop screen's layout, whose body is a UCropView and a toolbar, to typed fields.
 * inflate and inflateAndAttach inflate the layout and pass its root to bind, which resolves seven
 * child ids in order and then takes the root itself as the photo box. A missing id stops the chain
 * and throws a NullPointerException that names it.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.yalantis.ucrop.view.UCropView;

/**
 * Each field is final and set once by the private constructor; ucropPhotobox and the root are the
 * same object.
 */
public final class ActivityPublishCropBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final FrameLayout controlsWrapper;

    @NonNull
    public final ImageView imageViewLogo;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Its type comes from the third-party uCrop library, so the layout's widget with this id must
     * be a UCropView or a subclass of it.
     */
    @NonNull
    public final UCropView ucrop;

    @NonNull
    public final FrameLayout ucropFrame;

    @NonNull
    public final RelativeLayout ucropPhotobox;

    private ActivityPublishCropBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView confirm, @NonNull FrameLayout controlsWrapper,
            @NonNull ImageView imageViewLogo, @NonNull ImageView ivBack,
            @NonNull RelativeLayout toolbar, @NonNull UCropView ucrop,
            @NonNull FrameLayout ucropFrame, @NonNull RelativeLayout ucropPhotobox) {
        this.rootLayout = rootView;
        this.confirm = confirm;
        this.controlsWrapper = controlsWrapper;
        this.imageViewLogo = imageViewLogo;
        // The field backIcon takes the ivBack parameter, which is looked up by R.id.backIcon.
        this.backIcon = ivBack;
        this.toolbar = toolbar;
        this.ucrop = ucrop;
        this.ucropFrame = ucropFrame;
        this.ucropPhotobox = ucropPhotobox;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPublishCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     * Inflation itself never attaches, so the returned view is the inflated root.
     */
    @NonNull
    public static ActivityPublishCropBinding inflateAndAttach(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_publish_crop, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Same nested pattern as the publish binding, but with only seven lookups, from confirm
     * through ucropFrame. viewId keeps the last id tried for the error path.
     */
    @NonNull
    public static ActivityPublishCropBinding bind(@NonNull View rootView) {
        int viewId;
        viewId = R.id.confirm;
        TextView confirm = ViewBindings.findChildViewById(rootView, viewId);
        if (confirm != null) {
            viewId = R.id.controlsWrapper;
            FrameLayout controlsWrapper = ViewBindings.findChildViewById(rootView, viewId);
            if (controlsWrapper != null) {
                viewId = R.id.imageViewLogo;
                ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, viewId);
                if (imageViewLogo != null) {
                    viewId = R.id.backIcon;
                    ImageView ivBack = ViewBindings.findChildViewById(rootView, viewId);
                    if (ivBack != null) {
                        viewId = R.id.toolbar;
                        RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, viewId);
                        if (toolbar != null) {
                            viewId = R.id.ucrop;
                            UCropView ucrop = ViewBindings.findChildViewById(rootView, viewId);
                            if (ucrop != null) {
                                viewId = R.id.ucropFrame;
                                FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, viewId);
                                if (ucropFrame != null) {
                                    // The root view doubles as the photo box container.
                                    RelativeLayout ucropPhotobox = (RelativeLayout) rootView;
                                    // Both root arguments are the same cast object, so a root that
                                    // is not a RelativeLayout throws ClassCastException on the
                                    // cast above, even after all seven lookups succeed.
                                    return new ActivityPublishCropBinding((RelativeLayout) rootView, confirm, controlsWrapper, imageViewLogo, ivBack, toolbar, ucrop, ucropFrame, ucropPhotobox);
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId holds the first id whose lookup returned null; for example, if confirm is
        // missing, no later id is checked.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
