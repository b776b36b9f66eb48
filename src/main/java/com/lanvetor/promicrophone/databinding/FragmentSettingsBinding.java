/*
 * Wraps the settings screen layout, rooted at a ConstraintLayout, in an object whose final fields
 * hold its switches, the two HorizontalSlider controls, text buttons, dividers and volume icons.
 * As with the records screen, inflate always inflates detached, attaches by hand if asked, and
 * hands the root to bind. bind looks up each required child in a fixed order and throws on the
 * first one absent, naming it. The root is also published as the public field parent, so getRoot
 * and parent give the same view.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lanvetor.promicrophone.R;
import com.lanvetor.promicrophone.presentation.custom.HorizontalSlider;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerPrivacy;

  @NonNull
  public final View dividerRate;

  @NonNull
  public final View dividerSound;

  @NonNull
  public final View dividerTutorial;

  @NonNull
  public final SwitchMaterial headphones;

  @NonNull
  public final HorizontalSlider inputSlider;

  @NonNull
  public final HorizontalSlider outputSlider;

  /**
   * The same object as rootView, not a separate child; bind fills it by casting the root instead
   * of searching by id.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView privacyPolicyButton;

  @NonNull
  public final TextView rateUsButton;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final SwitchMaterial sound;

  @NonNull
  public final SwitchMaterial timer;

  @NonNull
  public final TextView tutorial;

  @NonNull
  public final ImageView volumeInput;

  @NonNull
  public final ImageView volumeOutput;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerPrivacy,
      @NonNull View dividerRate, @NonNull View dividerSound, @NonNull View dividerTutorial,
      @NonNull SwitchMaterial headphones, @NonNull HorizontalSlider inputSlider,
      @NonNull HorizontalSlider outputSlider, @NonNull ConstraintLayout parent,
      @NonNull TextView privacyPolicyButton, @NonNull TextView rateUsButton,
      @NonNull ImageButton settingsButton, @NonNull SwitchMaterial sound,
      @NonNull SwitchMaterial timer, @NonNull TextView tutorial, @NonNull ImageView volumeInput,
      @NonNull ImageView volumeOutput) {
    // Both rootView and parent receive the same cast root, so a change made through either shows
    // on the other.
    this.rootView = rootView;
    this.dividerPrivacy = dividerPrivacy;
    this.dividerRate = dividerRate;
    this.dividerSound = dividerSound;
    this.dividerTutorial = dividerTutorial;
    this.headphones = headphones;
    this.inputSlider = inputSlider;
    this.outputSlider = outputSlider;
    this.parent = parent;
    this.privacyPolicyButton = privacyPolicyButton;
    this.rateUsButton = rateUsButton;
    this.settingsButton = settingsButton;
    this.sound = sound;
    this.timer = timer;
    this.tutorial = tutorial;
    this.volumeInput = volumeInput;
    this.volumeOutput = volumeOutput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from XML until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the settings root itself, which bind
    // requires; attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so after a break it holds the first missing view, for example
    // R.id.divider_rate when divider_privacy exists and divider_rate does not.
    missingId: {
      id = R.id.divider_privacy;
      View dividerPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (dividerPrivacy == null) {
        break missingId;
      }

      id = R.id.divider_rate;
      View dividerRate = ViewBindings.findChildViewById(rootView, id);
      if (dividerRate == null) {
        break missingId;
      }

      id = R.id.divider_sound;
      View dividerSound = ViewBindings.findChildViewById(rootView, id);
      if (dividerSound == null) {
        break missingId;
      }

      id = R.id.divider_tutorial;
      View dividerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (dividerTutorial == null) {
        break missingId;
      }

      id = R.id.headphones;
      SwitchMaterial headphones = ViewBindings.findChildViewById(rootView, id);
      if (headphones == null) {
        break missingId;
      }

      id = R.id.input_slider;
      // The assignment casts to HorizontalSlider, so a view with this id of another class throws
      // ClassCastException rather than taking the missing-view path.
      HorizontalSlider inputSlider = ViewBindings.findChildViewById(rootView, id);
      if (inputSlider == null) {
        break missingId;
      }

      id = R.id.output_slider;
      HorizontalSlider outputSlider = ViewBindings.findChildViewById(rootView, id);
      if (outputSlider == null) {
        break missingId;
      }

      // The root is not looked up by id, since findChildViewById searches only its children; this
      // cast runs before the remaining lookups, so a root of another class fails here first.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.privacy_policy_button;
      TextView privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.rate_us_button;
      TextView rateUsButton = ViewBindings.findChildViewById(rootView, id);
      if (rateUsButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.sound;
      SwitchMaterial sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.timer;
      SwitchMaterial timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tutorial;
      TextView tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      id = R.id.volume_input;
      ImageView volumeInput = ViewBindings.findChildViewById(rootView, id);
      if (volumeInput == null) {
        break missingId;
      }

      id = R.id.volume_output;
      ImageView volumeOutput = ViewBindings.findChildViewById(rootView, id);
      if (volumeOutput == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found their views.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, dividerPrivacy, dividerRate,
          dividerSound, dividerTutorial, headphones, inputSlider, outputSlider, parent,
          privacyPolicyButton, rateUsButton, settingsButton, sound, timer, tutorial, volumeInput,
          volumeOutput);
    }
    // Turns the id left by the failed lookup into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view surfaces as NullPointerException, so callers catching other exception
    // types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
