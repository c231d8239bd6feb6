/*
 * Binds the file manager list row, a ConstraintLayout holding a folder icon, a next arrow, and
 * date, name and size texts. Callers get a binding either from inflate or from bind on a view they
 * already hold. Both paths check that all five children exist before the binding is built, and
 * after that the fields are fixed references.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class ItemFileManagerListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvItemFolder;

  @NonNull
  public final AppCompatImageView imvItemNext;

  @NonNull
  public final TextView vlItemFolderDate;

  @NonNull
  public final TextView vlItemFolderName;

  @NonNull
  public final TextView vlItemFolderSize;

  private ItemFileManagerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvItemFolder, @NonNull AppCompatImageView imvItemNext,
      @NonNull TextView vlItemFolderDate, @NonNull TextView vlItemFolderName,
      @NonNull TextView vlItemFolderSize) {
    this.rootView = rootView;
    this.imvItemFolder = imvItemFolder;
    this.imvItemNext = imvItemNext;
    this.vlItemFolderDate = vlItemFolderDate;
    this.vlItemFolderName = vlItemFolderName;
    this.vlItemFolderSize = vlItemFolderSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the row is inflated detached and the root layout parameters from the
   * XML are not applied.
   */
  @NonNull
  public static ItemFileManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent lets its layout parameters be generated, while attaching stays under
   * this method's control. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemFileManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileManagerListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imv_item_folder;
      AppCompatImageView imvItemFolder = ViewBindings.findChildViewById(rootView, id);
      if (imvItemFolder == null) {
        break missingId;
      }

      id = R.id.imv_item_next;
      AppCompatImageView imvItemNext = ViewBindings.findChildViewById(rootView, id);
      if (imvItemNext == null) {
        break missingId;
      }

      id = R.id.vl_item_folder_date;
      TextView vlItemFolderDate = ViewBindings.findChildViewById(rootView, id);
      if (vlItemFolderDate == null) {
        break missingId;
      }

      id = R.id.vl_item_folder_name;
      TextView vlItemFolderName = ViewBindings.findChildViewById(rootView, id);
      if (vlItemFolderName == null) {
        break missingId;
      }

      id = R.id.vl_item_folder_size;
      TextView vlItemFolderSize = ViewBindings.findChildViewById(rootView, id);
      if (vlItemFolderSize == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The cast requires the layout's root to
      // be a ConstraintLayout.
      return new ItemFileManagerListBinding((ConstraintLayout) rootView, imvItemFolder, imvItemNext,
          vlItemFolderDate, vlItemFolderName, vlItemFolderSize);
    }
    // id is reassigned before each lookup, so it names the one that failed. With imv_item_folder
    // and imv_item_next present but vl_item_folder_date absent, the message carries
    // vl_item_folder_date's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
