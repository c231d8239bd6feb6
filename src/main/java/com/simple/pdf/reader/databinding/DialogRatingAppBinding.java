/*
 * Wraps the dialog_rating_app layout, giving typed access to its eleven child views under a
 * ConstraintLayout root. These include a ScaleRatingBar from the external ratingbar library and a
 * ConstraintLayout Group. inflate builds the view tree and passes its root to bind. bind resolves
 * every child id in a fixed order and either calls the private constructor with all of them or
 * throws, naming the first id it could not find. Because the constructor is private and only bind
 * reaches it, every public field of a returned instance is non-null and never reassigned.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class DialogRatingAppBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain TextView, not a button, because that is the class bind looks it up as.
   */
  @NonNull
  public final TextView btnMoreReview;

  @NonNull
  public final AppCompatButton btnRateApp;

  @NonNull
  public final LinearLayout cardRateUs;

  @NonNull
  public final EditText edtRateFeedback;

  /**
   * A ConstraintLayout Group: its visibility and elevation apply to the views it references, so
   * one call on it can show or hide that whole set.
   */
  @NonNull
  public final Group groupRateFeedback;

  @NonNull
  public final AppCompatImageView imgHeard;

  @NonNull
  public final ImageView imvCloseRate;

  /**
   * Rating widget from the external ratingbar library; bind requires the view with this id to be
   * that exact class or a subclass.
   */
  @NonNull
  public final ScaleRatingBar rateBarApp;

  @NonNull
  public final AppCompatTextView vlContentRate;

  @NonNull
  public final TextView vlRateError;

  @NonNull
  public final AppCompatTextView vlTitleRate;

  /**
   * Parameter order here must match the argument order in bind, since several parameters share
   * types and a swap would compile unnoticed.
   */
  private DialogRatingAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMoreReview, @NonNull AppCompatButton btnRateApp,
      @NonNull LinearLayout cardRateUs, @NonNull EditText edtRateFeedback,
      @NonNull Group groupRateFeedback, @NonNull AppCompatImageView imgHeard,
      @NonNull ImageView imvCloseRate, @NonNull ScaleRatingBar rateBarApp,
      @NonNull AppCompatTextView vlContentRate, @NonNull TextView vlRateError,
      @NonNull AppCompatTextView vlTitleRate) {
    this.rootView = rootView;
    this.btnMoreReview = btnMoreReview;
    this.btnRateApp = btnRateApp;
    this.cardRateUs = cardRateUs;
    this.edtRateFeedback = edtRateFeedback;
    this.groupRateFeedback = groupRateFeedback;
    this.imgHeard = imgHeard;
    this.imvCloseRate = imvCloseRate;
    this.rateBarApp = rateBarApp;
    this.vlContentRate = vlContentRate;
    this.vlRateError = vlRateError;
    this.vlTitleRate = vlTitleRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root, not the parent. That root is
    // what bind expects.
    View root = inflater.inflate(R.layout.dialog_rating_app, parent, false);
    // Passing true requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingAppBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Eleven lookups run in this order, and the first null ends the block; e.g. if both
    // edt_rate_feedback and vl_rate_error are absent, only edt_rate_feedback is reported.
    missingId: {
      id = R.id.btn_more_review;
      TextView btnMoreReview = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreReview == null) {
        break missingId;
      }

      id = R.id.btn_rate_app;
      AppCompatButton btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.card_rate_us;
      LinearLayout cardRateUs = ViewBindings.findChildViewById(rootView, id);
      if (cardRateUs == null) {
        break missingId;
      }

      id = R.id.edt_rate_feedback;
      EditText edtRateFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtRateFeedback == null) {
        break missingId;
      }

      id = R.id.group_rate_feedback;
      // A Group is a View placed in the layout, so it is found by id like any child.
      Group groupRateFeedback = ViewBindings.findChildViewById(rootView, id);
      if (groupRateFeedback == null) {
        break missingId;
      }

      id = R.id.img_heard;
      AppCompatImageView imgHeard = ViewBindings.findChildViewById(rootView, id);
      if (imgHeard == null) {
        break missingId;
      }

      id = R.id.imv_close_rate;
      ImageView imvCloseRate = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseRate == null) {
        break missingId;
      }

      id = R.id.rate_bar_app;
      // The ScaleRatingBar type is inferred from the variable; a view with this id of another
      // class throws ClassCastException here instead of being reported missing.
      ScaleRatingBar rateBarApp = ViewBindings.findChildViewById(rootView, id);
      if (rateBarApp == null) {
        break missingId;
      }

      id = R.id.vl_content_rate;
      AppCompatTextView vlContentRate = ViewBindings.findChildViewById(rootView, id);
      if (vlContentRate == null) {
        break missingId;
      }

      id = R.id.vl_rate_error;
      TextView vlRateError = ViewBindings.findChildViewById(rootView, id);
      if (vlRateError == null) {
        break missingId;
      }

      id = R.id.vl_title_rate;
      AppCompatTextView vlTitleRate = ViewBindings.findChildViewById(rootView, id);
      if (vlTitleRate == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new DialogRatingAppBinding((ConstraintLayout) rootView, btnMoreReview, btnRateApp,
          cardRateUs, edtRateFeedback, groupRateFeedback, imgHeard, imvCloseRate, rateBarApp,
          vlContentRate, vlRateError, vlTitleRate);
    }
    // Reached only through break, with id still set to the lookup that returned null;
    // getResourceName turns it into the package:id/name text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
