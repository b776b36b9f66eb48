/*
 * Binds an eight-band EQ layout: a LinearLayout root, also exposed as eqView, holding eight
 * VerticalSlider children with ids one_band through eight_band. inflate builds the tree and always
 * ends in bind, which looks the sliders up by id and builds the binding only when all eight exist,
 * throwing with the first missing id otherwise.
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

/**
 * An inflated {@link ViewBinding} for R.layout.layout_eq_eight_band.
 */
public final class LayoutEqEightBandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow alphabetical name order, not band order; oneBand through eightBand map to the
   * ids one_band through eight_band.
   */
  @NonNull
  public final VerticalSlider eightBand;

  /**
   * Not a child: the root cast to LinearLayout in bind, so eqView is the same object getRoot
   * returns.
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
  public final VerticalSlider sevenBand;

  @NonNull
  public final VerticalSlider sixBand;

  @NonNull
  public final VerticalSlider threeBand;

  @NonNull
  public final VerticalSlider twoBand;

  private LayoutEqEightBandBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalSlider eightBand, @NonNull LinearLayout eqView,
      @NonNull VerticalSlider fiveBand, @NonNull VerticalSlider fourBand,
      @NonNull VerticalSlider oneBand, @NonNull VerticalSlider sevenBand,
      @NonNull VerticalSlider sixBand, @NonNull VerticalSlider threeBand,
      @NonNull VerticalSlider twoBand) {
    this.rootView = rootView;
    this.eightBand = eightBand;
    this.eqView = eqView;
    this.fiveBand = fiveBand;
    this.fourBand = fourBand;
    this.oneBand = oneBand;
    this.sevenBand = sevenBand;
    this.sixBand = sixBand;
    this.threeBand = threeBand;
    this.twoBand = twoBand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEqEightBandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEqEightBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the EQ layout itself, not parent, so bind searches and casts the
    // right view.
    View root = inflater.inflate(R.layout.layout_eq_eight_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEqEightBandBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, eight_band first and two_band last, and stop at the first null;
    // e.g. with only three_band absent, six lookups succeed and the error names three_band.
    missingId: {
      id = R.id.eight_band;
      VerticalSlider eightBand = ViewBindings.findChildViewById(rootView, id);
      if (eightBand == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after eight_band was
      // found but before the other sliders are looked up.
      LinearLayout eqView = (LinearLayout) rootView;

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

      id = R.id.seven_band;
      VerticalSlider sevenBand = ViewBindings.findChildViewById(rootView, id);
      if (sevenBand == null) {
        break missingId;
      }

      id = R.id.six_band;
      VerticalSlider sixBand = ViewBindings.findChildViewById(rootView, id);
      if (sixBand == null) {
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

      // eqView and the rootView argument are the same LinearLayout, passed twice because the class
      // keeps them in separate fields.
      return new LayoutEqEightBandBinding((LinearLayout) rootView, eightBand, eqView, fiveBand,
          fourBand, oneBand, sevenBand, sixBand, threeBand, twoBand);
    }
    // Reached only by break, with id still naming the slider lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
