/*
 * Binds the two buttons and the title TextView of the dialog_discas_file layout to typed fields
 * under a ConstraintLayout root. inflate creates that layout and passes its root to bind, which
 * resolves the three children by id and returns the binding only when each is present, otherwise
 * it throws naming the first missing id.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

/**
 * The private constructor means instances come only from bind, so all three public fields are
 * non-null.
 */
public final class DialogDiscasFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogCancel;

  @NonNull
  public final AppCompatButton btnDialogSave;

  @NonNull
  public final TextView vlTitleRename;

  private DialogDiscasFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDialogCancel, @NonNull AppCompatButton btnDialogSave,
      @NonNull TextView vlTitleRename) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSave = btnDialogSave;
    this.vlTitleRename = vlTitleRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscasFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attach off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscasFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_discas_file, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscasFileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Any failed lookup exits this labeled block to the throw, with id holding the id that was not
    // found.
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

      id = R.id.vl_title_rename;
      TextView vlTitleRename = ViewBindings.findChildViewById(rootView, id);
      if (vlTitleRename == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new DialogDiscasFileBinding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogSave, vlTitleRename);
    }
    // For example, if only btn_dialog_save is missing, id is R.id.btn_dialog_save when the block
    // is left, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
