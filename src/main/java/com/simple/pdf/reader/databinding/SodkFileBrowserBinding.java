/*
 * Wraps the inflated sodk_file_browser layout and keeps typed references to eight of its views, so
 * callers use fields instead of repeated lookups. Both inflate methods build the view tree and
 * pass its root to bind. bind resolves every required id under that root, and only then calls the
 * private constructor. A missing id ends bind with an exception naming that id, so no partial
 * binding is ever returned.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.artifex.sonui.ExplorerListView;
import com.artifex.sonui.editor.SOEditText;
import com.artifex.sonui.editor.SOTextView;
import com.simple.pdf.reader.R;

public final class SodkFileBrowserBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which meets the ViewBinding contract with the
   * narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout breadcrumbWrapper;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final SOEditText editText;

  @NonNull
  public final LinearLayout editTextWrapper;

  @NonNull
  public final ProgressBar enumerateProgress;

  @NonNull
  public final ExplorerListView fileListView;

  @NonNull
  public final SOTextView noDocumentsFound;

  @NonNull
  public final Button saveButton;

  /**
   * Only bind calls this, and only after every argument has been checked non-null, so the NonNull
   * marks hold for every instance.
   */
  private SodkFileBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout breadcrumbWrapper, @NonNull Button cancelButton,
      @NonNull SOEditText editText, @NonNull LinearLayout editTextWrapper,
      @NonNull ProgressBar enumerateProgress, @NonNull ExplorerListView fileListView,
      @NonNull SOTextView noDocumentsFound, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.breadcrumbWrapper = breadcrumbWrapper;
    this.cancelButton = cancelButton;
    this.editText = editText;
    this.editTextWrapper = editTextWrapper;
    this.enumerateProgress = enumerateProgress;
    this.fileListView = fileListView;
    this.noDocumentsFound = noDocumentsFound;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SodkFileBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SodkFileBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false makes inflate return the layout's own root rather than the parent, which bind needs.
    // When attachToParent is true, the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.sodk_file_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SodkFileBrowserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The label and the String declared after the block share the name missingId without conflict,
    // because Java keeps labels in their own namespace.
    missingId: {
      id = R.id.breadcrumb_wrapper;
      LinearLayout breadcrumbWrapper = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbWrapper == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit_text;
      SOEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_wrapper;
      LinearLayout editTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (editTextWrapper == null) {
        break missingId;
      }

      id = R.id.enumerate_progress;
      ProgressBar enumerateProgress = ViewBindings.findChildViewById(rootView, id);
      if (enumerateProgress == null) {
        break missingId;
      }

      id = R.id.fileListView;
      ExplorerListView fileListView = ViewBindings.findChildViewById(rootView, id);
      if (fileListView == null) {
        break missingId;
      }

      id = R.id.no_documents_found;
      SOTextView noDocumentsFound = ViewBindings.findChildViewById(rootView, id);
      if (noDocumentsFound == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the code after the block runs only after a
      // break.
      return new SodkFileBrowserBinding((LinearLayout) rootView, breadcrumbWrapper, cancelButton,
          editText, editTextWrapper, enumerateProgress, fileListView, noDocumentsFound,
          saveButton);
    }
    // id still holds the id that failed, so the message names the first missing view. For example,
    // a missing cancel_button gives a name of the form package:id/cancel_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
