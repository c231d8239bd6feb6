/*
 * Holds typed references to the views of the ui_permission_fragment layout, so callers avoid
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up each required child by ID in field order and stops at the first one missing, throwing a
 * NullPointerException that names that ID's resource. When all are found, it casts the root to
 * ConstraintLayout and stores the seven views in final fields, and getRoot hands back that root
 * for use as the screen's content.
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

public final class UiPermissionFragmentBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns it typed as
   * ConstraintLayout.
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
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imvLogoPdf;

  @NonNull
  public final ImageView lottieAnimationView;

  @NonNull
  public final TextView tvDetail;

  private UiPermissionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDialogConfirm, @NonNull AppCompatButton btnDialogDeny,
      @NonNull TextView btnReadOurPolicy, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imvLogoPdf, @NonNull ImageView lottieAnimationView,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.btnDialogConfirm = btnDialogConfirm;
    this.btnDialogDeny = btnDialogDeny;
    this.btnReadOurPolicy = btnReadOurPolicy;
    this.imgBack = imgBack;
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
  public static UiPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater use the parent only for
    // the root's layout parameters. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.ui_permission_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPermissionFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was absent.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and go straight to the
    // error path. Example: if btnDialogConfirm and btnDialogDeny are found but btn_read_our_policy
    // is not, id still holds the policy ID when the exception is built.
    missingId: {
      id = R.id.btnDialogConfirm;
      AppCompatButton btnDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      id = R.id.btnDialogDeny;
      AppCompatButton btnDialogDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDeny == null) {
        break missingId;
      }

      id = R.id.btn_read_our_policy;
      TextView btnReadOurPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnReadOurPolicy == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imv_logo_pdf;
      AppCompatImageView imvLogoPdf = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all seven lookups succeeded. The root itself must be a ConstraintLayout,
      // or the cast throws.
      return new UiPermissionFragmentBinding((ConstraintLayout) rootView, btnDialogConfirm,
          btnDialogDeny, btnReadOurPolicy, imgBack, imvLogoPdf, lottieAnimationView, tvDetail);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
