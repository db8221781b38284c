/*
 * Binds the collection layout, a LinearLayout root holding a more-container, a RecyclerView and a
 * text view, into a holder with typed fields. inflate creates the view tree and passes it to bind;
 * bind finds the three children by id, throws naming the first missing one, and otherwise builds
 * the holder.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectionContainer;

  @NonNull
  public final LinearLayout moreContainer;

  @NonNull
  public final RecyclerView collectionList;

  @NonNull
  public final TextView collectionText;

  private LayoutCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionContainer, @NonNull LinearLayout moreContainer,
      @NonNull RecyclerView collectionList, @NonNull TextView collectionText) {
    this.rootView = rootView;
    this.collectionContainer = collectionContainer;
    this.moreContainer = moreContainer;
    this.collectionList = collectionList;
    this.collectionText = collectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root itself serves as the collection container, so that field and rootView hold the
      // same object; it needs no lookup, and a root that is not a LinearLayout fails on this cast
      // before any child is checked.
      LinearLayout llCollectionContainer = (LinearLayout) rootView;

      id = R.id.llMore;
      LinearLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.rvCollection;
      RecyclerView collectionList = ViewBindings.findChildViewById(rootView, id);
      if (collectionList == null) {
        break missingId;
      }

      id = R.id.tvCollection;
      TextView collectionText = ViewBindings.findChildViewById(rootView, id);
      if (collectionText == null) {
        break missingId;
      }

      return new LayoutCollectionBinding(llCollectionContainer, llCollectionContainer,
          moreContainer, collectionList, collectionText);
    }
    // Reached only through a break, when id still holds the lookup that failed, e.g.
    // R.id.rvCollection if the list is absent while llMore exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
