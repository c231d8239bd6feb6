/*
 * Holds the views of ad_unified_native under a NativeAdView root. These are the shimmer
 * placeholder, the lyAds container and the ad asset views: icon, advertiser, body, call to action,
 * headline, price, stars and store. inflate builds the layout and hands its root to bind. bind
 * looks up every view by id in a fixed order and builds the binding only when all ten are found.
 * ActivityChooseLanguageBinding calls this same bind for its included ad, so a missing view here
 * also fails that screen's binding.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.simple.pdf.reader.R;

/**
 * Views of ad_unified_native: a shimmer placeholder shown while loading and the ad's asset views
 * in lyAds, all inside the native ad view.
 */
public final class AdUnifiedNativeBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final LinearLayout lyAds;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private AdUnifiedNativeBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
      @NonNull TextView adAdvertiser, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull TextView adPrice, @NonNull RatingBar adStars,
      @NonNull TextView adStore, @NonNull LinearLayout lyAds, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.lyAds = lyAds;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnifiedNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnifiedNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attachment happens through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ad_unified_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnifiedNativeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. After a break it still holds the missing id for the error
    // message.
    int id;
    // Every null lookup breaks out of this labelled block and skips the constructor call at its
    // end.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.ly_ads;
      LinearLayout lyAds = ViewBindings.findChildViewById(rootView, id);
      if (lyAds == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // This lookup comes last, so if both ly_ads and shimmer were missing, the error would name
      // ly_ads, the earlier lookup.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The cast to NativeAdView throws ClassCastException if the layout's root is of another
      // type.
      return new AdUnifiedNativeBinding((NativeAdView) rootView, adAppIcon, adAdvertiser, adBody,
          adCallToAction, adHeadline, adPrice, adStars, adStore, lyAds, shimmer);
    }
    // getResourceName gives the full name of the id that failed: its package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
