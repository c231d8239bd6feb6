/*
 * Keeps direct references to the views of one image picker item, so callers do not have to look
 * them up again. Both inflate overloads end in bind, which finds five required children by ID. If
 * one is absent, bind throws a NullPointerException that names the first missing one. Otherwise it
 * builds a binding whose fields never change. The root must be a SquareFrameLayout, because bind
 * casts it to that type.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;
import com.simple.pdf.reader.imagepicker.widget.SquareFrameLayout;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance is returned.
 */
public final class ImagepickerItemImageBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final TextView gifIndicator;

  @NonNull
  public final ImageView imageSelectedIcon;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final ImageView imageUnSelectedIcon;

  @NonNull
  public final TextView textSelectedNumber;

  private ImagepickerItemImageBinding(@NonNull SquareFrameLayout rootView,
      @NonNull TextView gifIndicator, @NonNull ImageView imageSelectedIcon,
      @NonNull ImageView imageThumbnail, @NonNull ImageView imageUnSelectedIcon,
      @NonNull TextView textSelectedNumber) {
    this.rootView = rootView;
    this.gifIndicator = gifIndicator;
    this.imageSelectedIcon = imageSelectedIcon;
    this.imageThumbnail = imageThumbnail;
    this.imageUnSelectedIcon = imageUnSelectedIcon;
    this.textSelectedNumber = textSelectedNumber;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root element are not
   * resolved against any container and the view stays detached.
   */
  @NonNull
  public static ImagepickerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only to build fitting layout parameters. This method adds the
   * view itself when attachToParent is true, and parent must be non-null in that case.
   */
  @NonNull
  public static ImagepickerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imagepicker_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagepickerItemImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.gif_indicator;
      TextView gifIndicator = ViewBindings.findChildViewById(rootView, id);
      if (gifIndicator == null) {
        break missingId;
      }

      id = R.id.image_selected_icon;
      ImageView imageSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectedIcon == null) {
        break missingId;
      }

      id = R.id.image_thumbnail;
      ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.image_un_selected_icon;
      ImageView imageUnSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageUnSelectedIcon == null) {
        break missingId;
      }

      id = R.id.text_selected_number;
      TextView textSelectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedNumber == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the root
      // is not a SquareFrameLayout.
      return new ImagepickerItemImageBinding((SquareFrameLayout) rootView, gifIndicator,
          imageSelectedIcon, imageThumbnail, imageUnSelectedIcon, textSelectedNumber);
    }
    // id still holds the ID of the lookup that failed. For example, if image_thumbnail is absent,
    // the first two lookups pass and the message ends with image_thumbnail's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
