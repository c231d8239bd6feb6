/*
 * Wraps the dialog_request_permission_2 layout, giving typed access to its confirm and deny
 * buttons under a ConstraintLayout root. inflate builds the tree and passes its root to bind. bind
 * finds both buttons and builds the binding, or throws naming whichever id is missing first.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class DialogRequestPermission2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogConfirm;

  @NonNull
  public final AppCompatButton btnDialogDeny;

  /**
   * Only bind calls this, once both buttons are found.
   */
  private DialogRequestPermission2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDialogConfirm, @NonNull AppCompatButton btnDialogDeny) {
    this.rootView = rootView;
    this.btnDialogConfirm = btnDialogConfirm;
    this.btnDialogDeny = btnDialogDeny;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermission2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPermission2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root rather than the parent. Any
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_request_permission_2, parent, false);
    // True requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermission2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Confirm is checked before deny, so if both are missing, btn_dialog_confirm is the one
    // reported.
    missingId: {
      id = R.id.btn_dialog_confirm;
      AppCompatButton btnDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      id = R.id.btn_dialog_deny;
      AppCompatButton btnDialogDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDeny == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new DialogRequestPermission2Binding((ConstraintLayout) rootView, btnDialogConfirm,
          btnDialogDeny);
    }
    // id still holds the failed lookup here, and getResourceName renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
