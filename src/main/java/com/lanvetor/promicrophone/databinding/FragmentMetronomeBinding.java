/*
 * Binds the metronome layout to typed fields: a tempo slider with its labels, two switches and a
 * button. bind looks up six child ids in order and returns a binding only when all are found;
 * otherwise it throws, naming the first missing id. The parent field is not looked up at all: it
 * is the root view itself, so it and getRoot always return the same object.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lanvetor.promicrophone.R;
import com.lanvetor.promicrophone.presentation.custom.HorizontalSlider;

public final class FragmentMetronomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bpm;

  @NonNull
  public final HorizontalSlider bpmSlider;

  @NonNull
  public final TextView bpmValue;

  @NonNull
  public final SwitchMaterial metronome;

  @NonNull
  public final ImageButton metronomeButton;

  /**
   * Same object as rootView; bind fills it from the root rather than by id.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final SwitchMaterial sound;

  private FragmentMetronomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bpm,
      @NonNull HorizontalSlider bpmSlider, @NonNull TextView bpmValue,
      @NonNull SwitchMaterial metronome, @NonNull ImageButton metronomeButton,
      @NonNull ConstraintLayout parent, @NonNull SwitchMaterial sound) {
    this.rootView = rootView;
    this.bpm = bpm;
    this.bpmSlider = bpmSlider;
    this.bpmValue = bpmValue;
    this.metronome = metronome;
    this.metronomeButton = metronomeButton;
    this.parent = parent;
    this.sound = sound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMetronomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMetronomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below; with attachToParent true, a null parent would
    // fail at that call.
    View root = inflater.inflate(R.layout.fragment_metronome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMetronomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.bpm;
      TextView bpm = ViewBindings.findChildViewById(rootView, id);
      if (bpm == null) {
        break missingId;
      }

      id = R.id.bpm_slider;
      HorizontalSlider bpmSlider = ViewBindings.findChildViewById(rootView, id);
      if (bpmSlider == null) {
        break missingId;
      }

      id = R.id.bpm_value;
      TextView bpmValue = ViewBindings.findChildViewById(rootView, id);
      if (bpmValue == null) {
        break missingId;
      }

      id = R.id.metronome;
      SwitchMaterial metronome = ViewBindings.findChildViewById(rootView, id);
      if (metronome == null) {
        break missingId;
      }

      id = R.id.metronome_button;
      ImageButton metronomeButton = ViewBindings.findChildViewById(rootView, id);
      if (metronomeButton == null) {
        break missingId;
      }

      // Taken straight from the root instead of by id, so no check or break applies to it; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.sound;
      SwitchMaterial sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      // The root is cast again for rootView, which gives the constructor the same reference twice.
      return new FragmentMetronomeBinding((ConstraintLayout) rootView, bpm, bpmSlider, bpmValue,
          metronome, metronomeButton, parent, sound);
    }
    // id was last set before the failed lookup, for example R.id.sound if only that switch is
    // missing, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
