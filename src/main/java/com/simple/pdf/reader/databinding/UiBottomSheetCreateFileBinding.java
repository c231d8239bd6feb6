/*
 * Binds the ui_bottom_sheet_create_file layout and exposes nine of its views as typed final
 * fields. Callers either inflate the layout or bind an existing view; both paths end in bind. bind
 * checks each id in the order the fields are declared and builds the binding only when all nine
 * are present. Otherwise it throws a NullPointerException naming the first absent id, so a layout
 * edit that removes or renames one of these ids fails at bind time rather than later.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class UiBottomSheetCreateFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCreateDoc;

  @NonNull
  public final LinearLayout btnCreateExcel;

  /**
   * Unlike the four create entries typed as LinearLayout, this one is an AppCompatTextView, so a
   * layout change to either side must keep the two types in step.
   */
  @NonNull
  public final AppCompatTextView btnCreateImageToPdf;

  @NonNull
  public final LinearLayout btnCreateNote;

  @NonNull
  public final LinearLayout btnCreatePpt;

  @NonNull
  public final AppCompatImageView imvCloseCreate;

  /**
   * Flow is a ConstraintLayout virtual layout helper: it positions the views it references and
   * draws nothing of its own.
   */
  @NonNull
  public final Flow layoutLeft;

  @NonNull
  public final Flow layoutRight;

  /**
   * Typed only as View, so any widget kind placed under line_title binds without a cast failure.
   */
  @NonNull
  public final View lineTitle;

  /**
   * Called only from bind, after all nine lookups returned non-null views.
   */
  private UiBottomSheetCreateFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCreateDoc, @NonNull LinearLayout btnCreateExcel,
      @NonNull AppCompatTextView btnCreateImageToPdf, @NonNull LinearLayout btnCreateNote,
      @NonNull LinearLayout btnCreatePpt, @NonNull AppCompatImageView imvCloseCreate,
      @NonNull Flow layoutLeft, @NonNull Flow layoutRight, @NonNull View lineTitle) {
    this.rootView = rootView;
    this.btnCreateDoc = btnCreateDoc;
    this.btnCreateExcel = btnCreateExcel;
    this.btnCreateImageToPdf = btnCreateImageToPdf;
    this.btnCreateNote = btnCreateNote;
    this.btnCreatePpt = btnCreatePpt;
    this.imvCloseCreate = imvCloseCreate;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.lineTitle = lineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBottomSheetCreateFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBottomSheetCreateFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent; attaching
    // is done separately, and with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.ui_bottom_sheet_create_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBottomSheetCreateFileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_create_doc;
      LinearLayout btnCreateDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateDoc == null) {
        break missingId;
      }

      id = R.id.btn_create_excel;
      LinearLayout btnCreateExcel = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateExcel == null) {
        break missingId;
      }

      id = R.id.btn_create_image_to_pdf;
      // The generic lookup is cast on assignment, so a widget here that is not an
      // AppCompatTextView throws ClassCastException before the null check.
      AppCompatTextView btnCreateImageToPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateImageToPdf == null) {
        break missingId;
      }

      id = R.id.btn_create_note;
      LinearLayout btnCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNote == null) {
        break missingId;
      }

      id = R.id.btn_create_ppt;
      LinearLayout btnCreatePpt = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePpt == null) {
        break missingId;
      }

      id = R.id.imv_close_create;
      AppCompatImageView imvCloseCreate = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseCreate == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      Flow layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      Flow layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.line_title;
      View lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; any break skips this return.
      return new UiBottomSheetCreateFileBinding((ConstraintLayout) rootView, btnCreateDoc,
          btnCreateExcel, btnCreateImageToPdf, btnCreateNote, btnCreatePpt, imvCloseCreate,
          layoutLeft, layoutRight, lineTitle);
    }
    // Converts the id left by the break into its full resource name, for example one of the form
    // package:id/layoutRight if that Flow is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
