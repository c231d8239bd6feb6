/*
 * Wraps the dialog_exit layout, whose root is a FrameLayout, giving typed access to its cancel and
 * ok buttons, content text, button row, the frameqc frame and a nested binding for the
 * frame_ads_native_home view. inflate builds the view tree and passes its root to bind. bind looks
 * up each child in a fixed order and hands the ad view to AdUnifiedNativeBinding.bind. It returns
 * a fully filled instance or throws, naming the first missing id.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogCancel;

  @NonNull
  public final AppCompatButton btnDialogOk;

  /**
   * Holds a nested binding, not a raw view: bind wraps the found frame_ads_native_home view, so
   * its own children are reached through this object.
   */
  @NonNull
  public final AdUnifiedNativeBinding frameAdsNativeHome;

  @NonNull
  public final FrameLayout frameqc;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final TextView ttDialogContent;

  /**
   * Called only from bind once every lookup has succeeded, so no field is null.
   */
  private DialogExitBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnDialogCancel, @NonNull AppCompatButton btnDialogOk,
      @NonNull AdUnifiedNativeBinding frameAdsNativeHome, @NonNull FrameLayout frameqc,
      @NonNull LinearLayout layoutBtn, @NonNull TextView ttDialogContent) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogOk = btnDialogOk;
    this.frameAdsNativeHome = frameAdsNativeHome;
    this.frameqc = frameqc;
    this.layoutBtn = layoutBtn;
    this.ttDialogContent = ttDialogContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root itself, not the parent;
    // attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    // A true flag requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Checks run top to bottom, so only the first absent view is named; if both buttons are
    // missing, the message reports btn_dialog_cancel.
    missingId: {
      id = R.id.btn_dialog_cancel;
      AppCompatButton btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_ok;
      AppCompatButton btnDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOk == null) {
        break missingId;
      }

      id = R.id.frame_ads_native_home;
      // Looked up as a plain View because only its binding is kept. The null check runs first, so
      // AdUnifiedNativeBinding.bind never receives null.
      View frameAdsNativeHome = ViewBindings.findChildViewById(rootView, id);
      if (frameAdsNativeHome == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method as is, not as the missing-id
      // error below.
      AdUnifiedNativeBinding binding_frameAdsNativeHome = AdUnifiedNativeBinding.bind(frameAdsNativeHome);

      id = R.id.frameqc;
      FrameLayout frameqc = ViewBindings.findChildViewById(rootView, id);
      if (frameqc == null) {
        break missingId;
      }

      id = R.id.layoutBtn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.tt_dialog_content;
      TextView ttDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (ttDialogContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new DialogExitBinding((FrameLayout) rootView, btnDialogCancel, btnDialogOk,
          binding_frameAdsNativeHome, frameqc, layoutBtn, ttDialogContent);
    }
    // Reached only by break, with id holding the failed lookup; getResourceName gives its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
