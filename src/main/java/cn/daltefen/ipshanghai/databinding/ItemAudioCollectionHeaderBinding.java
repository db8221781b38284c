/*
 * Binds the R.layout.V0 layout, with a ConstraintLayout root, to an ExpandLayout, a
 * ShapeableImageView, two plain Views and an AppCompatTextView. inflate builds the tree and can
 * attach it, then bind resolves the five children by id in a fixed order. The binding is
 * constructed only when every lookup succeeds. Any missing child ends binding with a
 * NullPointerException whose message carries that child's resource name.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.ExpandLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAudioCollectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandLayout expandLayout;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final View ivShade;

  @NonNull
  public final View ivShadeBottom;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemAudioCollectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandLayout expandLayout, @NonNull ShapeableImageView ivCover,
      @NonNull View ivShade, @NonNull View ivShadeBottom, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.expandLayout = expandLayout;
    this.ivCover = ivCover;
    this.ivShade = ivShade;
    this.ivShadeBottom = ivShadeBottom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than the parent, and
    // bind casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.V0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioCollectionHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is assigned before each lookup so that, after a break, it holds the failing id. For
    // example, if R.id.R2 is absent, the lookups for R.id.S2 and R.id.Ob never run and the message
    // names R.id.R2.
    missingId: {
      id = R.id.M0;
      ExpandLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.B2;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.R2;
      // Declared as View, so this lookup accepts any view type and fails only when the view is
      // absent, unlike the typed lookups, which throw ClassCastException on a type mismatch.
      View ivShade = ViewBindings.findChildViewById(rootView, id);
      if (ivShade == null) {
        break missingId;
      }

      id = R.id.S2;
      View ivShadeBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivShadeBottom == null) {
        break missingId;
      }

      id = R.id.Ob;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAudioCollectionHeaderBinding((ConstraintLayout) rootView, expandLayout, ivCover,
          ivShade, ivShadeBottom, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
