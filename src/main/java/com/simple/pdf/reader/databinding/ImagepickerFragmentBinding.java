/*
 * Declares the data-binding form of the image picker fragment layout, exposing its empty-state
 * text, circular progress indicator and RecyclerView as fields. Being abstract, it is never
 * created directly. The inflate overloads hand the layout id to ViewDataBinding.inflateInternal,
 * and the bind overloads hand it to ViewDataBinding.bind, which produce the concrete binding for
 * that layout. The overloads that take no component pass DataBindingUtil's default component.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.simple.pdf.reader.R;

public abstract class ImagepickerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The superclass is set up first and the fields are then assigned from the arguments.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ImagepickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, CircularProgressIndicator progressIndicator,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ImagepickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagepickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here attachToRoot goes straight to the library, which adds the inflated view to root itself
    // when the flag is true.
    return ViewDataBinding.<ImagepickerFragmentBinding>inflateInternal(inflater, R.layout.imagepicker_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ImagepickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagepickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImagepickerFragmentBinding>inflateInternal(inflater, R.layout.imagepicker_fragment, null, false, component);
  }

  public static ImagepickerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImagepickerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding the library creates for this layout id being an
    // ImagepickerFragmentBinding.
    return (ImagepickerFragmentBinding)bind(component, view, R.layout.imagepicker_fragment);
  }
}
