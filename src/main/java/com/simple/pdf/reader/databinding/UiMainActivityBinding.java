/*
 * Declares the data-binding holder for the ui_main_activity layout: its fields expose the layout's
 * views plus llNavView, which holds another binding object. Every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.ui_main_activity. Overloads without a
 * component argument pass DataBindingUtil's default component.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.simple.pdf.reader.R;

/**
 * Abstract with a protected constructor, so instances come only from the static factories through
 * ViewDataBinding, which return a concrete subclass.
 */
public abstract class UiMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SearchView edtHomeSearchView;

  @NonNull
  public final FrameLayout fmMainContainer;

  @NonNull
  public final FrameLayout frLoadingAd;

  @NonNull
  public final AppCompatImageView imvHomeMenuNav;

  @NonNull
  public final AppCompatImageView imvHomeSearchClose;

  @NonNull
  public final AppCompatImageView imvHomeToolbarFolder2;

  @NonNull
  public final AppCompatImageView imvHomeToolbarSearch;

  @NonNull
  public final LinearLayout llHomeToolbar;

  @NonNull
  public final LinearLayout llHomeToolbarSearch;

  /**
   * Typed as a binding, not a view: the views inside it are reached through its own fields.
   */
  @NonNull
  public final LayoutNavViewMainBinding llNavView;

  @NonNull
  public final LinearLayout lnlMainRootToolbar;

  @NonNull
  public final LinearLayout navView;

  @NonNull
  public final TextView txtHomeTittle;

  /**
   * The component, root and _localFieldCount go unchanged to ViewDataBinding; the view arguments
   * are stored without null checks, so the caller must supply them already resolved.
   */
  protected UiMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, SearchView edtHomeSearchView, FrameLayout fmMainContainer,
      FrameLayout frLoadingAd, AppCompatImageView imvHomeMenuNav,
      AppCompatImageView imvHomeSearchClose, AppCompatImageView imvHomeToolbarFolder2,
      AppCompatImageView imvHomeToolbarSearch, LinearLayout llHomeToolbar,
      LinearLayout llHomeToolbarSearch, LayoutNavViewMainBinding llNavView,
      LinearLayout lnlMainRootToolbar, LinearLayout navView, TextView txtHomeTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.edtHomeSearchView = edtHomeSearchView;
    this.fmMainContainer = fmMainContainer;
    this.frLoadingAd = frLoadingAd;
    this.imvHomeMenuNav = imvHomeMenuNav;
    this.imvHomeSearchClose = imvHomeSearchClose;
    this.imvHomeToolbarFolder2 = imvHomeToolbarFolder2;
    this.imvHomeToolbarSearch = imvHomeToolbarSearch;
    this.llHomeToolbar = llHomeToolbar;
    this.llHomeToolbarSearch = llHomeToolbarSearch;
    this.llNavView = llNavView;
    this.lnlMainRootToolbar = lnlMainRootToolbar;
    this.navView = navView;
    this.txtHomeTittle = txtHomeTittle;
  }

  @NonNull
  public static UiMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the deprecated overload, which
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflating and binding paths pass R.layout.ui_main_activity, so the view tree is always
    // bound against that one layout's ids.
    return ViewDataBinding.<UiMainActivityBinding>inflateInternal(inflater, R.layout.ui_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UiMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the root for the caller to place.
    return ViewDataBinding.<UiMainActivityBinding>inflateInternal(inflater, R.layout.ui_main_activity, null, false, component);
  }

  /**
   * The view must be the root of a ui_main_activity inflation; the default component is filled in
   * before delegating.
   */
  public static UiMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this type, and the layout id tells
    // bind which layout the view tree came from.
    return (UiMainActivityBinding)bind(component, view, R.layout.ui_main_activity);
  }
}
