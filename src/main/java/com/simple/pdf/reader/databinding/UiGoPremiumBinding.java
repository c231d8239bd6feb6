/*
 * Gives typed access to the views of the ui_go_premium layout, so callers use fields instead of
 * looking each view up by id. Both inflate overloads inflate that layout and pass the root to
 * bind. bind finds all eighteen child views in a fixed order and throws with the first missing id.
 * Only when all are found does it call the private constructor. The references never change after
 * construction, and getRoot returns the ConstraintLayout the views were found under.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

/**
 * Every public field is final and non-null, so code holding an instance can use any view without a
 * null check; an instance is obtained only through bind, directly or via inflate.
 */
public final class UiGoPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so toggling this
   * field shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupButtonCancel;

  @NonNull
  public final Group groupButtonConfirm;

  @NonNull
  public final AppCompatImageView icAdsCancel;

  @NonNull
  public final AppCompatImageView icAdsConfirm;

  @NonNull
  public final AppCompatImageView imvCloseAds;

  @NonNull
  public final AppCompatImageView imvFrameAds;

  @NonNull
  public final AppCompatImageView imvFrameAdsCancel;

  @NonNull
  public final AppCompatImageView imvRemoveAds;

  @NonNull
  public final LinearLayout layoutDescriptionFirst;

  @NonNull
  public final LinearLayout layoutDescriptionSeccond;

  @NonNull
  public final LinearLayout llCancelAds;

  @NonNull
  public final LinearLayout llConfirmAds;

  @NonNull
  public final TextView textviewForever;

  @NonNull
  public final TextView textviewRead;

  @NonNull
  public final AppCompatTextView txtLoveAds;

  @NonNull
  public final AppCompatTextView txtPriceAds;

  @NonNull
  public final AppCompatTextView txtRemoveAds;

  @NonNull
  public final TextView vlGoPremium;

  /**
   * Stores each reference as given, with no checks of its own, because bind has already rejected
   * every null before calling it; the parameter order must stay aligned with the argument order in
   * bind.
   */
  private UiGoPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupButtonCancel,
      @NonNull Group groupButtonConfirm, @NonNull AppCompatImageView icAdsCancel,
      @NonNull AppCompatImageView icAdsConfirm, @NonNull AppCompatImageView imvCloseAds,
      @NonNull AppCompatImageView imvFrameAds, @NonNull AppCompatImageView imvFrameAdsCancel,
      @NonNull AppCompatImageView imvRemoveAds, @NonNull LinearLayout layoutDescriptionFirst,
      @NonNull LinearLayout layoutDescriptionSeccond, @NonNull LinearLayout llCancelAds,
      @NonNull LinearLayout llConfirmAds, @NonNull TextView textviewForever,
      @NonNull TextView textviewRead, @NonNull AppCompatTextView txtLoveAds,
      @NonNull AppCompatTextView txtPriceAds, @NonNull AppCompatTextView txtRemoveAds,
      @NonNull TextView vlGoPremium) {
    this.rootView = rootView;
    this.groupButtonCancel = groupButtonCancel;
    this.groupButtonConfirm = groupButtonConfirm;
    this.icAdsCancel = icAdsCancel;
    this.icAdsConfirm = icAdsConfirm;
    this.imvCloseAds = imvCloseAds;
    this.imvFrameAds = imvFrameAds;
    this.imvFrameAdsCancel = imvFrameAdsCancel;
    this.imvRemoveAds = imvRemoveAds;
    this.layoutDescriptionFirst = layoutDescriptionFirst;
    this.layoutDescriptionSeccond = layoutDescriptionSeccond;
    this.llCancelAds = llCancelAds;
    this.llConfirmAds = llConfirmAds;
    this.textviewForever = textviewForever;
    this.textviewRead = textviewRead;
    this.txtLoveAds = txtLoveAds;
    this.txtPriceAds = txtPriceAds;
    this.txtRemoveAds = txtRemoveAds;
    this.vlGoPremium = vlGoPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params derived from a container and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static UiGoPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiGoPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach off so the inflater returns the inflated root rather than
    // the parent; passing parent still lets it build layout params for that container type, and
    // attaching separately below keeps bind working on the root itself.
    View root = inflater.inflate(R.layout.ui_go_premium, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the ConstraintLayout root of this layout; any other root type fails the
   * cast in the return with a ClassCastException, but only after all eighteen lookups pass.
   */
  @NonNull
  public static UiGoPremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so after a break the variable id names exactly
    // the view that failed. Example: if imv_close_ads is absent, the first four lookups succeed,
    // the fifth breaks with id equal to R.id.imv_close_ads, and the error names that entry; later
    // ids are never checked.
    missingId: {
      id = R.id.group_button_cancel;
      // findChildViewById searches the views under rootView and the result is cast to the declared
      // type, so a view with the right id but a different class throws ClassCastException here
      // instead of being reported as missing.
      Group groupButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (groupButtonCancel == null) {
        break missingId;
      }

      id = R.id.group_button_confirm;
      Group groupButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (groupButtonConfirm == null) {
        break missingId;
      }

      id = R.id.ic_ads_cancel;
      AppCompatImageView icAdsCancel = ViewBindings.findChildViewById(rootView, id);
      if (icAdsCancel == null) {
        break missingId;
      }

      id = R.id.ic_ads_confirm;
      AppCompatImageView icAdsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (icAdsConfirm == null) {
        break missingId;
      }

      id = R.id.imv_close_ads;
      AppCompatImageView imvCloseAds = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseAds == null) {
        break missingId;
      }

      id = R.id.imv_frame_ads;
      AppCompatImageView imvFrameAds = ViewBindings.findChildViewById(rootView, id);
      if (imvFrameAds == null) {
        break missingId;
      }

      id = R.id.imv_frame_ads_cancel;
      AppCompatImageView imvFrameAdsCancel = ViewBindings.findChildViewById(rootView, id);
      if (imvFrameAdsCancel == null) {
        break missingId;
      }

      id = R.id.imv_remove_ads;
      AppCompatImageView imvRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (imvRemoveAds == null) {
        break missingId;
      }

      id = R.id.layout_description_first;
      LinearLayout layoutDescriptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptionFirst == null) {
        break missingId;
      }

      id = R.id.layout_description_seccond;
      LinearLayout layoutDescriptionSeccond = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptionSeccond == null) {
        break missingId;
      }

      id = R.id.ll_cancel_ads;
      LinearLayout llCancelAds = ViewBindings.findChildViewById(rootView, id);
      if (llCancelAds == null) {
        break missingId;
      }

      id = R.id.ll_confirm_ads;
      LinearLayout llConfirmAds = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmAds == null) {
        break missingId;
      }

      id = R.id.textview_forever;
      TextView textviewForever = ViewBindings.findChildViewById(rootView, id);
      if (textviewForever == null) {
        break missingId;
      }

      id = R.id.textview_read;
      TextView textviewRead = ViewBindings.findChildViewById(rootView, id);
      if (textviewRead == null) {
        break missingId;
      }

      id = R.id.txt_love_ads;
      AppCompatTextView txtLoveAds = ViewBindings.findChildViewById(rootView, id);
      if (txtLoveAds == null) {
        break missingId;
      }

      id = R.id.txt_price_ads;
      AppCompatTextView txtPriceAds = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceAds == null) {
        break missingId;
      }

      id = R.id.txt_remove_ads;
      AppCompatTextView txtRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveAds == null) {
        break missingId;
      }

      id = R.id.vl_go_premium;
      TextView vlGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (vlGoPremium == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views, which is what lets every
      // field be marked NonNull.
      return new UiGoPremiumBinding((ConstraintLayout) rootView, groupButtonCancel,
          groupButtonConfirm, icAdsCancel, icAdsConfirm, imvCloseAds, imvFrameAds,
          imvFrameAdsCancel, imvRemoveAds, layoutDescriptionFirst, layoutDescriptionSeccond,
          llCancelAds, llConfirmAds, textviewForever, textviewRead, txtLoveAds, txtPriceAds,
          txtRemoveAds, vlGoPremium);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; this local string can share its name with the block label because labels live in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
