/*
 * Binds a nickname input layout with a ConstraintLayout root and exposes its button, edit text and
 * header text. Either inflate overload builds the tree and passes it to bind. bind finds the three
 * children in order and throws a NullPointerException naming the first ID it cannot resolve.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutNewNickNameInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button nickNameButton;

  @NonNull
  public final AppCompatEditText nickNameInput;

  @NonNull
  public final AppCompatTextView nickNameHeader;

  /**
   * The parameter names differ from the field names. The argument order, button then edit text
   * then header, matches the lookup order in bind.
   */
  private LayoutNewNickNameInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mBtnNickName, @NonNull AppCompatEditText mNickName,
      @NonNull AppCompatTextView mNickNameInputHeader) {
    this.root = rootView;
    this.nickNameButton = mBtnNickName;
    this.nickNameInput = mNickName;
    this.nickNameHeader = mNickNameInputHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNewNickNameInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewNickNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters and attaching is done by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.R2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewNickNameInputBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id holding the ID just tried, and the error message
    // below resolves that ID to a resource name.
    missingId: {
      id = R.id.W4;
      Button btnNickName = ViewBindings.findChildViewById(rootView, id);
      if (btnNickName == null) {
        break missingId;
      }

      id = R.id.y6;
      AppCompatEditText nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.z6;
      AppCompatTextView nickNameInputHeader = ViewBindings.findChildViewById(rootView, id);
      if (nickNameInputHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutNewNickNameInputBinding((ConstraintLayout) rootView, btnNickName, nickName, nickNameInputHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
