/*
 * Binds the store manager row, a ConstraintLayout with a folder icon and name and size texts. It
 * uses the same child IDs as the file manager row but requires only these three. So bind succeeds
 * on any ConstraintLayout root that has them, even without a date text or next arrow.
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

public final class ItemStoreManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvItemFolder;

  @NonNull
  public final TextView vlItemFolderName;

  @NonNull
  public final TextView vlItemFolderSize;

  private ItemStoreManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvItemFolder, @NonNull TextView vlItemFolderName,
      @NonNull TextView vlItemFolderSize) {
    this.rootView = rootView;
    this.imvItemFolder = imvItemFolder;
    this.vlItemFolderName = vlItemFolderName;
    this.vlItemFolderSize = vlItemFolderSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the row detached.
   */
  @NonNull
  public static ItemStoreManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters at inflation. The view is added by hand when
   * attachToParent is true, which then needs parent to be non-null.
   */
  @NonNull
  public static ItemStoreManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreManagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imv_item_folder;
      AppCompatImageView imvItemFolder = ViewBindings.findChildViewById(rootView, id);
      if (imvItemFolder == null) {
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

      // Casting to ConstraintLayout means bind throws ClassCastException for any other root type,
      // even when all three children exist.
      return new ItemStoreManagerBinding((ConstraintLayout) rootView, imvItemFolder,
          vlItemFolderName, vlItemFolderSize);
    }
    // For example, a root with imv_item_folder but no vl_item_folder_name stops at the second
    // lookup. The size text is never checked, and the name's ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
