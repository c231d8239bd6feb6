/*
 * Wraps the dialog_enter_pass layout so callers reach its two buttons, checkbox, text field and
 * title view through typed final fields instead of repeated id lookups. Both inflate overloads end
 * in bind, which resolves each child id in a fixed order. It then either builds the binding
 * through the private constructor or throws, naming the first id it could not find. A returned
 * instance is fully populated, with no later setup step.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class DialogEnterPassBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogCancel;

  @NonNull
  public final AppCompatButton btnDialogSave;

  @NonNull
  public final CheckBox cbRemember;

  @NonNull
  public final EditText edtPassWord;

  @NonNull
  public final TextView vlTitleRename;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the public fields is ever
   * null.
   */
  private DialogEnterPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDialogCancel, @NonNull AppCompatButton btnDialogSave,
      @NonNull CheckBox cbRemember, @NonNull EditText edtPassWord,
      @NonNull TextView vlTitleRename) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSave = btnDialogSave;
    this.cbRemember = cbRemember;
    this.edtPassWord = edtPassWord;
    this.vlTitleRename = vlTitleRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent still supplies layout
    // params, but the call then returns the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.dialog_enter_pass, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterPassBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in this fixed order, so when several views are absent only the first is
    // reported; with both buttons missing, the message names btn_dialog_cancel.
    missingId: {
      id = R.id.btn_dialog_cancel;
      // The target type is inferred from the variable, so a view with this id but of another class
      // throws ClassCastException here instead of counting as missing.
      AppCompatButton btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_save;
      AppCompatButton btnDialogSave = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSave == null) {
        break missingId;
      }

      id = R.id.cbRemember;
      CheckBox cbRemember = ViewBindings.findChildViewById(rootView, id);
      if (cbRemember == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogEnterPassBinding((ConstraintLayout) rootView, btnDialogCancel,
          btnDialogSave, cbRemember, edtPassWord, vlTitleRename);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName turns it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
