/*
 * Binds the download screen layout: a toolbar row holding a back image and a title text, above a
 * RecyclerView list. Both inflate overloads produce the tree and pass it to bind. bind looks up
 * the four children in order and builds the binding only if each one is present. getRoot returns
 * the ConstraintLayout root, which can be used as the screen's content view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class DowloadActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvWebviewBack;

  @NonNull
  public final LinearLayout llToolbarWebview;

  @NonNull
  public final RecyclerView rclDownload;

  @NonNull
  public final TextView vlWebviewToolbar;

  private DowloadActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvWebviewBack, @NonNull LinearLayout llToolbarWebview,
      @NonNull RecyclerView rclDownload, @NonNull TextView vlWebviewToolbar) {
    this.rootView = rootView;
    this.imvWebviewBack = imvWebviewBack;
    this.llToolbarWebview = llToolbarWebview;
    this.rclDownload = rclDownload;
    this.vlWebviewToolbar = vlWebviewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DowloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits setting getRoot as a whole screen's content, since no existing parent is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DowloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the returned view equal to the layout root; the next line attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.dowload_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DowloadActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imv_webview_back;
      // findChildViewById searches below the root, not the root itself, so each id looked up here
      // must belong to a descendant element.
      ImageView imvWebviewBack = ViewBindings.findChildViewById(rootView, id);
      if (imvWebviewBack == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_webview;
      LinearLayout llToolbarWebview = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarWebview == null) {
        break missingId;
      }

      id = R.id.rclDownload;
      RecyclerView rclDownload = ViewBindings.findChildViewById(rootView, id);
      if (rclDownload == null) {
        break missingId;
      }

      id = R.id.vl_webview_toolbar;
      TextView vlWebviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vlWebviewToolbar == null) {
        break missingId;
      }

      // All four children were found; the root is cast, which requires a ConstraintLayout at the
      // top of the layout.
      return new DowloadActivityBinding((ConstraintLayout) rootView, imvWebviewBack,
          llToolbarWebview, rclDownload, vlWebviewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
