/*
 * Holds typed references to the views of item layout R.layout.s1. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up thirteen descendants by id in a fixed order
 * and uses the root itself, a FrameLayout, as flAdContainer. It either returns a binding in which
 * every public field is non-null or throws a NullPointerException naming the first id it could not
 * find. Instances come only from bind, so holders can read the fields without null checks.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.WatermarkView;

import com.bratetia.player.video.PPVideoViewAd;

public final class ItemHomeAdvertiseViewHolderBinding implements ViewBinding {
    /**
     * Same object as flAdContainer. getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView adMute;

    @NonNull
    public final ImageView adStart;

    @NonNull
    public final PPVideoViewAd adVideo;

    @NonNull
    public final ConstraintLayout clImageContainer;

    @NonNull
    public final CardView cvAdvertiseImageDesc;

    /**
     * Set to the root view itself rather than to a looked-up child, so it is identical to what
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final ImageView ivAdImage;

    @NonNull
    public final FrameLayout layoutVideo;

    /**
     * A ConstraintLayout found under R.id.q4, not the binding's root. getRoot returns the
     * enclosing FrameLayout instead.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final AppCompatTextView textAuthor;

    @NonNull
    public final AppCompatTextView textDesc;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final WatermarkView waterMark;

    private ItemHomeAdvertiseViewHolderBinding(@NonNull FrameLayout rootView, @NonNull ImageView adMute,
            @NonNull ImageView adStart, @NonNull PPVideoViewAd adVideo,
            @NonNull ConstraintLayout clImageContainer, @NonNull CardView cvAdvertiseImageDesc,
            @NonNull FrameLayout flAdContainer, @NonNull ImageView ivAdImage,
            @NonNull FrameLayout layoutVideo, @NonNull ConstraintLayout mConstraintLayout,
            @NonNull AppCompatImageView mImg,
            @NonNull AppCompatTextView mTextAuthor, @NonNull AppCompatTextView mTextDesc,
            @NonNull AppCompatTextView mTextTitle, @NonNull WatermarkView mWaterMark) {
        this.rootView = rootView;
        this.adMute = adMute;
        this.adStart = adStart;
        this.adVideo = adVideo;
        this.clImageContainer = clImageContainer;
        this.cvAdvertiseImageDesc = cvAdvertiseImageDesc;
        this.flAdContainer = flAdContainer;
        this.ivAdImage = ivAdImage;
        this.layoutVideo = layoutVideo;
        this.root = mConstraintLayout;
        this.img = mImg;
        this.textAuthor = mTextAuthor;
        this.textDesc = mTextDesc;
        this.textTitle = mTextTitle;
        this.waterMark = mWaterMark;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout_ attributes on the root tag of R.layout.s1 are not turned into
     * LayoutParams until the view is added to a container.
     */
    @NonNull
    public static ItemHomeAdvertiseViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeAdvertiseViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies LayoutParams. Passing
        // true would make inflate return the parent rather than the new root, and bind would then
        // search the wrong tree; attaching is done by addView below.
        View root = inflater.inflate(R.layout.s1, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeAdvertiseViewHolderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Each step assigns id before searching, so a break leaves id holding exactly the view
        // that was not found. The order of the steps decides which missing view is reported when
        // several are absent.
        missingId: {
            id = R.id.k;
            // findChildViewById searches below rootView and returns null when no view has this id.
            // Its generic result is cast to the declared type, so a view of another class with
            // this id fails with ClassCastException, not with the missing-view message.
            ImageView adMute = ViewBindings.findChildViewById(rootView, id);
            if (adMute == null) {
                break missingId;
            }

            id = R.id.l;
            ImageView adStart = ViewBindings.findChildViewById(rootView, id);
            if (adStart == null) {
                break missingId;
            }

            id = R.id.m;
            PPVideoViewAd adVideo = ViewBindings.findChildViewById(rootView, id);
            if (adVideo == null) {
                break missingId;
            }

            id = R.id.b0;
            ConstraintLayout clImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (clImageContainer == null) {
                break missingId;
            }

            id = R.id.w0;
            CardView cvAdvertiseImageDesc = ViewBindings.findChildViewById(rootView, id);
            if (cvAdvertiseImageDesc == null) {
                break missingId;
            }

            // No lookup and no change to id here. A root that is not a FrameLayout fails with
            // ClassCastException before the remaining lookups run.
            FrameLayout flAdContainer = (FrameLayout) rootView;

            id = R.id.n2;
            ImageView ivAdImage = ViewBindings.findChildViewById(rootView, id);
            if (ivAdImage == null) {
                break missingId;
            }

            id = R.id.s3;
            FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideo == null) {
                break missingId;
            }

            id = R.id.q4;
            ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.z5;
            AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.Q6;
            AppCompatTextView textAuthor = ViewBindings.findChildViewById(rootView, id);
            if (textAuthor == null) {
                break missingId;
            }

            id = R.id.R6;
            AppCompatTextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.T6;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.d8;
            WatermarkView waterMark = ViewBindings.findChildViewById(rootView, id);
            if (waterMark == null) {
                break missingId;
            }

            // rootView and flAdContainer are passed as the same object, filling both the private
            // root and the public field.
            return new ItemHomeAdvertiseViewHolderBinding((FrameLayout) rootView, adMute, adStart,
                    adVideo, clImageContainer, cvAdvertiseImageDesc, flAdContainer, ivAdImage,
                    layoutVideo, root, img, textAuthor, textDesc, textTitle, waterMark);
        }
        // Reached only through a break. Example: if the views under R.id.k and R.id.l exist but
        // R.id.m does not, id is R.id.m and the message names that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
