/*
 * Wraps the search layout, whose root is a ConstraintLayout, and keeps typed references to its
 * search field, flexbox area, clear and delete images, result container, tab strip, pager and two
 * text actions. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up all eleven views in a fixed order and builds the object only when every one is present;
 * otherwise it throws and no binding is produced. The fields are final, so a binding always points
 * at the views of the root it was built from.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.daltefen.ipshanghai.R;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editSearchWord;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final ConstraintLayout flexBoxContainer;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final AppCompatImageView inputCleanImage;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final ConstraintLayout searchResultContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView searchText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and only stores what bind found, so callers get instances through bind or inflate,
   * never with partial views.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editSearchWord, @NonNull FlexboxLayout flexBox,
      @NonNull ConstraintLayout flexBoxContainer, @NonNull AppCompatImageView deleteImage,
      @NonNull AppCompatImageView inputCleanImage, @NonNull LinearLayout searchContainer,
      @NonNull ConstraintLayout searchResultContainer, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView searchText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.editSearchWord = editSearchWord;
    this.flexBox = flexBox;
    this.flexBoxContainer = flexBoxContainer;
    this.deleteImage = deleteImage;
    this.inputCleanImage = inputCleanImage;
    this.searchContainer = searchContainer;
    this.searchResultContainer = searchResultContainer;
    this.tabLayout = tabLayout;
    this.cancelText = cancelText;
    this.searchText = searchText;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same ConstraintLayout that bind received as rootView and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent: the root gets no layout parameters from a parent
   * and is left detached.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so parent only provides layout parameters, then adds the
   * root to parent itself when asked. A true flag therefore needs a non-null parent.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activitySearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order, and id is reassigned before each one. For example, if
    // editSearchWord exists but flexBox does not, the break leaves id equal to R.id.flexBox, and
    // the exception names flexBox even when viewPager is missing too.
    missingId: {
      id = R.id.editSearchWord;
      AppCompatEditText editSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (editSearchWord == null) {
        break missingId;
      }

      id = R.id.flexBox;
      FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.flexBoxContainer;
      ConstraintLayout flexBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxContainer == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      AppCompatImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.inputCleanImage;
      AppCompatImageView inputCleanImage = ViewBindings.findChildViewById(rootView, id);
      if (inputCleanImage == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      // searchContainer is a LinearLayout inside a ConstraintLayout root, so each lookup's type
      // must match the view declared in the layout for that id.
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchResultContainer;
      ConstraintLayout searchResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.cancelText;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.searchText;
      AppCompatTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the root to be a
      // ConstraintLayout; any other root throws ClassCastException here.
      return new ActivitySearchBinding((ConstraintLayout) rootView, editSearchWord, flexBox,
          flexBoxContainer, deleteImage, inputCleanImage, searchContainer, searchResultContainer,
          tabLayout, cancelText, searchText, viewPager);
    }
    // Converts the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching that type also catch
    // layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
