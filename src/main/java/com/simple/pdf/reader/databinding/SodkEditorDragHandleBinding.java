/*
 * Wraps the sodk_editor_drag_handle layout. The binding exposes only its RelativeLayout root,
 * because no child is required by ID. Both inflate methods end in bind, which null-checks the root
 * and casts it.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.simple.pdf.reader.R;

public final class SodkEditorDragHandleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SodkEditorDragHandleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SodkEditorDragHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SodkEditorDragHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; it is added to parent below only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.sodk_editor_drag_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SodkEditorDragHandleBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the per-child lookups of the larger bindings. A root
    // that is not a RelativeLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SodkEditorDragHandleBinding((RelativeLayout) rootView);
  }
}
