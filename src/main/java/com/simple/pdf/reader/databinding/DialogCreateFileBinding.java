/*
 * Binds the four required children of the dialog_create_file layout, among them a Material
 * LinearProgressIndicator, to typed fields under a ConstraintLayout root. The inflate overloads
 * inflate the layout and pass the result to bind. bind checks the children one at a time and
 * either returns a fully filled binding or throws naming the first missing id.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.simple.pdf.reader.R;

public final class DialogCreateFileBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvCreateFileClose;

  /**
   * Typed as the Material LinearProgressIndicator, so the layout must use that class for this id
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator prbLoadingCreateFile;

  @NonNull
  public final TextView ttDialogDelete;

  @NonNull
  public final TextView txtProgress;

  private DialogCreateFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvCreateFileClose,
      @NonNull LinearProgressIndicator prbLoadingCreateFile, @NonNull TextView ttDialogDelete,
      @NonNull TextView txtProgress) {
    this.rootView = rootView;
    this.imvCreateFileClose = imvCreateFileClose;
    this.prbLoadingCreateFile = prbLoadingCreateFile;
    this.ttDialogDelete = ttDialogDelete;
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned view is the layout root itself; attaching, when
    // asked, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_create_file, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateFileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Lookups run in a fixed order, close icon, progress bar, tt_dialog_delete, then txtProgress;
    // if both the close icon and txtProgress are missing, the close icon's id is the one reported,
    // because its check comes first.
    missingId: {
      id = R.id.imv_create_file_close;
      AppCompatImageView imvCreateFileClose = ViewBindings.findChildViewById(rootView, id);
      if (imvCreateFileClose == null) {
        break missingId;
      }

      id = R.id.prb_loading_create_file;
      LinearProgressIndicator prbLoadingCreateFile = ViewBindings.findChildViewById(rootView, id);
      if (prbLoadingCreateFile == null) {
        break missingId;
      }

      id = R.id.tt_dialog_delete;
      TextView ttDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (ttDialogDelete == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails on this cast.
      return new DialogCreateFileBinding((ConstraintLayout) rootView, imvCreateFileClose,
          prbLoadingCreateFile, ttDialogDelete, txtProgress);
    }
    // getResourceName gives the full resource name for the last id tried, so the message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
