/*
 * Binds the views of the dialog_delete_note layout, two buttons, an icon and two TextViews, to
 * typed fields under a ConstraintLayout root. inflate creates the layout's root and passes it to
 * bind, which looks up each child by id in a fixed order. Only when all five are present does it
 * build the binding; the first missing id is otherwise reported in a thrown NullPointerException.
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

/**
 * Callers get instances only from bind or inflate, since the constructor is private, so no public
 * field is ever null on them.
 */
public final class DialogDeleteNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogCancel;

  @NonNull
  public final AppCompatButton btnDialogDelete;

  /**
   * Declared as a plain ImageView, so any ImageView subclass in the layout for this id is accepted
   * by the assignment in bind.
   */
  @NonNull
  public final ImageView imvDialogDelete;

  @NonNull
  public final TextView ttDialogContent;

  @NonNull
  public final TextView ttDialogDelete;

  private DialogDeleteNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDialogCancel, @NonNull AppCompatButton btnDialogDelete,
      @NonNull ImageView imvDialogDelete, @NonNull TextView ttDialogContent,
      @NonNull TextView ttDialogDelete) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogDelete = btnDialogDelete;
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
  public static DialogDeleteNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, which would return the parent; the root is added
    // manually below when asked.
    View root = inflater.inflate(R.layout.dialog_delete_note, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteNoteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // A break from any check below jumps to the throw after this block, leaving id set to the
    // lookup that failed.
    missingId: {
      id = R.id.btn_dialog_cancel;
      AppCompatButton btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_delete;
      AppCompatButton btnDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDelete == null) {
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

      // Checked last, so it is reported only if every earlier lookup succeeded.
      id = R.id.tt_dialog_delete;
      TextView ttDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (ttDialogDelete == null) {
        break missingId;
      }

      // The layout root has to be a ConstraintLayout for this cast.
      return new DialogDeleteNoteBinding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogDelete, imvDialogDelete, ttDialogContent, ttDialogDelete);
    }
    // For instance, if btn_dialog_delete is missing, the cancel button is found first, id then
    // holds R.id.btn_dialog_delete, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
