/*
 * Binds the three-band equalizer layout, giving typed access to its LinearLayout root and its
 * three VerticalSlider children. Both inflate overloads funnel into bind, which checks that each
 * slider exists before any object is built, so an instance never holds a null slider.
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

public final class LayoutEqThreeBandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * eqView and rootView refer to the same LinearLayout, because bind passes the cast root for
   * both.
   */
  @NonNull
  public final LinearLayout eqView;

  @NonNull
  public final VerticalSlider oneBand;

  @NonNull
  public final VerticalSlider threeBand;

  @NonNull
  public final VerticalSlider twoBand;

  private LayoutEqThreeBandBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout eqView,
      @NonNull VerticalSlider oneBand, @NonNull VerticalSlider threeBand,
      @NonNull VerticalSlider twoBand) {
    this.rootView = rootView;
    this.eqView = eqView;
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
  public static LayoutEqThreeBandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so placing the returned root in a container is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEqThreeBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params for that parent without attaching; attaching
    // happens only through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_eq_three_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEqThreeBandBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one jumps out with its id.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before any
      // slider is checked.
      LinearLayout eqView = (LinearLayout) rootView;

      // Lookups run one, three, two. If three_band is missing, id is left at R.id.three_band when
      // the break fires, and two_band is never searched.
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

      return new LayoutEqThreeBandBinding((LinearLayout) rootView, eqView, oneBand, threeBand,
          twoBand);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
