/*
 * Binds the ui_folder_fragment layout and keeps typed references to nine of its views, including a
 * RecyclerView, a ShimmerFrameLayout and several containers. inflate creates the tree detached,
 * adds it to a parent only on request, and hands the root to bind. bind resolves each id in turn
 * and builds the binding only if none is missing; otherwise it throws a NullPointerException
 * naming the first missing id. The root must be a LinearLayout, and the fields never change once
 * the private constructor sets them.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.simple.pdf.reader.R;

public final class UiFolderFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final AppCompatImageView imvFolderBack;

  @NonNull
  public final LinearLayout llFolderToolbar;

  @NonNull
  public final ConstraintLayout lyAdsBoyyom;

  @NonNull
  public final FrameLayout lyBottom;

  @NonNull
  public final RecyclerView rcvFolder;

  @NonNull
  public final ShimmerFrameLayout shimmerBottom;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private UiFolderFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull AppCompatImageView imvFolderBack, @NonNull LinearLayout llFolderToolbar,
      @NonNull ConstraintLayout lyAdsBoyyom, @NonNull FrameLayout lyBottom,
      @NonNull RecyclerView rcvFolder, @NonNull ShimmerFrameLayout shimmerBottom) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.img3 = img3;
    this.img4 = img4;
    this.imvFolderBack = imvFolderBack;
    this.llFolderToolbar = llFolderToolbar;
    this.lyAdsBoyyom = lyAdsBoyyom;
    this.lyBottom = lyBottom;
    this.rcvFolder = rcvFolder;
    this.shimmerBottom = shimmerBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFolderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFolderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. The parent, if any, only
    // shapes the root's layout params. A true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.ui_folder_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFolderFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      // The generic lookup is cast on assignment, so a view of another type under
      // ad_view_container throws ClassCastException here instead of returning null.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.imv_folder_back;
      AppCompatImageView imvFolderBack = ViewBindings.findChildViewById(rootView, id);
      if (imvFolderBack == null) {
        break missingId;
      }

      id = R.id.ll_folder_toolbar;
      LinearLayout llFolderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llFolderToolbar == null) {
        break missingId;
      }

      id = R.id.ly_ads_boyyom;
      ConstraintLayout lyAdsBoyyom = ViewBindings.findChildViewById(rootView, id);
      if (lyAdsBoyyom == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      FrameLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.rcv_folder;
      RecyclerView rcvFolder = ViewBindings.findChildViewById(rootView, id);
      if (rcvFolder == null) {
        break missingId;
      }

      id = R.id.shimmer_bottom;
      ShimmerFrameLayout shimmerBottom = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottom == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; every break skips it.
      return new UiFolderFragmentBinding((LinearLayout) rootView, adViewContainer, img3, img4,
          imvFolderBack, llFolderToolbar, lyAdsBoyyom, lyBottom, rcvFolder, shimmerBottom);
    }
    // id still holds the id that failed. For example, a missing rcv_folder gives a message ending
    // in a name of the form package:id/rcv_folder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
