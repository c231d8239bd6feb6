/*
 * Binds the password prompt layout, a LinearLayout root holding a single input field. inflate
 * builds the layout and optionally adds it to a parent, and bind checks for the one required view,
 * throwing a NullPointerException with its resource name if it is absent.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.artifex.sonui.editor.SOEditText;
import com.simple.pdf.reader.R;

public final class SodkEditorPasswordPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only bound child, so a successful bind guarantees this field is non-null.
   */
  @NonNull
  public final SOEditText editTextDialogUserInput;

  private SodkEditorPasswordPromptBinding(@NonNull LinearLayout rootView,
      @NonNull SOEditText editTextDialogUserInput) {
    this.rootView = rootView;
    this.editTextDialogUserInput = editTextDialogUserInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SodkEditorPasswordPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SodkEditorPasswordPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the new root, not parent, is returned and bound; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.sodk_editor_password_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SodkEditorPasswordPromptBinding bind(@NonNull View rootView) {
    // With a single view, a plain if replaces the labeled block used for several lookups.
    int id = R.id.editTextDialogUserInput;
    SOEditText editTextDialogUserInput = ViewBindings.findChildViewById(rootView, id);
    if (editTextDialogUserInput == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
    return new SodkEditorPasswordPromptBinding((LinearLayout) rootView, editTextDialogUserInput);
  }
}
