/*
 * Binds the sodk_editor_sheet_tab layout, which is inflated straight into a required parent rather
 * than into a root of its own. inflate adds the layout's views to the parent and then binds
 * against the parent, so getRoot returns that parent and bind finds button1, button2, sheetTab and
 * spacer beneath it. If any of the four is missing, bind throws a NullPointerException naming the
 * first one absent, checked in that order.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.artifex.sonui.editor.SOTextView;
import com.simple.pdf.reader.R;

public final class SodkEditorSheetTabBinding implements ViewBinding {
  /**
   * Typed View, not a layout class, because the root is the parent passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SOTextView button1;

  @NonNull
  public final SOTextView button2;

  @NonNull
  public final LinearLayout sheetTab;

  @NonNull
  public final Space spacer;

  private SodkEditorSheetTabBinding(@NonNull View rootView, @NonNull SOTextView button1,
      @NonNull SOTextView button2, @NonNull LinearLayout sheetTab, @NonNull Space spacer) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.sheetTab = sheetTab;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SodkEditorSheetTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time; this makes a null parent fail at once with a
    // named NullPointerException instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent, so the layout's views become children of parent, and the
    // returned view is not needed.
    inflater.inflate(R.layout.sodk_editor_sheet_tab, parent);
    // Binds the parent itself, not a newly inflated root.
    return bind(parent);
  }

  @NonNull
  public static SodkEditorSheetTabBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.button1;
      SOTextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      SOTextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.sheetTab;
      LinearLayout sheetTab = ViewBindings.findChildViewById(rootView, id);
      if (sheetTab == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any parent view type is accepted.
      return new SodkEditorSheetTabBinding(rootView, button1, button2, sheetTab, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
