/*
 * Binds the bottom declaration bar. inflate creates the layout and optionally adds it to a parent,
 * then bind finds the inner container and the three TextViews by id and wraps them together with
 * the root. Callers reach the bar's views through the public fields. A missing id ends bind with a
 * NullPointerException that names it.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

/**
 * Binds layout_act_detail_bottom_declaration, the bottom bar of a declaration activity. Its root is
 * exposed twice, through getRoot() and as llBottomDeclarationContainer.
 */
public final class LayoutActDetailBottomDeclarationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not looked up by id: the constructor assigns the same root object, so any change made through
   * this field also changes rootView.
   */
  @NonNull
  public final LinearLayoutCompat llBottomDeclarationContainer;

  @NonNull
  public final LinearLayoutCompat llDeclaration;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDeclaration;

  @NonNull
  public final TextView tvDeclarationDeadline;

  private LayoutActDetailBottomDeclarationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llDeclaration, @NonNull TextView tvCollect,
      @NonNull TextView tvDeclaration, @NonNull TextView tvDeclarationDeadline) {
    this.rootView = rootView;
    this.llBottomDeclarationContainer = rootView;
    this.llDeclaration = llDeclaration;
    this.tvCollect = tvCollect;
    this.tvDeclaration = tvDeclaration;
    this.tvDeclarationDeadline = tvDeclarationDeadline;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActDetailBottomDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActDetailBottomDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent's layout params are used. Attaching happens only on
    // request, and then it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_act_detail_bottom_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActDetailBottomDeclarationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the first null breaks out with id naming the absent
    // view.
    missingId: {
      id = R.id.llDeclaration;
      LinearLayoutCompat llDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (llDeclaration == null) {
        break missingId;
      }
      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }
      id = R.id.tvDeclaration;
      TextView tvDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclaration == null) {
        break missingId;
      }
      id = R.id.tvDeclarationDeadline;
      TextView tvDeclarationDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclarationDeadline == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayoutCompat; otherwise a
      // ClassCastException is thrown here.
      return new LayoutActDetailBottomDeclarationBinding((LinearLayoutCompat) rootView, llDeclaration,
          tvCollect, tvDeclaration, tvDeclarationDeadline);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
