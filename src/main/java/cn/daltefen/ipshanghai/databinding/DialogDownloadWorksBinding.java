/*
 * Gives typed access to two parallel groups of views in a LinearLayout-rooted layout. Each group
 * is made of an icon ImageView, a LinearLayout and a TextView; one group is named for the original
 * and one for the sample. bind finds the six children in order and builds the binding, and the
 * constructor keeps them in final fields so they stay fixed for the binding's lifetime. A caller
 * either inflates a fresh tree through inflate, which then calls bind, or calls bind directly on a
 * tree inflated elsewhere.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class DialogDownloadWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadOriginalIcon;

  @NonNull
  public final ImageView downloadSampleIcon;

  @NonNull
  public final LinearLayout downloadOriginalLayout;

  @NonNull
  public final LinearLayout downloadSampleLayout;

  @NonNull
  public final TextView downloadOriginalText;

  @NonNull
  public final TextView downloadSampleText;

  /**
   * Three pairs share a type, so argument order alone keeps original and sample apart. Swapping
   * ivDownloadOriginal and ivDownloadSample here or in bind would still compile.
   */
  private DialogDownloadWorksBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDownloadOriginal, @NonNull ImageView ivDownloadSample,
      @NonNull LinearLayout llDownloadOriginal, @NonNull LinearLayout llDownloadSample,
      @NonNull TextView tvDownloadOriginal, @NonNull TextView tvDownloadSample) {
    this.rootView = rootView;
    this.downloadOriginalIcon = ivDownloadOriginal;
    this.downloadSampleIcon = ivDownloadSample;
    this.downloadOriginalLayout = llDownloadOriginal;
    this.downloadSampleLayout = llDownloadSample;
    this.downloadOriginalText = tvDownloadOriginal;
    this.downloadSampleText = tvDownloadSample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.b0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadWorksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run icons first, then layouts, then texts. Only the first missing id is reported,
      // even if several are absent, because the break fires at once.
      id = R.id.D2;
      ImageView downloadOriginalIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadOriginalIcon == null) {
        break missingId;
      }

      id = R.id.E2;
      ImageView downloadSampleIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadSampleIcon == null) {
        break missingId;
      }

      id = R.id.J3;
      LinearLayout downloadOriginalLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadOriginalLayout == null) {
        break missingId;
      }

      id = R.id.K3;
      LinearLayout downloadSampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadSampleLayout == null) {
        break missingId;
      }

      id = R.id.Ma;
      TextView downloadOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (downloadOriginalText == null) {
        break missingId;
      }

      id = R.id.Na;
      TextView downloadSampleText = ViewBindings.findChildViewById(rootView, id);
      if (downloadSampleText == null) {
        break missingId;
      }

      return new DialogDownloadWorksBinding((LinearLayout) rootView, downloadOriginalIcon,
          downloadSampleIcon, downloadOriginalLayout, downloadSampleLayout, downloadOriginalText,
          downloadSampleText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
