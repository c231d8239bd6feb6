/*
 * Exposes the views of the ui_star_file_fragment layout as typed final fields: a RecyclerView, a
 * ConstraintLayout Group, a LinearLayout, two ImageViews and two TextViews. Callers create it
 * through either inflate overload, or by passing an already inflated root to bind. bind checks the
 * seven IDs in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first ID it could not find. As a result, no field of a returned
 * binding is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class UiStarFileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvEmptyStar;

  @NonNull
  public final ImageView itemPowerMenuIcon;

  @NonNull
  public final TextView itemPowerMenuTitle;

  /**
   * A ConstraintLayout Group holds no children of its own. It references other views by ID so they
   * can be shown or hidden together.
   */
  @NonNull
  public final Group llEmptyStar;

  @NonNull
  public final LinearLayout llFakeOrder;

  @NonNull
  public final RecyclerView rcvStarFile;

  @NonNull
  public final TextView vlEmptyStar;

  private UiStarFileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvEmptyStar, @NonNull ImageView itemPowerMenuIcon,
      @NonNull TextView itemPowerMenuTitle, @NonNull Group llEmptyStar,
      @NonNull LinearLayout llFakeOrder, @NonNull RecyclerView rcvStarFile,
      @NonNull TextView vlEmptyStar) {
    this.rootView = rootView;
    this.imvEmptyStar = imvEmptyStar;
    this.itemPowerMenuIcon = itemPowerMenuIcon;
    this.itemPowerMenuTitle = itemPowerMenuTitle;
    this.llEmptyStar = llEmptyStar;
    this.llFakeOrder = llFakeOrder;
    this.rcvStarFile = rcvStarFile;
    this.vlEmptyStar = vlEmptyStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static UiStarFileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiStarFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root, never to attach it during
    // inflation.
    View root = inflater.inflate(R.layout.ui_star_file_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiStarFileFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the error path can report exactly which view was absent.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor. Example: if the three
    // lookups before ll_empty_star succeed and that one fails, id holds R.id.ll_empty_star when
    // control reaches the error path.
    missingId: {
      id = R.id.imv_empty_star;
      ImageView imvEmptyStar = ViewBindings.findChildViewById(rootView, id);
      if (imvEmptyStar == null) {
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

      id = R.id.ll_empty_star;
      // The Group is found like any other view because it is itself a View in the hierarchy.
      Group llEmptyStar = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyStar == null) {
        break missingId;
      }

      id = R.id.ll_fake_order;
      LinearLayout llFakeOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFakeOrder == null) {
        break missingId;
      }

      id = R.id.rcv_star_file;
      RecyclerView rcvStarFile = ViewBindings.findChildViewById(rootView, id);
      if (rcvStarFile == null) {
        break missingId;
      }

      id = R.id.vl_empty_star;
      TextView vlEmptyStar = ViewBindings.findChildViewById(rootView, id);
      if (vlEmptyStar == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views. The root must be a
      // ConstraintLayout, or the cast throws.
      return new UiStarFileFragmentBinding((ConstraintLayout) rootView, imvEmptyStar, itemPowerMenuIcon,
          itemPowerMenuTitle, llEmptyStar, llFakeOrder, rcvStarFile, vlEmptyStar);
    }
    // Converts the numeric ID into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
