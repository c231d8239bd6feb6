/*
 * Gives typed access to the ten views of the file toolbar layout. Unlike the other bindings here,
 * its inflate adds the layout's views straight into a required parent and then binds that parent,
 * so the parent itself becomes the root. bind checks the IDs in a fixed order and throws a
 * NullPointerException naming the first one that is absent, so an instance exists only when all
 * ten were found.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.artifex.sonui.editor.ToolbarButton;
import com.simple.pdf.reader.R;

public final class SodkEditorFileToolbarBinding implements ViewBinding {
  /**
   * Declared as plain View because bind accepts whatever view it is given as the root and never
   * casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View fileDivider;

  @NonNull
  public final LinearLayout fileToolbar;

  @NonNull
  public final ToolbarButton openInButton;

  @NonNull
  public final ToolbarButton openPdfInButton;

  /**
   * printButton and the three save entries are looked up as LinearLayout, not ToolbarButton; a
   * view of another class under one of these IDs fails with ClassCastException at the assignment
   * in bind.
   */
  @NonNull
  public final LinearLayout printButton;

  @NonNull
  public final ToolbarButton protectButton;

  @NonNull
  public final LinearLayout saveAsButton;

  @NonNull
  public final LinearLayout saveButton;

  @NonNull
  public final LinearLayout savePdfButton;

  @NonNull
  public final ToolbarButton shareButton;

  private SodkEditorFileToolbarBinding(@NonNull View rootView, @NonNull View fileDivider,
      @NonNull LinearLayout fileToolbar, @NonNull ToolbarButton openInButton,
      @NonNull ToolbarButton openPdfInButton, @NonNull LinearLayout printButton,
      @NonNull ToolbarButton protectButton, @NonNull LinearLayout saveAsButton,
      @NonNull LinearLayout saveButton, @NonNull LinearLayout savePdfButton,
      @NonNull ToolbarButton shareButton) {
    this.rootView = rootView;
    this.fileDivider = fileDivider;
    this.fileToolbar = fileToolbar;
    this.openInButton = openInButton;
    this.openPdfInButton = openPdfInButton;
    this.printButton = printButton;
    this.protectButton = protectButton;
    this.saveAsButton = saveAsButton;
    this.saveButton = saveButton;
    this.savePdfButton = savePdfButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, because the layout's views are always added into an
   * existing ViewGroup.
   */
  @NonNull
  public static SodkEditorFileToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this explicit check fails fast with
    // the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is not
    // needed because binding starts from parent.
    inflater.inflate(R.layout.sodk_editor_file_toolbar, parent);
    // bind searches below parent, so parent may also hold unrelated children, and getRoot later
    // returns this same parent.
    return bind(parent);
  }

  @NonNull
  public static SodkEditorFileToolbarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID left in id for the error message.
    int id;
    // The order of the lookups decides which ID is reported when several views are missing at
    // once.
    missingId: {
      id = R.id.file_divider;
      View fileDivider = ViewBindings.findChildViewById(rootView, id);
      if (fileDivider == null) {
        break missingId;
      }

      id = R.id.file_toolbar;
      LinearLayout fileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fileToolbar == null) {
        break missingId;
      }

      id = R.id.open_in_button;
      ToolbarButton openInButton = ViewBindings.findChildViewById(rootView, id);
      if (openInButton == null) {
        break missingId;
      }

      id = R.id.open_pdf_in_button;
      ToolbarButton openPdfInButton = ViewBindings.findChildViewById(rootView, id);
      if (openPdfInButton == null) {
        break missingId;
      }

      id = R.id.print_button;
      LinearLayout printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.protect_button;
      ToolbarButton protectButton = ViewBindings.findChildViewById(rootView, id);
      if (protectButton == null) {
        break missingId;
      }

      id = R.id.save_as_button;
      LinearLayout saveAsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAsButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      LinearLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_pdf_button;
      LinearLayout savePdfButton = ViewBindings.findChildViewById(rootView, id);
      if (savePdfButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ToolbarButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // rootView is passed on without a cast, so any View type is accepted as the root.
      return new SodkEditorFileToolbarBinding(rootView, fileDivider, fileToolbar, openInButton,
          openPdfInButton, printButton, protectButton, saveAsButton, saveButton, savePdfButton,
          shareButton);
    }
    // Only reached after a break, with id naming the first toolbar view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
