/*
 * Binds the ui_all_file_fragment layout and gives typed fields for ten of its views; one field
 * holds the binding of an included layout rather than a view. inflate builds the tree without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind resolves each id
 * in a fixed order, wraps the included layout in its own binding class, and constructs the object
 * only when every lookup has succeeded. The first id that cannot be found ends bind with a
 * NullPointerException that carries that id's resource name.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class UiAllFileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenSettings;

  @NonNull
  public final AppCompatImageView imvEmptyPermission;

  @NonNull
  public final ImageView itemPowerMenuIcon;

  @NonNull
  public final TextView itemPowerMenuTitle;

  @NonNull
  public final LinearLayout llAllFilePopupDim;

  @NonNull
  public final LinearLayout llFakeOrder;

  /**
   * A ConstraintLayout Group draws nothing itself. Its visibility is applied to the views it
   * references, so this field is one handle for showing or hiding them together.
   */
  @NonNull
  public final Group llPermissionFile;

  /**
   * Holds the binding object for the included layout, not the included view. The included root is
   * reached through that binding.
   */
  @NonNull
  public final LayoutSearchNoResultBinding llSearchNoResult;

  @NonNull
  public final RecyclerView rcvAllFile;

  @NonNull
  public final TextView vlSettingPermission;

  /**
   * Called only from bind, once every reference is known to be non-null.
   */
  private UiAllFileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOpenSettings, @NonNull AppCompatImageView imvEmptyPermission,
      @NonNull ImageView itemPowerMenuIcon, @NonNull TextView itemPowerMenuTitle,
      @NonNull LinearLayout llAllFilePopupDim, @NonNull LinearLayout llFakeOrder,
      @NonNull Group llPermissionFile, @NonNull LayoutSearchNoResultBinding llSearchNoResult,
      @NonNull RecyclerView rcvAllFile, @NonNull TextView vlSettingPermission) {
    this.rootView = rootView;
    this.btnOpenSettings = btnOpenSettings;
    this.imvEmptyPermission = imvEmptyPermission;
    this.itemPowerMenuIcon = itemPowerMenuIcon;
    this.itemPowerMenuTitle = itemPowerMenuTitle;
    this.llAllFilePopupDim = llAllFilePopupDim;
    this.llFakeOrder = llFakeOrder;
    this.llPermissionFile = llPermissionFile;
    this.llSearchNoResult = llSearchNoResult;
    this.rcvAllFile = rcvAllFile;
    this.vlSettingPermission = vlSettingPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAllFileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAllFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's own root, which bind needs; the
    // parent, if given, only supplies layout params. When attachToParent is true, a null parent is
    // not allowed, because addView is then called on it.
    View root = inflater.inflate(R.layout.ui_all_file_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAllFileFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_open_settings;
      AppCompatButton btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      id = R.id.imv_empty_permission;
      AppCompatImageView imvEmptyPermission = ViewBindings.findChildViewById(rootView, id);
      if (imvEmptyPermission == null) {
        break missingId;
      }

      id = R.id.item_power_menu_icon;
      ImageView itemPowerMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPowerMenuIcon == null) {
        break missingId;
      }

      id = R.id.item_power_menu_title;
      TextView itemPowerMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPowerMenuTitle == null) {
        break missingId;
      }

      id = R.id.ll_all_file_popupDim;
      LinearLayout llAllFilePopupDim = ViewBindings.findChildViewById(rootView, id);
      if (llAllFilePopupDim == null) {
        break missingId;
      }

      id = R.id.ll_fake_order;
      LinearLayout llFakeOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFakeOrder == null) {
        break missingId;
      }

      id = R.id.ll_permission_file;
      Group llPermissionFile = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionFile == null) {
        break missingId;
      }

      id = R.id.ll_search_no_result;
      // The include is looked up as a plain View, because its concrete type is decided by the
      // included layout's own root.
      View llSearchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchNoResult == null) {
        break missingId;
      }
      // The wrap happens as soon as the include is found, so the nested bind runs before
      // rcv_all_file and vl_setting_permission are checked.
      LayoutSearchNoResultBinding binding_llSearchNoResult = LayoutSearchNoResultBinding.bind(llSearchNoResult);

      id = R.id.rcv_all_file;
      // findChildViewById is generic, so the declared type is enforced by a cast on assignment. A
      // widget of another type under this id throws ClassCastException here instead of reaching
      // the null check.
      RecyclerView rcvAllFile = ViewBindings.findChildViewById(rootView, id);
      if (rcvAllFile == null) {
        break missingId;
      }

      id = R.id.vl_setting_permission;
      TextView vlSettingPermission = ViewBindings.findChildViewById(rootView, id);
      if (vlSettingPermission == null) {
        break missingId;
      }

      return new UiAllFileFragmentBinding((ConstraintLayout) rootView, btnOpenSettings,
          imvEmptyPermission, itemPowerMenuIcon, itemPowerMenuTitle, llAllFilePopupDim, llFakeOrder,
          llPermissionFile, binding_llSearchNoResult, rcvAllFile, vlSettingPermission);
    }
    // Turns the id left by the break into its full resource name. For example, a missing list
    // gives a name of the form package:id/rcv_all_file, so the message points at the first view
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
