/*
 * Gives typed access to the twenty-seven views of the ui_home_fragment layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the root to bind. bind looks
 * each view up by id in a fixed order, stops at the first absent one and throws with its resource
 * name. Otherwise it hands all references to the private constructor. The references never change
 * afterwards, and getRoot gives back the root the views were found under.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.simple.pdf.reader.R;
import com.simple.pdf.reader.common.CustomViewPager;

/**
 * Instances exist only through bind, so holding one means all twenty-seven views were present when
 * it was created.
 */
public final class UiHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * adViewContainer and adViewContainer2 are two distinct FrameLayouts; the trailing 2 of the
   * second field matches the _2 in R.id.ad_view_container_2.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FrameLayout adViewContainer2;

  @NonNull
  public final FloatingActionButton btnActionCreateFile;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgOpen;

  @NonNull
  public final ImageView imvFilterFile;

  @NonNull
  public final ImageView imvFilterFileFake;

  @NonNull
  public final ImageView imvOrderFile;

  @NonNull
  public final ConstraintLayout llHomeTab;

  @NonNull
  public final ConstraintLayout lyAdsBoyyom;

  @NonNull
  public final ConstraintLayout lyAdsTop;

  @NonNull
  public final FrameLayout lyBottom;

  @NonNull
  public final FrameLayout lyTop;

  /**
   * shimmer and shimmerBottom are separate ShimmerFrameLayout instances, so the animation of each
   * is driven on its own.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerBottom;

  @NonNull
  public final SwipeRefreshLayout swRefreshData;

  @NonNull
  public final TabLayout tabHomeFile;

  @NonNull
  public final ConstraintLayout tool;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final FrameLayout viewAll;

  /**
   * Typed as CustomViewPager, so any view of another class under R.id.view_pager_home fails the
   * cast during lookup in bind.
   */
  @NonNull
  public final CustomViewPager viewPagerHome;

  @NonNull
  public final FrameLayout viewStart;

  /**
   * Stores references without checks since bind has rejected nulls; argument order must stay
   * aligned with the call in bind, and because many neighbouring parameters share a type, such as
   * the run of ImageViews, a swap would still compile.
   */
  private UiHomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull FrameLayout adViewContainer2,
      @NonNull FloatingActionButton btnActionCreateFile, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView imgNotification, @NonNull ImageView imgOpen,
      @NonNull ImageView imvFilterFile, @NonNull ImageView imvFilterFileFake,
      @NonNull ImageView imvOrderFile, @NonNull ConstraintLayout llHomeTab,
      @NonNull ConstraintLayout lyAdsBoyyom, @NonNull ConstraintLayout lyAdsTop,
      @NonNull FrameLayout lyBottom, @NonNull FrameLayout lyTop,
      @NonNull ShimmerFrameLayout shimmer, @NonNull ShimmerFrameLayout shimmerBottom,
      @NonNull SwipeRefreshLayout swRefreshData, @NonNull TabLayout tabHomeFile,
      @NonNull ConstraintLayout tool, @NonNull TextView tvAll, @NonNull TextView tvStar,
      @NonNull FrameLayout viewAll, @NonNull CustomViewPager viewPagerHome,
      @NonNull FrameLayout viewStart) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adViewContainer2 = adViewContainer2;
    this.btnActionCreateFile = btnActionCreateFile;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgNotification = imgNotification;
    this.imgOpen = imgOpen;
    this.imvFilterFile = imvFilterFile;
    this.imvFilterFileFake = imvFilterFileFake;
    this.imvOrderFile = imvOrderFile;
    this.llHomeTab = llHomeTab;
    this.lyAdsBoyyom = lyAdsBoyyom;
    this.lyAdsTop = lyAdsTop;
    this.lyBottom = lyBottom;
    this.lyTop = lyTop;
    this.shimmer = shimmer;
    this.shimmerBottom = shimmerBottom;
    this.swRefreshData = swRefreshData;
    this.tabHomeFile = tabHomeFile;
    this.tool = tool;
    this.tvAll = tvAll;
    this.tvStar = tvStar;
    this.viewAll = viewAll;
    this.viewPagerHome = viewPagerHome;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates an unattached root with no parent, so layout params that depend on a container are not
   * resolved.
   */
  @NonNull
  public static UiHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always runs with attach off so it returns the inflated root, not the parent;
    // passing parent still gives the root layout params for that container type.
    View root = inflater.inflate(R.layout.ui_home_fragment, parent, false);
    // attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the LinearLayout root of this layout; another root type fails the
   * cast in the return with a ClassCastException, and only once all lookups succeed.
   */
  @NonNull
  public static UiHomeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is reassigned before each lookup so that a break leaves it naming the first
    // absent view. Example: with img3 missing, ad_view_container through img2 are found, the sixth
    // step breaks with id set to R.id.img3, and the thrown message names img3; no later view is
    // checked.
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById searches beneath rootView and its result is cast to the declared type,
      // so a matching id on a view of the wrong class throws ClassCastException here instead of
      // taking the missing-view path.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.ad_view_container_2;
      FrameLayout adViewContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer2 == null) {
        break missingId;
      }

      id = R.id.btn_action_create_file;
      FloatingActionButton btnActionCreateFile = ViewBindings.findChildViewById(rootView, id);
      if (btnActionCreateFile == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the snake_case ids around it, so the layout's id
      // must keep that exact spelling for R.id.imgNotification to resolve.
      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.img_open;
      ImageView imgOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgOpen == null) {
        break missingId;
      }

      id = R.id.imv_filter_file;
      ImageView imvFilterFile = ViewBindings.findChildViewById(rootView, id);
      if (imvFilterFile == null) {
        break missingId;
      }

      id = R.id.imv_filter_file_fake;
      ImageView imvFilterFileFake = ViewBindings.findChildViewById(rootView, id);
      if (imvFilterFileFake == null) {
        break missingId;
      }

      id = R.id.imv_order_file;
      ImageView imvOrderFile = ViewBindings.findChildViewById(rootView, id);
      if (imvOrderFile == null) {
        break missingId;
      }

      id = R.id.ll_home_tab;
      ConstraintLayout llHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTab == null) {
        break missingId;
      }

      id = R.id.ly_ads_boyyom;
      ConstraintLayout lyAdsBoyyom = ViewBindings.findChildViewById(rootView, id);
      if (lyAdsBoyyom == null) {
        break missingId;
      }

      id = R.id.ly_ads_top;
      ConstraintLayout lyAdsTop = ViewBindings.findChildViewById(rootView, id);
      if (lyAdsTop == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      FrameLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_top;
      FrameLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.shimmer_bottom;
      ShimmerFrameLayout shimmerBottom = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottom == null) {
        break missingId;
      }

      id = R.id.sw_refresh_data;
      SwipeRefreshLayout swRefreshData = ViewBindings.findChildViewById(rootView, id);
      if (swRefreshData == null) {
        break missingId;
      }

      id = R.id.tab_home_file;
      TabLayout tabHomeFile = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeFile == null) {
        break missingId;
      }

      id = R.id.tool;
      ConstraintLayout tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.view_all;
      FrameLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.view_pager_home;
      CustomViewPager viewPagerHome = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHome == null) {
        break missingId;
      }

      id = R.id.view_start;
      FrameLayout viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed; the root cast happens last, so a
      // wrong root type shows up only when every child id was found.
      return new UiHomeFragmentBinding((LinearLayout) rootView, adViewContainer, adViewContainer2,
          btnActionCreateFile, img1, img2, img3, img4, imgNotification, imgOpen, imvFilterFile,
          imvFilterFileFake, imvOrderFile, llHomeTab, lyAdsBoyyom, lyAdsTop, lyBottom, lyTop,
          shimmer, shimmerBottom, swRefreshData, tabHomeFile, tool, tvAll, tvStar, viewAll,
          viewPagerHome, viewStart);
    }
    // getResourceName converts the numeric id into its package:type/entry form, so the message
    // names the view, for example a name ending in id/tool when tool is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it; a missing view
    // surfaces as a failure at bind time rather than at the view's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
