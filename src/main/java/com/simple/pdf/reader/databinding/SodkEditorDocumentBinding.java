/*
 * Binds the sodk_editor_document layout to final fields: one for each of thirteen required
 * children, plus the RelativeLayout root. Callers either use an inflate method, which inflates the
 * layout and hands the root to bind, or call bind on a root they already hold. bind looks up the
 * children by ID in a fixed order and builds the binding only when none is missing. Otherwise it
 * throws a NullPointerException naming the first absent ID.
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

/**
 * The constructor is private, so every instance comes from bind, with all fields non-null and
 * fixed once set.
 */
public final class SodkEditorDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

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

  @NonNull
  public final View footerLead;

  @NonNull
  public final SOTextView footerPageText;

  @NonNull
  public final LinearLayout lnBanner;

  @NonNull
  public final RelativeLayout pagesContainer;

  /**
   * Only stores references that bind has already checked for null.
   */
  private SodkEditorDocumentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull LinearLayout docCover, @NonNull RelativeLayout docInnerContainer,
      @NonNull LinearLayout docNoteEditor, @NonNull SOTextView docNoteEditorAuthor,
      @NonNull SOTextView docNoteEditorDate, @NonNull SOEditText docNoteEditorText,
      @NonNull LinearLayout fileTab, @NonNull LinearLayout footer, @NonNull View footerLead,
      @NonNull SOTextView footerPageText, @NonNull LinearLayout lnBanner,
      @NonNull RelativeLayout pagesContainer) {
    this.rootView = rootView;
    this.content = content;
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
    this.pagesContainer = pagesContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SodkEditorDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SodkEditorDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. It is added below only when requested, so it is
    // never added twice.
    View root = inflater.inflate(R.layout.sodk_editor_document, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SodkEditorDocumentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // If doc_note_editor_date is absent while doc_note_editor_author is present, id is left at
    // R.id.doc_note_editor_date when the break fires. The message then names that ID, and the
    // checks for doc_note_editor_text through pages_container never run.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.doc_cover;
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

      id = R.id.pages_container;
      RelativeLayout pagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagesContainer == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a RelativeLayout
      // therefore surfaces as ClassCastException only when every child was found.
      return new SodkEditorDocumentBinding((RelativeLayout) rootView, content, docCover,
          docInnerContainer, docNoteEditor, docNoteEditorAuthor, docNoteEditorDate,
          docNoteEditorText, fileTab, footer, footerLead, footerPageText, lnBanner, pagesContainer);
    }
    // Reached only through a break. The numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
