/*
 * Holds typed references to the fourteen views of the spreadsheet document layout, which has a
 * RelativeLayout at its root. Callers either use inflate, which builds the layout and passes its
 * root to bind, or call bind directly on a root that was inflated elsewhere. bind looks each view
 * up by ID in a fixed order and builds the object only after every lookup succeeds, so no field of
 * a constructed instance is ever null. The first ID that cannot be found stops the lookups and is
 * reported as a NullPointerException naming that resource.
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

import com.artifex.sonui.editor.HorizontalRuler;
import com.artifex.sonui.editor.SOEditText;
import com.artifex.sonui.editor.SOTextView;
import com.artifex.sonui.editor.VerticalRuler;
import com.simple.pdf.reader.R;

public final class SodkEditorExcelDocumentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout docInnerContainer;

  @NonNull
  public final LinearLayout excelSheetsBar;

  @NonNull
  public final LinearLayout fileTab;

  @NonNull
  public final LinearLayout footer;

  /**
   * Typed as plain View, so a view of any class carrying this ID is accepted by bind.
   */
  @NonNull
  public final View footerLead;

  @NonNull
  public final SOTextView footerPageText;

  @NonNull
  public final LinearLayout fxBar;

  @NonNull
  public final SOTextView fxButton;

  @NonNull
  public final HorizontalRuler horizontalRuler;

  @NonNull
  public final LinearLayout hrulerHolder;

  @NonNull
  public final LinearLayout hrulerSpacer;

  @NonNull
  public final LinearLayout lnBanner;

  @NonNull
  public final SOEditText textInput;

  @NonNull
  public final VerticalRuler verticalRuler;

  /**
   * Private, so the only way to get an instance is through bind, after all fourteen lookups have
   * returned non-null views.
   */
  private SodkEditorExcelDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout docInnerContainer, @NonNull LinearLayout excelSheetsBar,
      @NonNull LinearLayout fileTab, @NonNull LinearLayout footer, @NonNull View footerLead,
      @NonNull SOTextView footerPageText, @NonNull LinearLayout fxBar, @NonNull SOTextView fxButton,
      @NonNull HorizontalRuler horizontalRuler, @NonNull LinearLayout hrulerHolder,
      @NonNull LinearLayout hrulerSpacer, @NonNull LinearLayout lnBanner,
      @NonNull SOEditText textInput, @NonNull VerticalRuler verticalRuler) {
    this.rootView = rootView;
    this.docInnerContainer = docInnerContainer;
    this.excelSheetsBar = excelSheetsBar;
    this.fileTab = fileTab;
    this.footer = footer;
    this.footerLead = footerLead;
    this.footerPageText = footerPageText;
    this.fxBar = fxBar;
    this.fxButton = fxButton;
    this.horizontalRuler = horizontalRuler;
    this.hrulerHolder = hrulerHolder;
    this.hrulerSpacer = hrulerSpacer;
    this.lnBanner = lnBanner;
    this.textInput = textInput;
    this.verticalRuler = verticalRuler;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params from, so the root's
   * layout attributes from the XML are not applied until it is added somewhere.
   */
  @NonNull
  public static SodkEditorExcelDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SodkEditorExcelDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; parent only supplies layout params here. With attach set
    // to true, the inflater would return the parent instead of the new root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.sodk_editor_excel_document, parent, false);
    // Passing true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SodkEditorExcelDocumentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID left in id for the error message.
    int id;
    // Each step sets id before its lookup, so on a break id still holds the ID that failed; views
    // listed after it are never looked up.
    missingId: {
      id = R.id.doc_inner_container;
      // findChildViewById searches below rootView, so the root itself does not need this ID.
      RelativeLayout docInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (docInnerContainer == null) {
        break missingId;
      }

      id = R.id.excel_sheets_bar;
      LinearLayout excelSheetsBar = ViewBindings.findChildViewById(rootView, id);
      if (excelSheetsBar == null) {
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

      id = R.id.fx_bar;
      LinearLayout fxBar = ViewBindings.findChildViewById(rootView, id);
      if (fxBar == null) {
        break missingId;
      }

      id = R.id.fx_button;
      SOTextView fxButton = ViewBindings.findChildViewById(rootView, id);
      if (fxButton == null) {
        break missingId;
      }

      id = R.id.horizontal_ruler;
      HorizontalRuler horizontalRuler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRuler == null) {
        break missingId;
      }

      id = R.id.hruler_holder;
      LinearLayout hrulerHolder = ViewBindings.findChildViewById(rootView, id);
      if (hrulerHolder == null) {
        break missingId;
      }

      id = R.id.hruler_spacer;
      LinearLayout hrulerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (hrulerSpacer == null) {
        break missingId;
      }

      id = R.id.ln_banner;
      LinearLayout lnBanner = ViewBindings.findChildViewById(rootView, id);
      if (lnBanner == null) {
        break missingId;
      }

      id = R.id.text_input;
      SOEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.vertical_ruler;
      VerticalRuler verticalRuler = ViewBindings.findChildViewById(rootView, id);
      if (verticalRuler == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast needs the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new SodkEditorExcelDocumentBinding((RelativeLayout) rootView, docInnerContainer,
          excelSheetsBar, fileTab, footer, footerLead, footerPageText, fxBar, fxButton,
          horizontalRuler, hrulerHolder, hrulerSpacer, lnBanner, textInput, verticalRuler);
    }
    // Reached only through a break. getResourceName turns the integer ID into a readable name of
    // the form package:id/entry, for example ending in id/footer when the footer is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
