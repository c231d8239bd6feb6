/*
 * Binds a tab layout whose root is itself the only view, a TextView. bind does no child lookup and
 * exposes that same view both through getRoot and as vlItemTabName.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.simple.pdf.reader.R;

public final class ItemTabFileBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView vlItemTabName;

  private ItemTabFileBinding(@NonNull TextView rootView, @NonNull TextView vlItemTabName) {
    this.rootView = rootView;
    this.vlItemTabName = vlItemTabName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView is rejected explicitly. A root that is not a TextView fails the cast with
   * ClassCastException instead of the missing-ID error used by the other bindings.
   */
  @NonNull
  public static ItemTabFileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // vlItemTabName and the root are the same object, so changes made through either reference
    // affect one view.
    TextView vlItemTabName = (TextView) rootView;

    return new ItemTabFileBinding((TextView) rootView, vlItemTabName);
  }
}
