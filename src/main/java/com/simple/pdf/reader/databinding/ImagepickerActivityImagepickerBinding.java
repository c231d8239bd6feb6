/*
 * Binds the image picker screen: a done button, a fragment container, a snackbar view and a
 * toolbar inside a ConstraintLayout root. bind resolves the four children in order, stops at the
 * first missing one and reports its id. The container field is not looked up but taken from the
 * root itself, so container and getRoot return the same object.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;
import com.simple.pdf.reader.imagepicker.widget.ImagePickerToolbar;
import com.simple.pdf.reader.imagepicker.widget.SnackBarView;

public final class ImagepickerActivityImagepickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectDone;

  /**
   * Same view as rootView, so changing container's constraints, padding or visibility changes the
   * whole screen's root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final SnackBarView snackbar;

  @NonNull
  public final ImagePickerToolbar toolbar;

  private ImagepickerActivityImagepickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSelectDone, @NonNull ConstraintLayout container,
      @NonNull FragmentContainerView fragmentContainer, @NonNull SnackBarView snackbar,
      @NonNull ImagePickerToolbar toolbar) {
    this.rootView = rootView;
    this.btnSelectDone = btnSelectDone;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.snackbar = snackbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagepickerActivityImagepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagepickerActivityImagepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imagepicker_activity_imagepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagepickerActivityImagepickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnSelectDone;
      AppCompatButton btnSelectDone = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDone == null) {
        break missingId;
      }

      // Taken by casting rather than by lookup, because findChildViewById searches only below
      // rootView and could not return the root. Since this cast runs before the remaining lookups,
      // a root that is not a ConstraintLayout throws ClassCastException even if later views are
      // also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fragmentContainer;
      // The FragmentContainerView must exist under the root for fragments to be placed into it by
      // its id.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.snackbar;
      SnackBarView snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ImagePickerToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, which is passed as
      // both the root and container.
      return new ImagepickerActivityImagepickerBinding((ConstraintLayout) rootView, btnSelectDone,
          container, fragmentContainer, snackbar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
