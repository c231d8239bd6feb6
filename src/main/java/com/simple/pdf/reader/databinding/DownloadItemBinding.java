/*
 * Binds one row of the download list: an image and two text views under a LinearLayoutCompat root.
 * For a list row, calling the three-argument inflate with the list as parent and attachToParent
 * set to false gives the row the list's layout params without adding it, so the list places the
 * row itself. bind then resolves the three children in order, or throws with the name of the first
 * missing id.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class DownloadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvDeeplink;

  @NonNull
  public final TextView tvTitle;

  private DownloadItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivDownload,
      @NonNull TextView tvDeeplink, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.tvDeeplink = tvDeeplink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tv_deeplink;
      TextView tvDeeplink = ViewBindings.findChildViewById(rootView, id);
      if (tvDeeplink == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the row layout's root to be a LinearLayoutCompat; any other root type
      // throws ClassCastException.
      return new DownloadItemBinding((LinearLayoutCompat) rootView, ivDownload, tvDeeplink,
          tvTitle);
    }
    // For example, a layout without tv_title passes the first two lookups, fails the third, and
    // reports tv_title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
