/*
 * Binds the item_act_detail_cont_list_viewholder layout, a LinearLayout root holding a see-more
 * button, a content list and a title text. Both inflate methods inflate the layout and hand the
 * root to bind, which looks up the three children by id in a fixed order. Only when all are found
 * does it build the binding; the first absent one ends the search with a NullPointerException
 * naming its id. Fields are renamed from the ids: btSeeMore to seeMoreButton, rvContent to
 * contentRecycler, tvTitle to titleText.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemActDetailContListViewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button seeMoreButton;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final AppCompatTextView titleText;

  private ItemActDetailContListViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSeeMore, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.seeMoreButton = btSeeMore;
    this.contentRecycler = rvContent;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActDetailContListViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActDetailContListViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from it; the later add happens
    // only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_act_detail_cont_list_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActDetailContListViewholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run button, list, title; if the button and title are both absent, only the
      // button's id is reported.
      id = R.id.btSeeMore;
      Button btSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btSeeMore == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new ItemActDetailContListViewholderBinding((LinearLayout) rootView, btSeeMore,
          rvContent, tvTitle);
    }
    // getResourceName gives the full name of the failed id, so a missing title yields the prefix
    // followed by a name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
