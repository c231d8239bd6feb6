/*
 * Binds the sodk_editor_wait_spinner layout, which exposes no child views; the binding only holds
 * its RelativeLayout root. inflate creates the layout and passes the root to bind, which rejects a
 * null root and casts it.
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

public final class SodkEditorWaitSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SodkEditorWaitSpinnerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SodkEditorWaitSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SodkEditorWaitSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself; a given parent only supplies layout params unless
    // attachToParent adds it below.
    View root = inflater.inflate(R.layout.sodk_editor_wait_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SodkEditorWaitSpinnerBinding bind(@NonNull View rootView) {
    // Explicit check, because @NonNull is not enforced at run time; the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RelativeLayout.
    return new SodkEditorWaitSpinnerBinding((RelativeLayout) rootView);
  }
}
