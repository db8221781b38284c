package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.ExpandLayout;

public final class LayoutWorksDetailTopContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityContainer;

  @NonNull
  public final ExpandLayout expandLayout;

  /**
   * Holds a nested binding rather than a view. Its getRoot is the CardView found under R.id.X1,
   * which is also its cvAuthorContainer.
   */
  @NonNull
  public final LayoutWorksAuthorInfoBinding includedAuthor;

  @NonNull
  public final ImageView ivCopyright;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvCreationTime;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  private LayoutWorksDetailTopContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityContainer, @NonNull ExpandLayout expandLayout,
      @NonNull LayoutWorksAuthorInfoBinding includedAuthor, @NonNull ImageView ivCopyright,
      @NonNull LinearLayout llAuthor, @NonNull RecyclerView rvTag, @NonNull TextView tvAuthorName,
      @NonNull TextView tvCopyright, @NonNull TextView tvCreationTime, @NonNull TextView tvSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.expandLayout = expandLayout;
    this.includedAuthor = includedAuthor;
    this.ivCopyright = ivCopyright;
    this.llAuthor = llAuthor;
    this.rvTag = rvTag;
    this.tvAuthorName = tvAuthorName;
    this.tvCopyright = tvCopyright;
    this.tvCreationTime = tvCreationTime;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorksDetailTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorksDetailTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens once, through addView, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.B3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorksDetailTopContentBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow field order. If R.id.h and R.id.Ob are both absent, only R.id.h is
      // reported, and the nested author card is never bound.
      id = R.id.h;
      LinearLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.M0;
      ExpandLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.X1;
      // Fetched as a plain View because only the binding built from it is stored, not the view
      // itself.
      View includedAuthor = ViewBindings.findChildViewById(rootView, id);
      if (includedAuthor == null) {
        break missingId;
      }
      // If a child of the included block is missing, the nested bind throws and names that child's
      // id, not R.id.X1. It throws before any later outer lookup runs. An included root that
      // is not a CardView fails with ClassCastException.
      LayoutWorksAuthorInfoBinding binding_includedAuthor = LayoutWorksAuthorInfoBinding.bind(includedAuthor);

      // Outer lookups resume here only after the nested bind has succeeded, so a complete author
      // card is a precondition for checking the remaining seven ids.
      id = R.id.A2;
      ImageView ivCopyright = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyright == null) {
        break missingId;
      }

      id = R.id.w3;
      LinearLayout llAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llAuthor == null) {
        break missingId;
      }

      id = R.id.s9;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.qa;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.Ca;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.Da;
      TextView tvCreationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationTime == null) {
        break missingId;
      }

      id = R.id.Hb;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.Ob;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all eleven lookups and the nested bind. A wrong root
      // type therefore surfaces only once every child has been found.
      return new LayoutWorksDetailTopContentBinding((LinearLayout) rootView, activityContainer,
          expandLayout, binding_includedAuthor, ivCopyright, llAuthor, rvTag, tvAuthorName,
          tvCopyright, tvCreationTime, tvSize, tvTitle);
    }
    // Only outer ids reach this point; failures inside the included card throw from the nested
    // bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
