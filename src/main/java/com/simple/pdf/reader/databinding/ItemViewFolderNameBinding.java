/*
 * Binds the folder name row, a ConstraintLayout with one required text, vlItemFolderName. inflate
 * creates the row and passes it to bind. bind either returns a binding holding both views or
 * throws when the text is missing.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class ItemViewFolderNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vlItemFolderName;

  private ItemViewFolderNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vlItemFolderName) {
    this.rootView = rootView;
    this.vlItemFolderName = vlItemFolderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ItemViewFolderNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent shapes layout parameters only. When attachToParent is true the row is added to it here,
   * so parent must be non-null then.
   */
  @NonNull
  public static ItemViewFolderNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_folder_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFolderNameBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.vl_item_folder_name;
      TextView vlItemFolderName = ViewBindings.findChildViewById(rootView, id);
      if (vlItemFolderName == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. Any other root type throws ClassCastException even when
      // the text exists.
      return new ItemViewFolderNameBinding((ConstraintLayout) rootView, vlItemFolderName);
    }
    // There is only one lookup, so id here is always R.id.vl_item_folder_name and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
