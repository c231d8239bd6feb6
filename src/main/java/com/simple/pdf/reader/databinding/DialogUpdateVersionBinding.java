/*
 * Binds the update-version dialog layout, giving typed access to its cancel and update buttons, a
 * delete icon and two text views. Both inflate overloads end in bind. bind resolves the five
 * children by id in order and fails fast on the first missing one; otherwise it wraps them
 * together with the ConstraintLayout root.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogCancel;

  @NonNull
  public final AppCompatButton btnDialogUpdate;

  @NonNull
  public final ImageView imvDialogDelete;

  @NonNull
  public final TextView ttDialogContent;

  @NonNull
  public final TextView ttDialogDelete;

  private DialogUpdateVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDialogCancel, @NonNull AppCompatButton btnDialogUpdate,
      @NonNull ImageView imvDialogDelete, @NonNull TextView ttDialogContent,
      @NonNull TextView ttDialogDelete) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogUpdate = btnDialogUpdate;
    this.imvDialogDelete = imvDialogDelete;
    this.ttDialogContent = ttDialogContent;
    this.ttDialogDelete = ttDialogDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation, so the value passed to bind is the dialog
    // layout itself. A given parent still shapes the root's layout params, and it must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step sets id before searching, so whichever lookup fails leaves its own id for the
      // error message below.
      id = R.id.btn_dialog_cancel;
      AppCompatButton btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_update;
      AppCompatButton btnDialogUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogUpdate == null) {
        break missingId;
      }

      id = R.id.imv_dialog_delete;
      ImageView imvDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (imvDialogDelete == null) {
        break missingId;
      }

      id = R.id.tt_dialog_content;
      TextView ttDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (ttDialogContent == null) {
        break missingId;
      }

      id = R.id.tt_dialog_delete;
      TextView ttDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (ttDialogDelete == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogUpdateVersionBinding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogUpdate, imvDialogDelete, ttDialogContent, ttDialogDelete);
    }
    // Example: if only tt_dialog_content is absent, the first three lookups succeed and the fourth
    // breaks out, so the message names tt_dialog_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
