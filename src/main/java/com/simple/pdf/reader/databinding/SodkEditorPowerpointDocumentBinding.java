/*
 * Binds the sodk_editor_powerpoint_document layout to typed fields for its seven required child
 * views. The inflate overloads create the layout and pass its root to bind. bind looks up each
 * view by id in turn and builds the binding only if all are present; otherwise it throws a
 * NullPointerException naming the first id not found. Several ids, such as footer, fileTab and
 * pages_container, are the same R.id constants the PDF document binding uses, with the same field
 * names.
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

import com.artifex.sonui.editor.SOTextView;
import com.simple.pdf.reader.R;

public final class SodkEditorPowerpointDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout docInnerContainer;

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
   * Only stores references; bind has already checked every view for null.
   */
  private SodkEditorPowerpointDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout docInnerContainer, @NonNull LinearLayout fileTab,
      @NonNull LinearLayout footer, @NonNull View footerLead,
      @NonNull SOTextView footerPageText, @NonNull LinearLayout lnBanner,
      @NonNull RelativeLayout pagesContainer) {
    this.rootView = rootView;
    this.docInnerContainer = docInnerContainer;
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
  public static SodkEditorPowerpointDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SodkEditorPowerpointDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; attaching, when asked, is done separately
    // below.
    View root = inflater.inflate(R.layout.sodk_editor_powerpoint_document, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SodkEditorPowerpointDocumentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this block to the throw below; falling through to the
    // return means all seven views exist.
    missingId: {
      id = R.id.doc_inner_container;
      // If the layout had fileTab but no doc_inner_container, the break happens here with id equal
      // to R.id.doc_inner_container, and fileTab is never looked up.
      RelativeLayout docInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (docInnerContainer == null) {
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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new SodkEditorPowerpointDocumentBinding((RelativeLayout) rootView, docInnerContainer,
          fileTab, footer, footerLead, footerPageText, lnBanner, pagesContainer);
    }
    // id still holds the lookup that failed, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
