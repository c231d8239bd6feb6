/*
 * Wraps the inflated ui_spalsh_screen layout in an object with a typed, final field for each of
 * its five required child views. Inflation goes through bind, which fetches the children by ID one
 * after another and throws a NullPointerException naming the first absent ID's resource. The root
 * must also be a ConstraintLayout for the cast to succeed. A binding that is returned therefore
 * holds no null view references.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class UiSpalshScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutImg;

  @NonNull
  public final ProgressBar loadingBottom;

  @NonNull
  public final ProgressBar loadingCenter;

  @NonNull
  public final TextView vlContainsAds;

  @NonNull
  public final TextView vlPdfReader;

  private UiSpalshScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutImg, @NonNull ProgressBar loadingBottom,
      @NonNull ProgressBar loadingCenter, @NonNull TextView vlContainsAds,
      @NonNull TextView vlPdfReader) {
    this.rootView = rootView;
    this.layoutImg = layoutImg;
    this.loadingBottom = loadingBottom;
    this.loadingCenter = loadingCenter;
    this.vlContainsAds = vlContainsAds;
    this.vlPdfReader = vlPdfReader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSpalshScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment, so the root
    // receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSpalshScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout parameters here. Attachment happens
    // separately, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.ui_spalsh_screen, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSpalshScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null exits the block with id still set to the
    // missing view's ID. For example, if layoutImg and loadingBottom are found but loadingCenter
    // is not, id is left as R.id.loadingCenter.
    missingId: {
      id = R.id.layoutImg;
      LinearLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.loadingBottom;
      ProgressBar loadingBottom = ViewBindings.findChildViewById(rootView, id);
      if (loadingBottom == null) {
        break missingId;
      }

      id = R.id.loadingCenter;
      ProgressBar loadingCenter = ViewBindings.findChildViewById(rootView, id);
      if (loadingCenter == null) {
        break missingId;
      }

      id = R.id.vl_contains_ads;
      TextView vlContainsAds = ViewBindings.findChildViewById(rootView, id);
      if (vlContainsAds == null) {
        break missingId;
      }

      id = R.id.vl_pdf_reader;
      TextView vlPdfReader = ViewBindings.findChildViewById(rootView, id);
      if (vlPdfReader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new UiSpalshScreenBinding((ConstraintLayout) rootView, layoutImg, loadingBottom,
          loadingCenter, vlContainsAds, vlPdfReader);
    }
    // Resolves the ID to its resource name so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
