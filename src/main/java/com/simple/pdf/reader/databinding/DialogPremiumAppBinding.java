/*
 * Wraps the dialog_premium_app layout, giving typed access to a LinearLayout, an image and two
 * text views under a ConstraintLayout root. inflate creates the view tree and hands its root to
 * bind. bind looks up the four children in a fixed order and either builds the binding or throws,
 * naming the first missing id. Returned instances are fully populated and immutable.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class DialogPremiumAppBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the other fields are all found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardRateUs;

  @NonNull
  public final AppCompatImageView imgHeard;

  @NonNull
  public final AppCompatTextView vlContentRate;

  @NonNull
  public final AppCompatTextView vlTitleRate;

  /**
   * Only reachable from bind, which calls it once all four children are found.
   */
  private DialogPremiumAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardRateUs, @NonNull AppCompatImageView imgHeard,
      @NonNull AppCompatTextView vlContentRate, @NonNull AppCompatTextView vlTitleRate) {
    this.rootView = rootView;
    this.cardRateUs = cardRateUs;
    this.imgHeard = imgHeard;
    this.vlContentRate = vlContentRate;
    this.vlTitleRate = vlTitleRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_premium_app, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumAppBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups stop at the first null, so only that id is reported; if card_rate_us is absent, the
    // later views are never searched.
    missingId: {
      id = R.id.card_rate_us;
      // The generic return type is taken from this variable, so a wrong view class here throws
      // ClassCastException rather than being treated as missing.
      LinearLayout cardRateUs = ViewBindings.findChildViewById(rootView, id);
      if (cardRateUs == null) {
        break missingId;
      }

      id = R.id.img_heard;
      AppCompatImageView imgHeard = ViewBindings.findChildViewById(rootView, id);
      if (imgHeard == null) {
        break missingId;
      }

      id = R.id.vl_content_rate;
      AppCompatTextView vlContentRate = ViewBindings.findChildViewById(rootView, id);
      if (vlContentRate == null) {
        break missingId;
      }

      id = R.id.vl_title_rate;
      AppCompatTextView vlTitleRate = ViewBindings.findChildViewById(rootView, id);
      if (vlTitleRate == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new DialogPremiumAppBinding((ConstraintLayout) rootView, cardRateUs, imgHeard,
          vlContentRate, vlTitleRate);
    }
    // Reached only by break, with id naming the failed lookup in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
