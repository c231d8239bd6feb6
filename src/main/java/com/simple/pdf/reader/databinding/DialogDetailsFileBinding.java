/*
 * Binds the close icon and the four detail TextViews of the dialog_details_file layout to typed
 * fields under a ConstraintLayout root. The inflate overloads inflate the layout and pass its root
 * to bind; bind can also be called on a view already inflated from that layout. bind resolves the
 * five children one by one and returns a binding only when all are found, otherwise it throws
 * naming the missing id.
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

/**
 * Only bind can construct instances, through the private constructor, so every field on a returned
 * binding refers to a found view.
 */
public final class DialogDetailsFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvDialogClose;

  /**
   * The four detail TextViews share a type, so only their ids tell them apart; bind fills each
   * from its own id.
   */
  @NonNull
  public final TextView vlDetailFileLastModified;

  @NonNull
  public final TextView vlDetailFileName;

  @NonNull
  public final TextView vlDetailFilePath;

  @NonNull
  public final TextView vlDetailFileSize;

  private DialogDetailsFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvDialogClose, @NonNull TextView vlDetailFileLastModified,
      @NonNull TextView vlDetailFileName, @NonNull TextView vlDetailFilePath,
      @NonNull TextView vlDetailFileSize) {
    this.rootView = rootView;
    this.imvDialogClose = imvDialogClose;
    this.vlDetailFileLastModified = vlDetailFileLastModified;
    this.vlDetailFileName = vlDetailFileName;
    this.vlDetailFilePath = vlDetailFilePath;
    this.vlDetailFileSize = vlDetailFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailsFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach to the full form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root rather than the parent;
    // attaching, if asked, is done next.
    View root = inflater.inflate(R.layout.dialog_details_file, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailsFileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Lookups go close icon, last modified, name, path, size; this order decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.imv_dialog_close;
      AppCompatImageView imvDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imvDialogClose == null) {
        break missingId;
      }

      id = R.id.vl_detail_file_last_modified;
      TextView vlDetailFileLastModified = ViewBindings.findChildViewById(rootView, id);
      if (vlDetailFileLastModified == null) {
        break missingId;
      }

      id = R.id.vl_detail_file_name;
      TextView vlDetailFileName = ViewBindings.findChildViewById(rootView, id);
      if (vlDetailFileName == null) {
        break missingId;
      }

      id = R.id.vl_detail_file_path;
      TextView vlDetailFilePath = ViewBindings.findChildViewById(rootView, id);
      if (vlDetailFilePath == null) {
        break missingId;
      }

      id = R.id.vl_detail_file_size;
      TextView vlDetailFileSize = ViewBindings.findChildViewById(rootView, id);
      if (vlDetailFileSize == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a ConstraintLayout.
      return new DialogDetailsFileBinding((ConstraintLayout) rootView, imvDialogClose,
          vlDetailFileLastModified, vlDetailFileName, vlDetailFilePath, vlDetailFileSize);
    }
    // For example, with both vl_detail_file_name and vl_detail_file_size missing, the break
    // happens at the name lookup first, so id is R.id.vl_detail_file_name and only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
