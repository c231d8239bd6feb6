/*
 * Binds the all-files row, a LinearLayout holding four ImageView icons, an AppCompatImageView
 * badge and three texts. bind checks eight children by ID in order and throws at the first absent
 * one. The llItemMyFile field is not looked up but taken as the root itself, so a wrong root type
 * surfaces partway through the checks.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class ItemViewAllFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvItemFile;

  @NonNull
  public final ImageView imvItemMore;

  @NonNull
  public final ImageView imvItemMoreFake;

  @NonNull
  public final ImageView imvItemStar;

  @NonNull
  public final AppCompatImageView imvNewItem;

  /**
   * Refers to the same LinearLayout as rootView, so this field and getRoot return one view object.
   */
  @NonNull
  public final LinearLayout llItemMyFile;

  @NonNull
  public final TextView vlItemDate;

  @NonNull
  public final TextView vlItemFileName;

  @NonNull
  public final TextView vlItemFileSize;

  private ItemViewAllFilesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvItemFile,
      @NonNull ImageView imvItemMore, @NonNull ImageView imvItemMoreFake,
      @NonNull ImageView imvItemStar, @NonNull AppCompatImageView imvNewItem,
      @NonNull LinearLayout llItemMyFile, @NonNull TextView vlItemDate,
      @NonNull TextView vlItemFileName, @NonNull TextView vlItemFileSize) {
    this.rootView = rootView;
    this.imvItemFile = imvItemFile;
    this.imvItemMore = imvItemMore;
    this.imvItemMoreFake = imvItemMoreFake;
    this.imvItemStar = imvItemStar;
    this.imvNewItem = imvNewItem;
    this.llItemMyFile = llItemMyFile;
    this.vlItemDate = vlItemDate;
    this.vlItemFileName = vlItemFileName;
    this.vlItemFileSize = vlItemFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, so root layout parameters from the XML are not applied.
   */
  @NonNull
  public static ItemViewAllFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater builds matching layout parameters but does not attach the view.
   * Attaching happens here only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemViewAllFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_all_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllFilesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imv_item_file;
      ImageView imvItemFile = ViewBindings.findChildViewById(rootView, id);
      if (imvItemFile == null) {
        break missingId;
      }

      id = R.id.imv_item_more;
      ImageView imvItemMore = ViewBindings.findChildViewById(rootView, id);
      if (imvItemMore == null) {
        break missingId;
      }

      id = R.id.imv_item_more_fake;
      ImageView imvItemMoreFake = ViewBindings.findChildViewById(rootView, id);
      if (imvItemMoreFake == null) {
        break missingId;
      }

      id = R.id.imv_item_star;
      ImageView imvItemStar = ViewBindings.findChildViewById(rootView, id);
      if (imvItemStar == null) {
        break missingId;
      }

      id = R.id.imv_new_item;
      AppCompatImageView imvNewItem = ViewBindings.findChildViewById(rootView, id);
      if (imvNewItem == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root. The cast throws ClassCastException if
      // the root is not a LinearLayout, and it does so before the three text lookups run, so such
      // a root never reaches the missing-ID error for them.
      LinearLayout llItemMyFile = (LinearLayout) rootView;

      id = R.id.vl_item_date;
      TextView vlItemDate = ViewBindings.findChildViewById(rootView, id);
      if (vlItemDate == null) {
        break missingId;
      }

      id = R.id.vl_item_file_name;
      TextView vlItemFileName = ViewBindings.findChildViewById(rootView, id);
      if (vlItemFileName == null) {
        break missingId;
      }

      id = R.id.vl_item_file_size;
      TextView vlItemFileSize = ViewBindings.findChildViewById(rootView, id);
      if (vlItemFileSize == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and llItemMyFile point to the same object.
      return new ItemViewAllFilesBinding((LinearLayout) rootView, imvItemFile, imvItemMore,
          imvItemMoreFake, imvItemStar, imvNewItem, llItemMyFile, vlItemDate, vlItemFileName,
          vlItemFileSize);
    }
    // For example, if every image view is found but vl_item_file_name is absent, id holds
    // R.id.vl_item_file_name and the message ends with its resource name. vl_item_file_size is not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
