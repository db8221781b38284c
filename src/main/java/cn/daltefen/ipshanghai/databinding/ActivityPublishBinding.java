/*
 * Binds the publish screen's layout to typed fields so callers can reach its widgets without
 * looking them up by id. A caller either inflates with inflate or inflateAndAttach, which inflate
 * the layout and then pass its root to bind, or calls bind directly on a root it already has. bind
 * resolves all 49 ids in a fixed nested order and hands them to the private constructor only if
 * every one is found. Otherwise it stops at the first missing id and throws a NullPointerException
 * naming that id. The finished binding holds no other state, and getRoot returns the view bind was
 * given.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the views of R.layout.activity_publish that bind looks up by id, plus the root. Every
 * field is final and set once by the private constructor, so a binding never changes which views
 * it points at. To rebind after inflating again, create a new binding with bind. Each public field
 * has the same name as its R.id entry, so renaming an id means renaming the field, the lookup
 * in bind and the constructor argument together.
 */
public final class ActivityPublishBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout, so the layout's top element has to be a
     * LinearLayout. It is private and reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Checked first in bind. If it is missing, the error names this id even when later ids are
     * missing too.
     */
    @NonNull
    public final LinearLayout actAndGroupRoot;

    @NonNull
    public final ImageView actLeftIcon;

    @NonNull
    public final ImageView actRightIcon;

    @NonNull
    public final LinearLayout actRoot;

    @NonNull
    public final TextView actTitle;

    @NonNull
    public final TextView activityName;

    @NonNull
    public final TextView author;

    @NonNull
    public final LinearLayout authorRoot;

    @NonNull
    public final ProgressBar avPublishProgress;

    /**
     * Not a view but the binding of an included layout. bind builds it from the view with id
     * actionBar, and the constructor receives it as the parameter bar.
     */
    @NonNull
    public final LayoutActionBarSingleButtonImgBinding actionBar;

    @NonNull
    public final ConstraintLayout clPay;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final RelativeLayout coverRoot;

    @NonNull
    public final TextView date;

    @NonNull
    public final LinearLayout dateRoot;

    /**
     * Declared as a plain EditText while inputPrice is an AppCompatEditText. Each field's type
     * must be the widget's class in the layout or a superclass of it, or the cast that happens
     * when bind assigns the lookup result fails.
     */
    @NonNull
    public final EditText desc;

    @NonNull
    public final TextView editCover;

    @NonNull
    public final ImageView groupLeftIcon;

    @NonNull
    public final TextView groupName;

    @NonNull
    public final TextView groupPic;

    @NonNull
    public final LinearLayout groupPictureRoot;

    @NonNull
    public final HorizontalScrollView groupPictureScroll;

    @NonNull
    public final ConstraintLayout groupRoot;

    @NonNull
    public final TextView groupTitle;

    /**
     * Needs an AppCompatEditText, or a subclass of it, in the layout; a plain EditText with this
     * id fails the cast in bind.
     */
    @NonNull
    public final AppCompatEditText inputPrice;

    @NonNull
    public final ImageView permissionIcon;

    @NonNull
    public final TextView pic;

    @NonNull
    public final ImageView picCoverClose;

    @NonNull
    public final RelativeLayout picCoverRoot;

    @NonNull
    public final TextView previewVideo;

    @NonNull
    public final TextView progressStr;

    @NonNull
    public final Button submit;

    /**
     * Its type comes from the third-party TagFlowLayout library, so that class must be on the
     * classpath for bind to resolve and cast this view.
     */
    @NonNull
    public final TagFlowLayout tag;

    @NonNull
    public final TextView tagCount;

    @NonNull
    public final LinearLayout tagRoot;

    @NonNull
    public final EditText title;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvFreeDesc;

    @NonNull
    public final TextView tvFreeUse;

    @NonNull
    public final TextView tvLicence;

    @NonNull
    public final TextView tvPayDesc;

    @NonNull
    public final TextView tvPayUse;

    @NonNull
    public final TextView tvRmbUnit;

    @NonNull
    public final TextView tvUseDesc;

    @NonNull
    public final TextView uploadFailureStr;

    @NonNull
    public final TextView video;

    @NonNull
    public final ImageView videoCover;

    @NonNull
    public final ImageView videoCoverClose;

    /**
     * The last id bind checks. The binding is built only after this lookup succeeds.
     */
    @NonNull
    public final RelativeLayout videoOperationRoot;

    /**
     * Only bind calls this constructor, passing 50 views by position. Many of the parameters share
     * a type; for example, tvFreeDesc, tvFreeUse, tvPayDesc and tvPayUse are all TextView.
     * Swapping two of them in bind's call still compiles, but it silently points each field at the
     * other's view. The parameter order must therefore match both the call in bind and the
     * assignments below.
     */
    private ActivityPublishBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout actAndGroupRoot, @NonNull ImageView actLeftIcon,
            @NonNull ImageView actRightIcon, @NonNull LinearLayout actRoot,
            @NonNull TextView actTitle, @NonNull TextView activityName, @NonNull TextView author,
            @NonNull LinearLayout authorRoot, @NonNull ProgressBar avPublishProgress,
            @NonNull LayoutActionBarSingleButtonImgBinding bar,
            @NonNull ConstraintLayout clPay, @NonNull ImageView cover,
            @NonNull RelativeLayout coverRoot, @NonNull TextView date,
            @NonNull LinearLayout dateRoot, @NonNull EditText desc, @NonNull TextView editCover,
            @NonNull ImageView groupLeftIcon, @NonNull TextView groupName,
            @NonNull TextView groupPic, @NonNull LinearLayout groupPictureRoot,
            @NonNull HorizontalScrollView groupPictureScroll, @NonNull ConstraintLayout groupRoot,
            @NonNull TextView groupTitle, @NonNull AppCompatEditText inputPrice,
            @NonNull ImageView permissionIcon, @NonNull TextView pic,
            @NonNull ImageView picCoverClose, @NonNull RelativeLayout picCoverRoot,
            @NonNull TextView previewVideo, @NonNull TextView progressStr, @NonNull Button submit,
            @NonNull TagFlowLayout tag, @NonNull TextView tagCount,
            @NonNull LinearLayout tagRoot, @NonNull EditText title, @NonNull TextView tvAgree,
            @NonNull TextView tvFreeDesc, @NonNull TextView tvFreeUse,
            @NonNull TextView tvLicence, @NonNull TextView tvPayDesc, @NonNull TextView tvPayUse,
            @NonNull TextView tvRmbUnit, @NonNull TextView tvUseDesc,
            @NonNull TextView uploadFailureStr, @NonNull TextView video,
            @NonNull ImageView videoCover, @NonNull ImageView videoCoverClose,
            @NonNull RelativeLayout videoOperationRoot) {
        // The parameter is named rootView while the field is rootLayout; this is the only place
        // the root is stored.
        this.rootLayout = rootView;
        this.actAndGroupRoot = actAndGroupRoot;
        this.actLeftIcon = actLeftIcon;
        this.actRightIcon = actRightIcon;
        this.actRoot = actRoot;
        this.actTitle = actTitle;
        this.activityName = activityName;
        this.author = author;
        this.authorRoot = authorRoot;
        this.avPublishProgress = avPublishProgress;
        // The nested binding arrives as bar and is stored under the name actionBar, which matches
        // the include's id.
        this.actionBar = bar;
        this.clPay = clPay;
        this.cover = cover;
        this.coverRoot = coverRoot;
        this.date = date;
        this.dateRoot = dateRoot;
        this.desc = desc;
        this.editCover = editCover;
        this.groupLeftIcon = groupLeftIcon;
        this.groupName = groupName;
        this.groupPic = groupPic;
        this.groupPictureRoot = groupPictureRoot;
        this.groupPictureScroll = groupPictureScroll;
        this.groupRoot = groupRoot;
        this.groupTitle = groupTitle;
        this.inputPrice = inputPrice;
        this.permissionIcon = permissionIcon;
        this.pic = pic;
        this.picCoverClose = picCoverClose;
        this.picCoverRoot = picCoverRoot;
        this.previewVideo = previewVideo;
        this.progressStr = progressStr;
        this.submit = submit;
        this.tag = tag;
        this.tagCount = tagCount;
        this.tagRoot = tagRoot;
        this.title = title;
        this.tvAgree = tvAgree;
        this.tvFreeDesc = tvFreeDesc;
        this.tvFreeUse = tvFreeUse;
        this.tvLicence = tvLicence;
        this.tvPayDesc = tvPayDesc;
        this.tvPayUse = tvPayUse;
        this.tvRmbUnit = tvRmbUnit;
        this.tvUseDesc = tvUseDesc;
        this.uploadFailureStr = uploadFailureStr;
        this.video = video;
        this.videoCover = videoCover;
        this.videoCoverClose = videoCoverClose;
        // All fields are final, so the compiler rejects a constructor that leaves any of them
        // unassigned or assigns one twice. A new field has to be added here as well as to the
        // parameter list.
        this.videoOperationRoot = videoOperationRoot;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower return type LinearLayout, so callers get the
     * root as a LinearLayout without casting it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the result is detached. Layout attributes on the layout's root
     * element are not turned into layout params, because there is no parent to build them against.
     */
    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false skips the addView branch in inflateAndAttach.
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent has to be non-null because addView is called on it. When
     * it is false, parent is used only to build the root's layout params.
     */
    @NonNull
    public static ActivityPublishBinding inflateAndAttach(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so inflate returns the inflated root itself rather
        // than the parent. The root is still given layout params built from parent when parent is
        // non-null, and addView below keeps those params.
        View view = inflater.inflate(R.layout.activity_publish, parent, false);
        if (attachToParent) {
            // The view is added before bind runs. If bind then throws for a missing id, the view
            // has already been added to the parent.
            parent.addView(view);
        }
        // bind resolves the ids against the freshly inflated root, whether or not it was attached.
        return bind(view);
    }

    /**
     * Resolves the ids one by one, each lookup nested inside the previous null check. Control
     * reaches the constructor only when all 49 are non-null. Any null falls out of the nesting to
     * the throw at the end, with viewId still holding the id that failed.
     */
    @NonNull
    public static ActivityPublishBinding bind(@NonNull View rootView) {
        // Declared outside the chain so its last value survives to the error path. Each step
        // overwrites it just before that step's lookup, so it always names the most recent id
        // tried.
        int viewId;
        viewId = R.id.actAndGroupRoot;
        // findChildViewById searches the views under rootView and returns null when no view has
        // the id. Its generic result is cast when it is assigned here, so a view with this id but
        // the wrong class throws ClassCastException instead of yielding null.
        LinearLayout actAndGroupRoot = ViewBindings.findChildViewById(rootView, viewId);
        if (actAndGroupRoot != null) {
            viewId = R.id.actLeftIcon;
            ImageView actLeftIcon = ViewBindings.findChildViewById(rootView, viewId);
            if (actLeftIcon != null) {
                viewId = R.id.actRightIcon;
                ImageView actRightIcon = ViewBindings.findChildViewById(rootView, viewId);
                if (actRightIcon != null) {
                    viewId = R.id.actRoot;
                    LinearLayout actRoot = ViewBindings.findChildViewById(rootView, viewId);
                    if (actRoot != null) {
                        viewId = R.id.actTitle;
                        TextView actTitle = ViewBindings.findChildViewById(rootView, viewId);
                        if (actTitle != null) {
                            viewId = R.id.activityName;
                            TextView activityName = ViewBindings.findChildViewById(rootView, viewId);
                            if (activityName != null) {
                                viewId = R.id.author;
                                TextView author = ViewBindings.findChildViewById(rootView, viewId);
                                if (author != null) {
                                    viewId = R.id.authorRoot;
                                    LinearLayout authorRoot = ViewBindings.findChildViewById(rootView, viewId);
                                    if (authorRoot != null) {
                                        viewId = R.id.avPublishProgress;
                                        ProgressBar avPublishProgress = ViewBindings.findChildViewById(rootView, viewId);
                                        // Once the first nine lookups pass, the included action
                                        // bar is resolved next, before any of the later ids.
                                        if (avPublishProgress != null) {
                                            viewId = R.id.actionBar;
                                            // Fetched as a plain View because only the nested
                                            // binding needs to know the included layout's
                                            // structure.
                                            View actionBar = ViewBindings.findChildViewById(rootView, viewId);
                                            if (actionBar != null) {
                                                // The nested bind runs in the middle of the chain,
                                                // so any exception it throws leaves this method
                                                // before clPay and the remaining ids are checked.
                                                LayoutActionBarSingleButtonImgBinding bar = LayoutActionBarSingleButtonImgBinding.bind(actionBar);
                                                viewId = R.id.clPay;
                                                ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, viewId);
                                                if (clPay != null) {
                                                    viewId = R.id.cover;
                                                    ImageView cover = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (cover != null) {
                                                        viewId = R.id.coverRoot;
                                                        RelativeLayout coverRoot = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (coverRoot != null) {
                                                            viewId = R.id.date;
                                                            TextView date = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (date != null) {
                                                                viewId = R.id.dateRoot;
                                                                LinearLayout dateRoot = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (dateRoot != null) {
                                                                    viewId = R.id.desc;
                                                                    // Assigned to an EditText. The widget declared with
                                                                    // this id must be an EditText or a subclass of it.
                                                                    EditText desc = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (desc != null) {
                                                                        viewId = R.id.editCover;
                                                                        TextView editCover = ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (editCover != null) {
                                                                            viewId = R.id.groupLeftIcon;
                                                                            ImageView groupLeftIcon = ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (groupLeftIcon != null) {
                                                                                viewId = R.id.groupName;
                                                                                TextView groupName = ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (groupName != null) {
                                                                                    viewId = R.id.groupPic;
                                                                                    TextView groupPic = ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (groupPic != null) {
                                                                                        viewId = R.id.groupPictureRoot;
                                                                                        LinearLayout groupPictureRoot = ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (groupPictureRoot != null) {
                                                                                            viewId = R.id.groupPictureScroll;
                                                                                            HorizontalScrollView groupPictureScroll = ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (groupPictureScroll != null) {
                                                                                                viewId = R.id.groupRoot;
                                                                                                ConstraintLayout groupRoot = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (groupRoot != null) {
                                                                                                    viewId = R.id.groupTitle;
                                                                                                    TextView groupTitle = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                    if (groupTitle != null) {
                                                                                                        viewId = R.id.inputPrice;
                                                                                                        // Assigned to an AppCompatEditText, which is
                                                                                                        // stricter than the EditText used for desc and
                                                                                                        // title.
                                                                                                        AppCompatEditText inputPrice = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                        if (inputPrice != null) {
                                                                                                            viewId = R.id.permissionIcon;
                                                                                                            ImageView permissionIcon = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (permissionIcon != null) {
                                                                                                                viewId = R.id.pic;
                                                                                                                TextView pic = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                if (pic != null) {
                                                                                                                    viewId = R.id.picCoverClose;
                                                                                                                    ImageView picCoverClose = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                    if (picCoverClose != null) {
                                                                                                                        viewId = R.id.picCoverRoot;
                                                                                                                        RelativeLayout picCoverRoot = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                        if (picCoverRoot != null) {
                                                                                                                            viewId = R.id.previewVideo;
                                                                                                                            TextView previewVideo = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                            if (previewVideo != null) {
                                                                                                                                viewId = R.id.progressStr;
                                                                                                                                TextView progressStr = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                if (progressStr != null) {
                                                                                                                                    viewId = R.id.submit;
                                                                                                                                    Button submit = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                    if (submit != null) {
                                                                                                                                        viewId = R.id.tag;
                                                                                                                                        // The third-party TagFlowLayout is looked up the
                                                                                                                                        // same way as the platform widgets; its class has to
                                                                                                                                        // match the layout's declaration.
                                                                                                                                        TagFlowLayout tag = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                        if (tag != null) {
                                                                                                                                            viewId = R.id.tagCount;
                                                                                                                                            TextView tagCount = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                            if (tagCount != null) {
                                                                                                                                                viewId = R.id.tagRoot;
                                                                                                                                                LinearLayout tagRoot = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                if (tagRoot != null) {
                                                                                                                                                    viewId = R.id.title;
                                                                                                                                                    // The second EditText in the chain after desc. It is
                                                                                                                                                    // cast on assignment like every other lookup.
                                                                                                                                                    EditText title = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                    if (title != null) {
                                                                                                                                                        viewId = R.id.tvAgree;
                                                                                                                                                        TextView tvAgree = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                        if (tvAgree != null) {
                                                                                                                                                            viewId = R.id.tvFreeDesc;
                                                                                                                                                            TextView tvFreeDesc = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                            if (tvFreeDesc != null) {
                                                                                                                                                                viewId = R.id.tvFreeUse;
                                                                                                                                                                TextView tvFreeUse = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                if (tvFreeUse != null) {
                                                                                                                                                                    viewId = R.id.tvLicence;
                                                                                                                                                                    TextView tvLicence = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                    if (tvLicence != null) {
                                                                                                                                                                        viewId = R.id.tvPayDesc;
                                                                                                                                                                        TextView tvPayDesc = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                        if (tvPayDesc != null) {
                                                                                                                                                                            viewId = R.id.tvPayUse;
                                                                                                                                                                            TextView tvPayUse = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                            if (tvPayUse != null) {
                                                                                                                                                                                viewId = R.id.tvRmbUnit;
                                                                                                                                                                                TextView tvRmbUnit = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                                if (tvRmbUnit != null) {
                                                                                                                                                                                    viewId = R.id.tvUseDesc;
                                                                                                                                                                                    TextView tvUseDesc = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                                    if (tvUseDesc != null) {
                                                                                                                                                                                        viewId = R.id.uploadFailureStr;
                                                                                                                                                                                        // Follows the tv-prefixed text views. Together with
                                                                                                                                                                                        // progressStr and avPublishProgress, it is one of
                                                                                                                                                                                        // the upload-related widgets that must all exist.
                                                                                                                                                                                        TextView uploadFailureStr = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                                        if (uploadFailureStr != null) {
                                                                                                                                                                                            viewId = R.id.video;
                                                                                                                                                                                            TextView video = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                                            if (video != null) {
                                                                                                                                                                                                viewId = R.id.videoCover;
                                                                                                                                                                                                ImageView videoCover = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                                                if (videoCover != null) {
                                                                                                                                                                                                    viewId = R.id.videoCoverClose;
                                                                                                                                                                                                    ImageView videoCoverClose = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                                                    if (videoCoverClose != null) {
                                                                                                                                                                                                        viewId = R.id.videoOperationRoot;
                                                                                                                                                                                                        // The final lookup. Its success is the only path to
                                                                                                                                                                                                        // the constructor call.
                                                                                                                                                                                                        RelativeLayout videoOperationRoot = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                                                        if (videoOperationRoot != null) {
                                                                                                                                                                                                            // The root is cast to LinearLayout only here, after
                                                                                                                                                                                                            // all 49 lookups. A root of another type passes
                                                                                                                                                                                                            // every lookup and then throws ClassCastException on
                                                                                                                                                                                                            // this line. The arguments follow the constructor's
                                                                                                                                                                                                            // parameter order exactly.
                                                                                                                                                                                                            return new ActivityPublishBinding((LinearLayout) rootView, actAndGroupRoot, actLeftIcon, actRightIcon, actRoot, actTitle, activityName, author, authorRoot, avPublishProgress, bar, clPay, cover, coverRoot, date, dateRoot, desc, editCover, groupLeftIcon, groupName, groupPic, groupPictureRoot, groupPictureScroll, groupRoot, groupTitle, inputPrice, permissionIcon, pic, picCoverClose, picCoverRoot, previewVideo, progressStr, submit, tag, tagCount, tagRoot, title, tvAgree, tvFreeDesc, tvFreeUse, tvLicence, tvPayDesc, tvPayUse, tvRmbUnit, tvUseDesc, uploadFailureStr, video, videoCover, videoCoverClose, videoOperationRoot);
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. Because no assignment to viewId follows a
        // failed check, it holds the id of the first missing view. For example, if both cover and
        // tag are absent, the chain stops at cover, so only cover is reported. getResourceName
        // turns the id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        // The exception is a NullPointerException, so catching a layout-specific exception type
        // would not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
