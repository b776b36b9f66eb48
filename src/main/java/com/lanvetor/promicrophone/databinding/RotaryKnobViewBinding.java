/*
 * Binds the rotary knob layout, whose contents are inflated straight into a parent the caller
 * supplies, so the binding's root is that parent rather than a view of its own. The single
 * ImageView is looked up once and held for the caller.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;

public final class RotaryKnobViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView knobImageView;

  private RotaryKnobViewBinding(@NonNull View rootView, @NonNull ImageView knobImageView) {
    this.rootView = rootView;
    this.knobImageView = knobImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RotaryKnobViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is caught here with an explicit
    // exception before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null,
    // so bind is then given parent itself rather than the returned view.
    inflater.inflate(R.layout.rotary_knob_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RotaryKnobViewBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, jump out with its id.
    int id;
    missingId: {
      id = R.id.knobImageView;
      ImageView knobImageView = ViewBindings.findChildViewById(rootView, id);
      if (knobImageView == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container that holds the knob image
      // can be bound.
      return new RotaryKnobViewBinding(rootView, knobImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
