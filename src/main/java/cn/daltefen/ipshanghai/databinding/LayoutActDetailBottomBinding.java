/*
 * Binds a layout whose root is a LinearLayoutCompat with a button, a nested deadline layout and
 * two text views. inflate delegates to bind, which looks up four children by ID and uses the root
 * itself as the container field. It returns a holder, or throws naming the first child it could
 * not find.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutActDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btUpload;

  /**
   * Refers to the same object as rootView, so this field and getRoot return the same view.
   */
  @NonNull
  public final LinearLayoutCompat llBottomContainer;

  @NonNull
  public final LinearLayoutCompat llDeadline;

  @NonNull
  public final TextView tvDeadlineText;

  @NonNull
  public final TextView tvDeadlineTime;

  private LayoutActDetailBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btUpload, @NonNull LinearLayoutCompat llBottomContainer,
      @NonNull LinearLayoutCompat llDeadline, @NonNull TextView tvDeadlineText,
      @NonNull TextView tvDeadlineTime) {
    this.rootView = rootView;
    this.btUpload = btUpload;
    this.llBottomContainer = llBottomContainer;
    this.llDeadline = llDeadline;
    this.tvDeadlineText = tvDeadlineText;
    this.tvDeadlineTime = tvDeadlineTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.g2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActDetailBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first, so if it is missing, it is reported before any deadline view.
      id = R.id.M;
      Button btUpload = ViewBindings.findChildViewById(rootView, id);
      if (btUpload == null) {
        break missingId;
      }

      // The root layout itself is the bottom container.
      LinearLayoutCompat llBottomContainer = (LinearLayoutCompat) rootView;

      // The container needs no search and cannot be missing, so the remaining checks cover only
      // the deadline layout and its two texts, in this order.
      id = R.id.I3;
      LinearLayoutCompat llDeadline = ViewBindings.findChildViewById(rootView, id);
      if (llDeadline == null) {
        break missingId;
      }

      id = R.id.Ga;
      TextView tvDeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineText == null) {
        break missingId;
      }

      id = R.id.Ha;
      TextView tvDeadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTime == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llBottomContainer, so both must be a
      // LinearLayoutCompat.
      return new LayoutActDetailBottomBinding((LinearLayoutCompat) rootView, btUpload,
          llBottomContainer, llDeadline, tvDeadlineText, tvDeadlineTime);
    }
    // Only a failed lookup reaches this point; id names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
