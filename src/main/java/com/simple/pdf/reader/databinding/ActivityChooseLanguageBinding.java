/*
 * Finds and holds the views of activity_choose_language: the continue button, the search field,
 * the ad frame, the included native ad and the language list. inflate creates the layout and
 * passes its root to bind. bind looks up each view by id and builds the binding only when every
 * one is found, so callers can use each field without null checks.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

/**
 * Views of activity_choose_language, with a nested binding for the included native ad
 * placeholder inside frameqc.
 */
public final class ActivityChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnContinue;

  @NonNull
  public final SearchView edtSearchView;

  @NonNull
  public final AdUnifiedNativeBinding frameAdsNativeHome;

  @NonNull
  public final FrameLayout frameqc;

  @NonNull
  public final RecyclerView rclLanguage;

  private ActivityChooseLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnContinue, @NonNull SearchView edtSearchView,
      @NonNull AdUnifiedNativeBinding frameAdsNativeHome, @NonNull FrameLayout frameqc,
      @NonNull RecyclerView rclLanguage) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtSearchView = edtSearchView;
    this.frameAdsNativeHome = frameAdsNativeHome;
    this.frameqc = frameqc;
    this.rclLanguage = rclLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view joins the parent through addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLanguageBinding bind(@NonNull View rootView) {
    // Holds the id looked up last, so after a break it still names the view that was missing.
    int id;
    // A failed lookup breaks out of this labelled block and falls through to the exception after
    // it. The constructor is reached only when all five views were found.
    missingId: {
      id = R.id.btn_continue;
      ImageView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edt_search_view;
      SearchView edtSearchView = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchView == null) {
        break missingId;
      }

      id = R.id.frame_ads_native_home;
      View frameAdsNativeHome = ViewBindings.findChildViewById(rootView, id);
      if (frameAdsNativeHome == null) {
        break missingId;
      }
      // The included layout gets its own binding. That binding's bind checks its own ad views and
      // throws in the same way if one of them is missing.
      AdUnifiedNativeBinding binding_frameAdsNativeHome = AdUnifiedNativeBinding.bind(frameAdsNativeHome);

      id = R.id.frameqc;
      FrameLayout frameqc = ViewBindings.findChildViewById(rootView, id);
      if (frameqc == null) {
        break missingId;
      }

      id = R.id.rclLanguage;
      RecyclerView rclLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rclLanguage == null) {
        break missingId;
      }

      return new ActivityChooseLanguageBinding((LinearLayout) rootView, btnContinue,
          edtSearchView, binding_frameAdsNativeHome, frameqc, rclLanguage);
    }
    // Turns the id into its resource name for the message. For example, a missing search field is
    // reported by a full name ending in id/edt_search_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
