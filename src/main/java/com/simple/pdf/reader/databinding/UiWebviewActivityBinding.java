/*
 * Gives typed access to the six required views of the ui_webview_activity layout: a WebView, a
 * ProgressBar, a TextView, a LinearLayout and two AppCompatImageViews. The inflate overloads
 * create the root view and delegate to bind. bind finds each child by ID and stops with a
 * NullPointerException naming the first absent ID; otherwise it builds the binding around the root
 * cast to ConstraintLayout. The fields are final and set once, so a binding reflects only the view
 * tree it was bound to, and a new inflation needs a new binding.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class UiWebviewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgConsent;

  @NonNull
  public final AppCompatImageView imvWebviewBack;

  @NonNull
  public final LinearLayout llToolbarWebview;

  @NonNull
  public final ProgressBar prbLoadingWebview;

  @NonNull
  public final TextView vlWebviewToolbar;

  /**
   * Only located here; no settings or content are applied to the WebView by this binding.
   */
  @NonNull
  public final WebView wvMain;

  private UiWebviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgConsent, @NonNull AppCompatImageView imvWebviewBack,
      @NonNull LinearLayout llToolbarWebview, @NonNull ProgressBar prbLoadingWebview,
      @NonNull TextView vlWebviewToolbar, @NonNull WebView wvMain) {
    this.rootView = rootView;
    this.imgConsent = imgConsent;
    this.imvWebviewBack = imvWebviewBack;
    this.llToolbarWebview = llToolbarWebview;
    this.prbLoadingWebview = prbLoadingWebview;
    this.vlWebviewToolbar = vlWebviewToolbar;
    this.wvMain = wvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters suited to
    // that parent, while leaving attachment to the caller's flag.
    View root = inflater.inflate(R.layout.ui_webview_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiWebviewActivityBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still identifies the view that was not
    // found.
    int id;
    // Lookups run in field order, and the first null skips construction. For example, if
    // imgConsent and imv_webview_back are found but ll_toolbar_webview is not, the exception names
    // ll_toolbar_webview.
    missingId: {
      id = R.id.imgConsent;
      AppCompatImageView imgConsent = ViewBindings.findChildViewById(rootView, id);
      if (imgConsent == null) {
        break missingId;
      }

      id = R.id.imv_webview_back;
      AppCompatImageView imvWebviewBack = ViewBindings.findChildViewById(rootView, id);
      if (imvWebviewBack == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_webview;
      LinearLayout llToolbarWebview = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarWebview == null) {
        break missingId;
      }

      id = R.id.prb_loading_webview;
      ProgressBar prbLoadingWebview = ViewBindings.findChildViewById(rootView, id);
      if (prbLoadingWebview == null) {
        break missingId;
      }

      id = R.id.vl_webview_toolbar;
      TextView vlWebviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vlWebviewToolbar == null) {
        break missingId;
      }

      id = R.id.wv_main;
      WebView wvMain = ViewBindings.findChildViewById(rootView, id);
      if (wvMain == null) {
        break missingId;
      }

      // Built only when all six views exist; the cast also requires a ConstraintLayout root.
      return new UiWebviewActivityBinding((ConstraintLayout) rootView, imgConsent, imvWebviewBack,
          llToolbarWebview, prbLoadingWebview, vlWebviewToolbar, wvMain);
    }
    // The resource name replaces the bare integer ID in the error message, which makes the absent
    // view identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
