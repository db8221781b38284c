/*
 * Binds the imgtxt_norm_item_content_video_view layout, a LinearLayout root containing a video
 * view of type PaperVideoViewCardNews, a data-flow container with its text, and a ConstraintLayout
 * for the video. The inflate methods inflate the layout and pass the root to bind, which finds all
 * four children by id before creating the instance. The first child that cannot be found stops
 * bind with a NullPointerException carrying that id's resource name. Public field names differ
 * from the layout ids, which only the constructor and bind connect.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.ui.work.media.PaperVideoViewCardNews;

public final class ImgtxtNormItemContentVideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id imgtxtVideo and must be a PaperVideoViewCardNews, because the lookup result
   * is assigned to that type.
   */
  @NonNull
  public final PaperVideoViewCardNews videoView;

  @NonNull
  public final LinearLayout dataFlowLayout;

  @NonNull
  public final TextView dataFlowText;

  @NonNull
  public final ConstraintLayout videoLayout;

  /**
   * Parameters keep the ids' names and map to fields as imgtxtVideo to videoView, layoutDataFlow
   * to dataFlowLayout and textDataFlow to dataFlowText.
   */
  private ImgtxtNormItemContentVideoViewBinding(@NonNull LinearLayout rootView,
      @NonNull PaperVideoViewCardNews imgtxtVideo, @NonNull LinearLayout layoutDataFlow,
      @NonNull TextView textDataFlow, @NonNull ConstraintLayout videoLayout) {
    this.rootView = rootView;
    this.videoView = imgtxtVideo;
    this.dataFlowLayout = layoutDataFlow;
    this.dataFlowText = textDataFlow;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgtxtNormItemContentVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgtxtNormItemContentVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.imgtxt_norm_item_content_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgtxtNormItemContentVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the id just tried, so the error reports the
    // first missing view in this order.
    missingId: {
      id = R.id.imgtxtVideo;
      PaperVideoViewCardNews imgtxtVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgtxtVideo == null) {
        break missingId;
      }

      id = R.id.layoutDataFlow;
      LinearLayout layoutDataFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataFlow == null) {
        break missingId;
      }

      id = R.id.textDataFlow;
      TextView textDataFlow = ViewBindings.findChildViewById(rootView, id);
      if (textDataFlow == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for the cast to succeed.
      return new ImgtxtNormItemContentVideoViewBinding((LinearLayout) rootView, imgtxtVideo,
          layoutDataFlow, textDataFlow, videoLayout);
    }
    // Turns the numeric id into its full name, for example one ending in id/videoLayout when that
    // container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
