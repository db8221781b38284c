/*
 * Binds the views of layout R.layout.b3 into one object with a typed field per view. The layout
 * has a LinearLayout root that holds a RecyclerView and a TextView. inflate builds the view tree
 * and passes it to bind, and bind can also take a tree built elsewhere. bind looks up each
 * required child by ID and throws if one is absent, so every field of a returned binding is set.
 * The root LinearLayout is exposed twice, through getRoot and through relatedContainer.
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

public final class LayoutRelatedSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relatedContainer;

  @NonNull
  public final RecyclerView relatedSuggestionList;

  @NonNull
  public final TextView relatedSuggestionText;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private LayoutRelatedSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRelatedContainer, @NonNull RecyclerView rvRelatedSuggestion,
      @NonNull TextView tvRelatedSuggestion) {
    this.rootView = rootView;
    this.relatedContainer = llRelatedContainer;
    this.relatedSuggestionList = rvRelatedSuggestion;
    this.relatedSuggestionText = tvRelatedSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRelatedSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand in the next step, so one path serves both values of attachToParent.
    View root = inflater.inflate(R.layout.b3, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRelatedSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container. This cast throws ClassCastException before any child
      // lookup if the root is not a LinearLayout.
      LinearLayout llRelatedContainer = (LinearLayout) rootView;
      id = R.id.q9;
      RecyclerView rvRelatedSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedSuggestion == null) {
        break missingId;
      }

      id = R.id.wb;
      TextView tvRelatedSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedSuggestion == null) {
        break missingId;
      }

      return new LayoutRelatedSuggestionBinding((LinearLayout) rootView, llRelatedContainer,
          rvRelatedSuggestion, tvRelatedSuggestion);
    }
    // id still holds the ID whose lookup came back null, so the message names the first missing
    // view. For example, if q9 is found and wb is not, the resource name for wb is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutRelatedSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
