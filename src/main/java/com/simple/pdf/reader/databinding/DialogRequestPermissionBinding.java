/*
 * Wraps the permission-request dialog layout so callers reach its two buttons, policy text, close
 * icon, two images and detail text through typed fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id in a
 * fixed order and builds the binding only when all seven are found. The root must be a
 * ConstraintLayout, and getRoot returns that same view, ready to be set as the dialog's content.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class DialogRequestPermissionBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, so the ViewBinding contract returns exactly
   * the view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogConfirm;

  @NonNull
  public final AppCompatButton btnDialogDeny;

  @NonNull
  public final TextView btnReadOurPolicy;

  @NonNull
  public final AppCompatImageView imvCloseDialog;

  @NonNull
  public final ImageView imvLogoPdf;

  @NonNull
  public final ImageView lottieAnimationView;

  @NonNull
  public final TextView tvDetail;

  private DialogRequestPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDialogConfirm, @NonNull AppCompatButton btnDialogDeny,
      @NonNull TextView btnReadOurPolicy, @NonNull AppCompatImageView imvCloseDialog,
      @NonNull ImageView imvLogoPdf, @NonNull ImageView lottieAnimationView,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.btnDialogConfirm = btnDialogConfirm;
    this.btnDialogDeny = btnDialogDeny;
    this.btnReadOurPolicy = btnReadOurPolicy;
    this.imvCloseDialog = imvCloseDialog;
    this.imvLogoPdf = imvLogoPdf;
    this.lottieAnimationView = lottieAnimationView;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // caller attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given, so the parent still supplies layout
    // params while LayoutInflater returns the layout root rather than the parent, which bind
    // needs. When attachToParent is true, parent must be non-null because the next line uses it
    // directly.
    View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are missing only the first in this
      // sequence is reported.
      id = R.id.btn_dialog_confirm;
      AppCompatButton btnDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      id = R.id.btn_dialog_deny;
      AppCompatButton btnDialogDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDeny == null) {
        break missingId;
      }

      id = R.id.btn_read_our_policy;
      TextView btnReadOurPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnReadOurPolicy == null) {
        break missingId;
      }

      id = R.id.imv_close_dialog;
      AppCompatImageView imvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseDialog == null) {
        break missingId;
      }

      id = R.id.imv_logo_pdf;
      ImageView imvLogoPdf = ViewBindings.findChildViewById(rootView, id);
      if (imvLogoPdf == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      ImageView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new DialogRequestPermissionBinding((ConstraintLayout) rootView, btnDialogConfirm,
          btnDialogDeny, btnReadOurPolicy, imvCloseDialog, imvLogoPdf, lottieAnimationView,
          tvDetail);
    }
    // Turns the numeric id left by the failed lookup into its full package:type/entry resource
    // name. For example, if only the deny button is absent, the message names btn_dialog_deny.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
