/*
 * Binds the cancel and delete buttons, an icon and two TextViews of the dialog_delete_file layout
 * to typed fields under a ConstraintLayout root. The inflate overloads inflate that layout and
 * pass its root to bind. bind resolves the five children in a fixed order and either returns a
 * complete binding or throws a NullPointerException naming the first missing id.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class DialogDeleteFileBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogCancel;

  @NonNull
  public final AppCompatButton btnDialogDelete;

  /**
   * Typed as AppCompatImageView; the lookup result is cast to this type on assignment in bind, so
   * the layout must provide a view of this class for this id.
   */
  @NonNull
  public final AppCompatImageView imvDialogDelete;

  @NonNull
  public final TextView ttDialogContent;

  @NonNull
  public final TextView ttDialogDelete;

  private DialogDeleteFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDialogCancel, @NonNull AppCompatButton btnDialogDelete,
      @NonNull AppCompatImageView imvDialogDelete, @NonNull TextView ttDialogContent,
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
  public static DialogDeleteFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root that bind expects; adding it to
    // a parent happens by hand below.
    View root = inflater.inflate(R.layout.dialog_delete_file, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteFileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Each lookup that returns null leaves this labeled block early, skipping construction; id
    // records which lookup failed.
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
      AppCompatImageView imvDialogDelete = ViewBindings.findChildViewById(rootView, id);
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

      // Requires the inflated root to be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      return new DialogDeleteFileBinding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogDelete, imvDialogDelete, ttDialogContent, ttDialogDelete);
    }
    // For example, with tt_dialog_content absent, the buttons and icon are found, id is
    // R.id.tt_dialog_content when the break happens, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
