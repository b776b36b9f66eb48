/*
 * Binds the fragment_eq layout, a ConstraintLayout, into public fields. It holds a SwitchMaterial,
 * a RadioGroup with three RadioButtons, three band panels, a gain slider with its title and value
 * area, and image buttons. The three band panels are included layouts, so they are exposed as
 * their own binding objects rather than as plain views, and each is bound as soon as its root is
 * found. inflate builds the tree from the resource and calls bind. bind throws a
 * NullPointerException naming the first missing required id, and otherwise constructs the binding
 * with the root cast to ConstraintLayout.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lanvetor.promicrophone.R;
import com.lanvetor.promicrophone.presentation.custom.HorizontalSlider;

public final class FragmentEqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by its own id, distinct from the root; the parent field is the
   * root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View dividerSound;

  @NonNull
  public final SwitchMaterial eq;

  @NonNull
  public final TextView eqBottomBd;

  @NonNull
  public final ImageButton eqButton;

  /**
   * Holds the child binding that LayoutEqEightBandBinding.bind builds on the included root, not
   * the included view itself. The five-band and three-band fields below follow the same pattern.
   */
  @NonNull
  public final LayoutEqEightBandBinding eqEightBand;

  @NonNull
  public final RadioButton eqEightBandButton;

  @NonNull
  public final LayoutEqFiveBandBinding eqFiveBand;

  @NonNull
  public final RadioButton eqFiveBandButton;

  @NonNull
  public final RadioGroup eqSelectSwitch;

  @NonNull
  public final LayoutEqThreeBandBinding eqThreeBand;

  @NonNull
  public final RadioButton eqThreeBandButton;

  @NonNull
  public final TextView eqTopBd;

  /**
   * Custom slider class from the app's presentation.custom package. findChildViewById returns it
   * typed as HorizontalSlider, so the view at gain_slider must be of that class or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final HorizontalSlider gainSlider;

  @NonNull
  public final TextView gainTitle;

  @NonNull
  public final LinearLayout gainValue;

  @NonNull
  public final ImageButton metronomeButton;

  /**
   * Same object as the private root, filled by a cast rather than a lookup in bind.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageButton settingsButton;

  private FragmentEqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View dividerSound,
      @NonNull SwitchMaterial eq, @NonNull TextView eqBottomBd, @NonNull ImageButton eqButton,
      @NonNull LayoutEqEightBandBinding eqEightBand,
      @NonNull RadioButton eqEightBandButton, @NonNull LayoutEqFiveBandBinding eqFiveBand,
      @NonNull RadioButton eqFiveBandButton, @NonNull RadioGroup eqSelectSwitch,
      @NonNull LayoutEqThreeBandBinding eqThreeBand, @NonNull RadioButton eqThreeBandButton,
      @NonNull TextView eqTopBd, @NonNull HorizontalSlider gainSlider,
      @NonNull TextView gainTitle, @NonNull LinearLayout gainValue,
      @NonNull ImageButton metronomeButton, @NonNull ConstraintLayout parent,
      @NonNull ImageButton settingsButton) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dividerSound = dividerSound;
    this.eq = eq;
    this.eqBottomBd = eqBottomBd;
    this.eqButton = eqButton;
    this.eqEightBand = eqEightBand;
    this.eqEightBandButton = eqEightBandButton;
    this.eqFiveBand = eqFiveBand;
    this.eqFiveBandButton = eqFiveBandButton;
    this.eqSelectSwitch = eqSelectSwitch;
    this.eqThreeBand = eqThreeBand;
    this.eqThreeBandButton = eqThreeBandButton;
    this.eqTopBd = eqTopBd;
    this.gainSlider = gainSlider;
    this.gainTitle = gainTitle;
    this.gainValue = gainValue;
    this.metronomeButton = metronomeButton;
    this.parent = parent;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout parameters. Attaching happens in
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_eq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups follow alphabetical id order, so when eq_top_bd and gain_title are both absent, the
    // exception names eq_top_bd.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider_sound;
      View dividerSound = ViewBindings.findChildViewById(rootView, id);
      if (dividerSound == null) {
        break missingId;
      }

      id = R.id.eq;
      SwitchMaterial eq = ViewBindings.findChildViewById(rootView, id);
      if (eq == null) {
        break missingId;
      }

      id = R.id.eq_bottom_bd;
      TextView eqBottomBd = ViewBindings.findChildViewById(rootView, id);
      if (eqBottomBd == null) {
        break missingId;
      }

      id = R.id.eq_button;
      ImageButton eqButton = ViewBindings.findChildViewById(rootView, id);
      if (eqButton == null) {
        break missingId;
      }

      id = R.id.eq_eight_band;
      // Found as a plain View because only the included root is needed here; its contents are
      // resolved by the child binding on the next line.
      View eqEightBand = ViewBindings.findChildViewById(rootView, id);
      if (eqEightBand == null) {
        break missingId;
      }
      // Bound right after the null check, so the child binding is built only from a found root. If
      // a later lookup in this method fails, this child binding is simply discarded.
      LayoutEqEightBandBinding binding_eqEightBand = LayoutEqEightBandBinding.bind(eqEightBand);

      id = R.id.eq_eight_band_button;
      RadioButton eqEightBandButton = ViewBindings.findChildViewById(rootView, id);
      if (eqEightBandButton == null) {
        break missingId;
      }

      id = R.id.eq_five_band;
      View eqFiveBand = ViewBindings.findChildViewById(rootView, id);
      if (eqFiveBand == null) {
        break missingId;
      }
      LayoutEqFiveBandBinding binding_eqFiveBand = LayoutEqFiveBandBinding.bind(eqFiveBand);

      id = R.id.eq_five_band_button;
      RadioButton eqFiveBandButton = ViewBindings.findChildViewById(rootView, id);
      if (eqFiveBandButton == null) {
        break missingId;
      }

      id = R.id.eq_select_switch;
      RadioGroup eqSelectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (eqSelectSwitch == null) {
        break missingId;
      }

      id = R.id.eq_three_band;
      View eqThreeBand = ViewBindings.findChildViewById(rootView, id);
      if (eqThreeBand == null) {
        break missingId;
      }
      LayoutEqThreeBandBinding binding_eqThreeBand = LayoutEqThreeBandBinding.bind(eqThreeBand);

      id = R.id.eq_three_band_button;
      RadioButton eqThreeBandButton = ViewBindings.findChildViewById(rootView, id);
      if (eqThreeBandButton == null) {
        break missingId;
      }

      id = R.id.eq_top_bd;
      TextView eqTopBd = ViewBindings.findChildViewById(rootView, id);
      if (eqTopBd == null) {
        break missingId;
      }

      id = R.id.gain_slider;
      HorizontalSlider gainSlider = ViewBindings.findChildViewById(rootView, id);
      if (gainSlider == null) {
        break missingId;
      }

      id = R.id.gain_title;
      TextView gainTitle = ViewBindings.findChildViewById(rootView, id);
      if (gainTitle == null) {
        break missingId;
      }

      id = R.id.gain_value;
      LinearLayout gainValue = ViewBindings.findChildViewById(rootView, id);
      if (gainValue == null) {
        break missingId;
      }

      id = R.id.metronome_button;
      ImageButton metronomeButton = ViewBindings.findChildViewById(rootView, id);
      if (metronomeButton == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below the root. This line runs
      // before settings_button is checked, so a root of the wrong type fails here even if that
      // button is also missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.settings_button;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The three band fields receive the child bindings, not the included views found earlier.
      return new FragmentEqBinding((ConstraintLayout) rootView, constraintLayout, dividerSound, eq,
          eqBottomBd, eqButton, binding_eqEightBand, eqEightBandButton, binding_eqFiveBand,
          eqFiveBandButton, eqSelectSwitch, binding_eqThreeBand, eqThreeBandButton, eqTopBd,
          gainSlider, gainTitle, gainValue, metronomeButton, parent, settingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
