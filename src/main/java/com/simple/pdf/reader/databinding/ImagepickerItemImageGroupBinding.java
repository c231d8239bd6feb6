/*
 * Binds the image group item, a LinearLayout root holding a RecyclerView and two text views.
 * inflate creates the layout and hands it to bind. bind resolves the three children in order and
 * stops at the first missing one with a NullPointerException naming its ID.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class ImagepickerItemImageGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvImagePickedGroup;

  @NonNull
  public final TextView vlItemImageDate;

  @NonNull
  public final TextView vlItemImageSize;

  private ImagepickerItemImageGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvImagePickedGroup, @NonNull TextView vlItemImageDate,
      @NonNull TextView vlItemImageSize) {
    this.rootView = rootView;
    this.rcvImagePickedGroup = rcvImagePickedGroup;
    this.vlItemImageDate = vlItemImageDate;
    this.vlItemImageSize = vlItemImageSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static ImagepickerItemImageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation. The view is added afterwards only
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ImagepickerItemImageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imagepicker_item_image_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagepickerItemImageGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rcv_image_picked_group;
      RecyclerView rcvImagePickedGroup = ViewBindings.findChildViewById(rootView, id);
      if (rcvImagePickedGroup == null) {
        break missingId;
      }

      id = R.id.vl_item_image_date;
      TextView vlItemImageDate = ViewBindings.findChildViewById(rootView, id);
      if (vlItemImageDate == null) {
        break missingId;
      }

      id = R.id.vl_item_image_size;
      TextView vlItemImageSize = ViewBindings.findChildViewById(rootView, id);
      if (vlItemImageSize == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type makes this cast throw ClassCastException
      // even after all the child lookups succeeded.
      return new ImagepickerItemImageGroupBinding((LinearLayout) rootView, rcvImagePickedGroup,
          vlItemImageDate, vlItemImageSize);
    }
    // id names the lookup that failed. If only vl_item_image_size is absent, the first two lookups
    // pass and the message reports that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
