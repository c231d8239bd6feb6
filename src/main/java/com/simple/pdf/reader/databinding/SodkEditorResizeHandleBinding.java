/*
 * Binds the sodk_editor_resize_handle layout, whose RelativeLayout root must contain an ImageView
 * with id handle_image. inflate builds the layout and hands the root to bind. bind checks that one
 * child and throws a NullPointerException naming the id when it is missing, so every binding holds
 * a non-null handleImage.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class SodkEditorResizeHandleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView handleImage;

  private SodkEditorResizeHandleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView handleImage) {
    this.rootView = rootView;
    this.handleImage = handleImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SodkEditorResizeHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SodkEditorResizeHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated root is returned; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.sodk_editor_resize_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SodkEditorResizeHandleBinding bind(@NonNull View rootView) {
    int id = R.id.handle_image;
    // Returns null when no view has this id; a view with the id but not an ImageView fails with
    // ClassCastException on this assignment.
    ImageView handleImage = ViewBindings.findChildViewById(rootView, id);
    if (handleImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or the cast throws ClassCastException.
    return new SodkEditorResizeHandleBinding((RelativeLayout) rootView, handleImage);
  }
}
