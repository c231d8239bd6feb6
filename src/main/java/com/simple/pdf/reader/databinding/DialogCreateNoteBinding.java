/*
 * Binds the two buttons, the EditText and the title TextView of the dialog_create_note layout to
 * typed fields under a ConstraintLayout root. inflate produces the layout's root and hands it to
 * bind. bind looks up each child by id in turn and returns the binding only when all four exist,
 * otherwise it throws naming the missing one.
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

/**
 * Built only by bind through the private constructor, so the public fields are never null on a
 * binding a caller holds.
 */
public final class DialogCreateNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogCancel;

  @NonNull
  public final AppCompatButton btnDialogSave;

  /**
   * Field names follow the layout ids as they stand; this one maps to R.id.edtPassWord.
   */
  @NonNull
  public final EditText edtPassWord;

  @NonNull
  public final TextView vlTitleRename;

  private DialogCreateNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDialogCancel, @NonNull AppCompatButton btnDialogSave,
      @NonNull EditText edtPassWord, @NonNull TextView vlTitleRename) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSave = btnDialogSave;
    this.edtPassWord = edtPassWord;
    this.vlTitleRename = vlTitleRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind always gets the layout root; a requested attach is
    // done just below.
    View root = inflater.inflate(R.layout.dialog_create_note, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateNoteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // The button ids used here are resolved only among this root's own children, so layouts
    // elsewhere that share them do not affect the lookup.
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

      id = R.id.edtPassWord;
      EditText edtPassWord = ViewBindings.findChildViewById(rootView, id);
      if (edtPassWord == null) {
        break missingId;
      }

      id = R.id.vl_title_rename;
      TextView vlTitleRename = ViewBindings.findChildViewById(rootView, id);
      if (vlTitleRename == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogCreateNoteBinding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogSave, edtPassWord, vlTitleRename);
    }
    // For example, if only vl_title_rename is missing, the first three lookups succeed, id is
    // R.id.vl_title_rename when the block is left, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
