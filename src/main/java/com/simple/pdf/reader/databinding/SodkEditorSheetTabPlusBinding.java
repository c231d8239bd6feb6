/*
 * Binds the sodk_editor_sheet_tab_plus layout, whose root is a single Button with no child views
 * to look up. inflate creates it, and bind null-checks and casts the root, so getRoot returns it
 * typed as Button.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.simple.pdf.reader.R;

public final class SodkEditorSheetTabPlusBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private SodkEditorSheetTabPlusBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SodkEditorSheetTabPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SodkEditorSheetTabPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the Button itself rather than the parent.
    View root = inflater.inflate(R.layout.sodk_editor_sheet_tab_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SodkEditorSheetTabPlusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a Button.
    return new SodkEditorSheetTabPlusBinding((Button) rootView);
  }
}
