/*
 * Wraps the dialog_go_to_page_file layout, giving typed access to its cancel and save buttons, an
 * edit field, an error text and a title text under a ConstraintLayout root. Both inflate overloads
 * create the view tree and pass its root to bind. bind resolves the five child ids in a fixed
 * order and either calls the private constructor or throws, naming the first id it could not find.
 * Returned instances are complete, and their fields never change.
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

public final class DialogGoToPageFileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogCancel;

  @NonNull
  public final AppCompatButton btnDialogSave;

  @NonNull
  public final EditText edtDialogRename;

  @NonNull
  public final TextView vlRenameError;

  @NonNull
  public final TextView vlTitleRename;

  /**
   * Only bind calls this, after each of the five lookups returned a view.
   */
  private DialogGoToPageFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDialogCancel, @NonNull AppCompatButton btnDialogSave,
      @NonNull EditText edtDialogRename, @NonNull TextView vlRenameError,
      @NonNull TextView vlTitleRename) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSave = btnDialogSave;
    this.edtDialogRename = edtDialogRename;
    this.vlRenameError = vlRenameError;
    this.vlTitleRename = vlTitleRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoToPageFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoToPageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout's own root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.dialog_go_to_page_file, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoToPageFileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Order matters only for the error: the first absent id in this sequence is the one reported;
    // e.g. with both text views missing, vl_rename_error is named.
    missingId: {
      id = R.id.btn_dialog_cancel;
      // The result type is inferred from the variable, so a view with this id but of another class
      // throws ClassCastException instead of being reported missing.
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
      EditText edtDialogRename = ViewBindings.findChildViewById(rootView, id);
      if (edtDialogRename == null) {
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

      // The cast assumes the layout root is a ConstraintLayout.
      return new DialogGoToPageFileBinding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogSave, edtDialogRename, vlRenameError, vlTitleRename);
    }
    // Reached only by break; id still holds the lookup that returned null, and getResourceName
    // renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
