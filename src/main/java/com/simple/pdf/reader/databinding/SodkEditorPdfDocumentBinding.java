/*
 * Holds typed references to the views of the sodk_editor_pdf_document layout, so callers can reach
 * them without calling findViewById themselves. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up each required child by resource id in a fixed order and passes
 * them all to the private constructor. If a child is absent, bind stops at the first one and
 * throws a NullPointerException naming that id, so a binding object exists only when all nineteen
 * child views were found. Every field is final and set once, in the constructor.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.artifex.sonui.editor.PDFFormCheckboxEditor;
import com.artifex.sonui.editor.PDFFormTextEditor;
import com.artifex.sonui.editor.SOEditText;
import com.artifex.sonui.editor.SOTextView;
import com.artifex.sonui.editor.SelectionHandle;
import com.simple.pdf.reader.R;

/**
 * Final with a private constructor, so instances come only from bind, either directly or through
 * inflate.
 */
public final class SodkEditorPdfDocumentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; it is typed RelativeLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout docCover;

  @NonNull
  public final RelativeLayout docInnerContainer;

  @NonNull
  public final LinearLayout docNoteEditor;

  @NonNull
  public final SOTextView docNoteEditorAuthor;

  @NonNull
  public final SOTextView docNoteEditorDate;

  @NonNull
  public final SOEditText docNoteEditorText;

  @NonNull
  public final LinearLayout fileTab;

  @NonNull
  public final LinearLayout footer;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View footerLead;

  @NonNull
  public final SOTextView footerPageText;

  @NonNull
  public final LinearLayout lnBanner;

  @NonNull
  public final LinearLayout pageAndListContainer;

  @NonNull
  public final RelativeLayout pagesContainer;

  /**
   * Typed SOEditText, not PDFFormCheckboxEditor; the PDFFormCheckboxEditor instance is
   * pdfFormCheckboxEditorLayout below.
   */
  @NonNull
  public final SOEditText pdfCheckboxEditor;

  @NonNull
  public final PDFFormCheckboxEditor pdfFormCheckboxEditorLayout;

  /**
   * Lower and upper handles are two separate required SelectionHandle views; bind fails if either
   * is absent.
   */
  @NonNull
  public final SelectionHandle pdfFormTextEditorHandleLower;

  @NonNull
  public final SelectionHandle pdfFormTextEditorHandleUpper;

  @NonNull
  public final PDFFormTextEditor pdfFormTextEditorLayout;

  @NonNull
  public final SOEditText pdfTextEditor;

  /**
   * Only stores references. All lookups and null checks happen in bind, so this is reached only
   * with non-null views.
   */
  private SodkEditorPdfDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout docCover, @NonNull RelativeLayout docInnerContainer,
      @NonNull LinearLayout docNoteEditor, @NonNull SOTextView docNoteEditorAuthor,
      @NonNull SOTextView docNoteEditorDate, @NonNull SOEditText docNoteEditorText,
      @NonNull LinearLayout fileTab, @NonNull LinearLayout footer, @NonNull View footerLead,
      @NonNull SOTextView footerPageText, @NonNull LinearLayout lnBanner,
      @NonNull LinearLayout pageAndListContainer, @NonNull RelativeLayout pagesContainer,
      @NonNull SOEditText pdfCheckboxEditor,
      @NonNull PDFFormCheckboxEditor pdfFormCheckboxEditorLayout,
      @NonNull SelectionHandle pdfFormTextEditorHandleLower,
      @NonNull SelectionHandle pdfFormTextEditorHandleUpper,
      @NonNull PDFFormTextEditor pdfFormTextEditorLayout, @NonNull SOEditText pdfTextEditor) {
    this.rootView = rootView;
    this.docCover = docCover;
    this.docInnerContainer = docInnerContainer;
    this.docNoteEditor = docNoteEditor;
    this.docNoteEditorAuthor = docNoteEditorAuthor;
    this.docNoteEditorDate = docNoteEditorDate;
    this.docNoteEditorText = docNoteEditorText;
    this.fileTab = fileTab;
    this.footer = footer;
    this.footerLead = footerLead;
    this.footerPageText = footerPageText;
    this.lnBanner = lnBanner;
    this.pageAndListContainer = pageAndListContainer;
    this.pagesContainer = pagesContainer;
    this.pdfCheckboxEditor = pdfCheckboxEditor;
    this.pdfFormCheckboxEditorLayout = pdfFormCheckboxEditorLayout;
    this.pdfFormTextEditorHandleLower = pdfFormTextEditorHandleLower;
    this.pdfFormTextEditorHandleUpper = pdfFormTextEditorHandleUpper;
    this.pdfFormTextEditorLayout = pdfFormTextEditorLayout;
    this.pdfTextEditor = pdfTextEditor;
  }

  /**
   * Returns the same root on every call, because the field is final.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add it to a view tree.
   */
  @NonNull
  public static SodkEditorPdfDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because the root is then added through
   * parent.addView.
   */
  @NonNull
  public static SodkEditorPdfDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root rather than the parent; a given
    // parent only supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.sodk_editor_pdf_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SodkEditorPdfDocumentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Labelled block: a failed lookup breaks out to the throw below and skips the constructor, so
    // reaching the return means every view was found.
    missingId: {
      id = R.id.doc_cover;
      // findChildViewById returns null when no view under rootView has this id; a match of another
      // class fails with ClassCastException on this assignment instead.
      LinearLayout docCover = ViewBindings.findChildViewById(rootView, id);
      if (docCover == null) {
        break missingId;
      }

      id = R.id.doc_inner_container;
      RelativeLayout docInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (docInnerContainer == null) {
        break missingId;
      }

      id = R.id.doc_note_editor;
      LinearLayout docNoteEditor = ViewBindings.findChildViewById(rootView, id);
      if (docNoteEditor == null) {
        break missingId;
      }

      id = R.id.doc_note_editor_author;
      SOTextView docNoteEditorAuthor = ViewBindings.findChildViewById(rootView, id);
      if (docNoteEditorAuthor == null) {
        break missingId;
      }

      id = R.id.doc_note_editor_date;
      SOTextView docNoteEditorDate = ViewBindings.findChildViewById(rootView, id);
      if (docNoteEditorDate == null) {
        break missingId;
      }

      id = R.id.doc_note_editor_text;
      SOEditText docNoteEditorText = ViewBindings.findChildViewById(rootView, id);
      if (docNoteEditorText == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first missing id is reported: if fileTab and
      // footer were both absent, the break happens here and footer is never checked.
      id = R.id.fileTab;
      LinearLayout fileTab = ViewBindings.findChildViewById(rootView, id);
      if (fileTab == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_lead;
      View footerLead = ViewBindings.findChildViewById(rootView, id);
      if (footerLead == null) {
        break missingId;
      }

      id = R.id.footer_page_text;
      SOTextView footerPageText = ViewBindings.findChildViewById(rootView, id);
      if (footerPageText == null) {
        break missingId;
      }

      id = R.id.ln_banner;
      LinearLayout lnBanner = ViewBindings.findChildViewById(rootView, id);
      if (lnBanner == null) {
        break missingId;
      }

      id = R.id.page_and_list_container;
      LinearLayout pageAndListContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageAndListContainer == null) {
        break missingId;
      }

      id = R.id.pages_container;
      RelativeLayout pagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagesContainer == null) {
        break missingId;
      }

      id = R.id.pdf_checkbox_editor;
      SOEditText pdfCheckboxEditor = ViewBindings.findChildViewById(rootView, id);
      if (pdfCheckboxEditor == null) {
        break missingId;
      }

      id = R.id.pdf_form_checkbox_editor_layout;
      PDFFormCheckboxEditor pdfFormCheckboxEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfFormCheckboxEditorLayout == null) {
        break missingId;
      }

      id = R.id.pdf_form_text_editor_handle_lower;
      SelectionHandle pdfFormTextEditorHandleLower = ViewBindings.findChildViewById(rootView, id);
      if (pdfFormTextEditorHandleLower == null) {
        break missingId;
      }

      id = R.id.pdf_form_text_editor_handle_upper;
      SelectionHandle pdfFormTextEditorHandleUpper = ViewBindings.findChildViewById(rootView, id);
      if (pdfFormTextEditorHandleUpper == null) {
        break missingId;
      }

      id = R.id.pdf_form_text_editor_layout;
      PDFFormTextEditor pdfFormTextEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfFormTextEditorLayout == null) {
        break missingId;
      }

      id = R.id.pdf_text_editor;
      SOEditText pdfTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (pdfTextEditor == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new SodkEditorPdfDocumentBinding((RelativeLayout) rootView, docCover,
          docInnerContainer, docNoteEditor, docNoteEditorAuthor, docNoteEditorDate,
          docNoteEditorText, fileTab, footer, footerLead, footerPageText, lnBanner,
          pageAndListContainer, pagesContainer, pdfCheckboxEditor, pdfFormCheckboxEditorLayout,
          pdfFormTextEditorHandleLower, pdfFormTextEditorHandleUpper, pdfFormTextEditorLayout,
          pdfTextEditor);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // the int into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
