/*
 * Binds the generic document layout, whose RelativeLayout root holds eleven views, including a
 * cover, a note editor with author, date and text fields, a footer and a banner. inflate builds
 * the layout, optionally adds it to a parent, and hands the new root to bind. bind looks every ID
 * up in a fixed order and builds the object only when none of them is missing. Otherwise it throws
 * a NullPointerException carrying the resource name of the first missing view.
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

import com.artifex.sonui.editor.SOEditText;
import com.artifex.sonui.editor.SOTextView;
import com.simple.pdf.reader.R;

public final class SodkEditorOtherDocumentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind fixes its type as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout docCover;

  @NonNull
  public final RelativeLayout docInnerContainer;

  /**
   * The note editor container and its three child fields are bound as separate references, so
   * callers can reach each field without searching the container themselves.
   */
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
   * Plain View type: bind accepts any view class under this ID.
   */
  @NonNull
  public final View footerLead;

  @NonNull
  public final SOTextView footerPageText;

  @NonNull
  public final LinearLayout lnBanner;

  /**
   * Private; instances come only from bind, once every one of the eleven lookups has returned a
   * view.
   */
  private SodkEditorOtherDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout docCover, @NonNull RelativeLayout docInnerContainer,
      @NonNull LinearLayout docNoteEditor, @NonNull SOTextView docNoteEditorAuthor,
      @NonNull SOTextView docNoteEditorDate, @NonNull SOEditText docNoteEditorText,
      @NonNull LinearLayout fileTab, @NonNull LinearLayout footer, @NonNull View footerLead,
      @NonNull SOTextView footerPageText, @NonNull LinearLayout lnBanner) {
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
  }

  /**
   * Returns the RelativeLayout root directly, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate: there is no parent, so the root gets no layout params from a
   * container until it is added to one.
   */
  @NonNull
  public static SodkEditorOtherDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SodkEditorOtherDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the new root rather than parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.sodk_editor_other_document, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SodkEditorOtherDocumentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID left in id for the error message.
    int id;
    // Lookups run in the order listed, each setting id first, so a break leaves id on the failing
    // view and skips the remaining lookups.
    missingId: {
      id = R.id.doc_cover;
      LinearLayout docCover = ViewBindings.findChildViewById(rootView, id);
      if (docCover == null) {
        break missingId;
      }

      // The root itself is not checked for this ID; only views below it are searched.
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

      // Looked up as SOEditText; a view of another class under this ID fails with
      // ClassCastException here rather than later.
      id = R.id.doc_note_editor_text;
      SOEditText docNoteEditorText = ViewBindings.findChildViewById(rootView, id);
      if (docNoteEditorText == null) {
        break missingId;
      }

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

      // Runs only when all eleven views were found; the root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new SodkEditorOtherDocumentBinding((RelativeLayout) rootView, docCover,
          docInnerContainer, docNoteEditor, docNoteEditorAuthor, docNoteEditorDate,
          docNoteEditorText, fileTab, footer, footerLead, footerPageText, lnBanner);
    }
    // getResourceName converts the failing integer ID into its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
