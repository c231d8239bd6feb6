/*
 * Binds the views of the dialog_choose_path_save_file layout to typed public fields, so callers
 * reach each child without their own lookups. Callers either use one of the two inflate methods,
 * which inflate the layout and pass its root to bind, or call bind directly on a view already
 * inflated from that layout. bind looks up all ten required children by id and builds the instance
 * only when every one is present; otherwise it throws, naming the first id it could not find.
 * getRoot hands back the top-level LinearLayout for the caller to show in its dialog or parent.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field below
 * is non-null once a caller holds a binding.
 */
public final class DialogChoosePathSaveFileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogFileCancel;

  @NonNull
  public final AppCompatButton btnDialogFileSave;

  @NonNull
  public final AppCompatEditText edtInputFileName;

  @NonNull
  public final ImageView imvDialogSaveClose;

  @NonNull
  public final AppCompatImageView imvFolderBack;

  @NonNull
  public final ConstraintLayout layoutEdtInputFileName;

  @NonNull
  public final LinearLayout llFolderToolbar;

  @NonNull
  public final RecyclerView rcvFolderDialog;

  @NonNull
  public final View viewClear;

  @NonNull
  public final AppCompatTextView vlFileNameError;

  /**
   * Receives views that bind has already checked for null; it only stores them.
   */
  private DialogChoosePathSaveFileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDialogFileCancel, @NonNull AppCompatButton btnDialogFileSave,
      @NonNull AppCompatEditText edtInputFileName, @NonNull ImageView imvDialogSaveClose,
      @NonNull AppCompatImageView imvFolderBack, @NonNull ConstraintLayout layoutEdtInputFileName,
      @NonNull LinearLayout llFolderToolbar, @NonNull RecyclerView rcvFolderDialog,
      @NonNull View viewClear, @NonNull AppCompatTextView vlFileNameError) {
    this.rootView = rootView;
    this.btnDialogFileCancel = btnDialogFileCancel;
    this.btnDialogFileSave = btnDialogFileSave;
    this.edtInputFileName = edtInputFileName;
    this.imvDialogSaveClose = imvDialogSaveClose;
    this.imvFolderBack = imvFolderBack;
    this.layoutEdtInputFileName = layoutEdtInputFileName;
    this.llFolderToolbar = llFolderToolbar;
    this.rcvFolderDialog = rcvFolderDialog;
    this.viewClear = viewClear;
    this.vlFileNameError = vlFileNameError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePathSaveFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the inflated root gets no layout params from a parent;
    // callers that need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePathSaveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params; with attach
    // on, inflate would return the parent instead of the layout root, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.dialog_choose_path_save_file, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePathSaveFileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, skipping the return; id
    // still holds the id just tried.
    missingId: {
      id = R.id.btn_dialog_file_cancel;
      AppCompatButton btnDialogFileCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogFileCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_file_save;
      AppCompatButton btnDialogFileSave = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogFileSave == null) {
        break missingId;
      }

      id = R.id.edt_input_file_name;
      AppCompatEditText edtInputFileName = ViewBindings.findChildViewById(rootView, id);
      if (edtInputFileName == null) {
        break missingId;
      }

      id = R.id.imv_dialog_save_close;
      ImageView imvDialogSaveClose = ViewBindings.findChildViewById(rootView, id);
      if (imvDialogSaveClose == null) {
        break missingId;
      }

      id = R.id.imv_folder_back;
      AppCompatImageView imvFolderBack = ViewBindings.findChildViewById(rootView, id);
      if (imvFolderBack == null) {
        break missingId;
      }

      id = R.id.layout_edt_input_file_name;
      ConstraintLayout layoutEdtInputFileName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtInputFileName == null) {
        break missingId;
      }

      id = R.id.ll_folder_toolbar;
      LinearLayout llFolderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llFolderToolbar == null) {
        break missingId;
      }

      id = R.id.rcv_folder_dialog;
      RecyclerView rcvFolderDialog = ViewBindings.findChildViewById(rootView, id);
      if (rcvFolderDialog == null) {
        break missingId;
      }

      id = R.id.view_clear;
      View viewClear = ViewBindings.findChildViewById(rootView, id);
      if (viewClear == null) {
        break missingId;
      }

      id = R.id.vl_file_name_error;
      AppCompatTextView vlFileNameError = ViewBindings.findChildViewById(rootView, id);
      if (vlFileNameError == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; a root of any other type fails here
      // with a ClassCastException.
      return new DialogChoosePathSaveFileBinding((LinearLayout) rootView, btnDialogFileCancel,
          btnDialogFileSave, edtInputFileName, imvDialogSaveClose, imvFolderBack,
          layoutEdtInputFileName, llFolderToolbar, rcvFolderDialog, viewClear, vlFileNameError);
    }
    // Reached only after a break. For example, if btn_dialog_file_save is absent, the cancel
    // button is found, id becomes R.id.btn_dialog_file_save, that lookup returns null, and its
    // resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
