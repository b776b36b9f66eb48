/*
 * Wraps the five-band equalizer layout so callers get typed references to its root row and its
 * five VerticalSlider children without repeated lookups. Callers either inflate the layout through
 * one of the inflate overloads, both of which end in bind, or call bind directly on a view
 * inflated elsewhere. bind resolves every slider before constructing the object, so a finished
 * instance always holds all five, and a missing one aborts with an exception instead.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;
import com.lanvetor.promicrophone.presentation.custom.VerticalSlider;

public final class LayoutEqFiveBandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the root cast to LinearLayout for both arguments.
   */
  @NonNull
  public final LinearLayout eqView;

  @NonNull
  public final VerticalSlider fiveBand;

  @NonNull
  public final VerticalSlider fourBand;

  @NonNull
  public final VerticalSlider oneBand;

  @NonNull
  public final VerticalSlider threeBand;

  @NonNull
  public final VerticalSlider twoBand;

  private LayoutEqFiveBandBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout eqView,
      @NonNull VerticalSlider fiveBand, @NonNull VerticalSlider fourBand,
      @NonNull VerticalSlider oneBand, @NonNull VerticalSlider threeBand,
      @NonNull VerticalSlider twoBand) {
    this.rootView = rootView;
    this.eqView = eqView;
    this.fiveBand = fiveBand;
    this.fourBand = fourBand;
    this.oneBand = oneBand;
    this.threeBand = threeBand;
    this.twoBand = twoBand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEqFiveBandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and gets no layout params from a container;
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEqFiveBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because passing parent still lets the inflater
    // build layout params for that parent type while the addView below does the actual attaching.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_eq_five_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEqFiveBandBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one jumps out with its id.
    int id;
    missingId: {
      // The root is cast to LinearLayout before any child lookup, so a root of another type fails
      // with ClassCastException rather than with the missing-id message.
      LinearLayout eqView = (LinearLayout) rootView;

      // Sliders are checked in the order five, four, one, three, two. If four_band and two_band
      // were both absent, only four_band would be named, because the block exits at the first
      // miss.
      id = R.id.five_band;
      VerticalSlider fiveBand = ViewBindings.findChildViewById(rootView, id);
      if (fiveBand == null) {
        break missingId;
      }

      id = R.id.four_band;
      VerticalSlider fourBand = ViewBindings.findChildViewById(rootView, id);
      if (fourBand == null) {
        break missingId;
      }

      id = R.id.one_band;
      VerticalSlider oneBand = ViewBindings.findChildViewById(rootView, id);
      if (oneBand == null) {
        break missingId;
      }

      id = R.id.three_band;
      VerticalSlider threeBand = ViewBindings.findChildViewById(rootView, id);
      if (threeBand == null) {
        break missingId;
      }

      id = R.id.two_band;
      VerticalSlider twoBand = ViewBindings.findChildViewById(rootView, id);
      if (twoBand == null) {
        break missingId;
      }

      return new LayoutEqFiveBandBinding((LinearLayout) rootView, eqView, fiveBand, fourBand,
          oneBand, threeBand, twoBand);
    }
    // This is reached only via break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
