/*
 * Wraps the dialog_rename_file layout, giving typed access to its cancel and save buttons, edit
 * field, an untyped view_clear view, an error text and a title under a ConstraintLayout root. Both
 * inflate overloads create the tree and pass its root to bind. bind resolves the six ids in a
 * fixed order and either calls the private constructor or throws, naming the first absent id. A
 * returned binding is fully populated and its fields are final.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class DialogRenameFileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and reachable through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogCancel;

  @NonNull
  public final AppCompatButton btnDialogSave;

  @NonNull
  public final EditText edtDialogRename;

  /**
   * Kept as a plain View, so only View methods such as visibility or click listeners are available
   * without a cast.
   */
  @NonNull
  public final View viewClear;

  @NonNull
  public final TextView vlRenameError;

  @NonNull
  public final TextView vlTitleRename;

  /**
   * Only bind calls this, and only after all six children were found.
   */
  private DialogRenameFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDialogCancel, @NonNull AppCompatButton btnDialogSave,
      @NonNull EditText edtDialogRename, @NonNull View viewClear, @NonNull TextView vlRenameError,
      @NonNull TextView vlTitleRename) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSave = btnDialogSave;
    this.edtDialogRename = edtDialogRename;
    this.viewClear = viewClear;
    this.vlRenameError = vlRenameError;
    this.vlTitleRename = vlTitleRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout's own root rather than the parent, which
    // bind must receive.
    View root = inflater.inflate(R.layout.dialog_rename_file, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameFileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The first null ends the search, so later ids go unchecked; with both view_clear and
    // vl_title_rename absent, only view_clear is named.
    missingId: {
      id = R.id.btn_dialog_cancel;
      AppCompatButton btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_save;
      AppCompatButton btnDialogSave = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSave == null) {
        break missingId;
      }

      id = R.id.edt_dialog_rename;
      // The type is inferred from the variable, so a view of another class with this id throws
      // ClassCastException here.
      EditText edtDialogRename = ViewBindings.findChildViewById(rootView, id);
      if (edtDialogRename == null) {
        break missingId;
      }

      id = R.id.view_clear;
      // Any View subclass with this id is accepted, so this lookup can fail only when the id is
      // absent.
      View viewClear = ViewBindings.findChildViewById(rootView, id);
      if (viewClear == null) {
        break missingId;
      }

      id = R.id.vl_rename_error;
      TextView vlRenameError = ViewBindings.findChildViewById(rootView, id);
      if (vlRenameError == null) {
        break missingId;
      }

      id = R.id.vl_title_rename;
      TextView vlTitleRename = ViewBindings.findChildViewById(rootView, id);
      if (vlTitleRename == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new DialogRenameFileBinding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogSave, edtDialogRename, viewClear, vlRenameError, vlTitleRename);
    }
    // Reached only by break; id holds the failed lookup, shown in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
