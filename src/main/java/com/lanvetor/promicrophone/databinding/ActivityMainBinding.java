/*
 * Binds the activity_main layout to typed fields, so callers reach its banners, bottom navigation,
 * fragment containers, radio tabs and toolbar without repeated lookups. Both inflate() overloads
 * end in bind(). bind() finds every required child by id, binds the included toolbar through
 * ToolbarViewBinding, and only then constructs the instance. All fields are final and refer to
 * views under the same root. If any child is absent, bind() fails with the name of the first
 * missing id instead of returning a partial binding.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvetor.promicrophone.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * This field is exposed through getRoot(). It is the view passed to bind(), cast to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout autoTuneBanner;

  public final ImageView autoTuneIv;

  public final TextView autoVoiceTuningTv;

  public final LinearLayout banner;

  public final BottomNavigationView bottomNavigationView;

  public final ImageView closeAutoTuneBanner;

  public final ImageView closeGenerationButton;

  public final FragmentContainerView fullScreenFragmentView;

  public final LottieAnimationView generationAnimation;

  public final ConstraintLayout generationProcess;

  public final RadioButton loopActive;

  public final FragmentContainerView navHostFragment;

  public final TextView premium;

  public final RadioGroup radioGroup;

  public final RadioButton recordingActive;

  public final RadioButton recordsActive;

  public final TextView textView;

  /**
   * Unlike the other fields, this holds a nested binding for the included toolbar layout rather
   * than a View, so the toolbar's children are reached through its own fields.
   */
  public final ToolbarViewBinding toolbar;

  public final Button tryNowBtn;

  public final TextView weHaveAddedAiEffectTv;

  private ActivityMainBinding(ConstraintLayout rootView,
      ConstraintLayout autoTuneBanner, ImageView autoTuneIv,
      TextView autoVoiceTuningTv, LinearLayout banner,
      BottomNavigationView bottomNavigationView, ImageView closeAutoTuneBanner,
      ImageView closeGenerationButton,
      FragmentContainerView fullScreenFragmentView,
      LottieAnimationView generationAnimation,
      ConstraintLayout generationProcess, RadioButton loopActive,
      FragmentContainerView navHostFragment, TextView premium,
      RadioGroup radioGroup, RadioButton recordingActive,
      RadioButton recordsActive, TextView textView,
      ToolbarViewBinding toolbar, Button tryNowBtn,
      TextView weHaveAddedAiEffectTv) {
    this.rootView = rootView;
    this.autoTuneBanner = autoTuneBanner;
    this.autoTuneIv = autoTuneIv;
    this.autoVoiceTuningTv = autoVoiceTuningTv;
    this.banner = banner;
    this.bottomNavigationView = bottomNavigationView;
    this.closeAutoTuneBanner = closeAutoTuneBanner;
    this.closeGenerationButton = closeGenerationButton;
    this.fullScreenFragmentView = fullScreenFragmentView;
    this.generationAnimation = generationAnimation;
    this.generationProcess = generationProcess;
    this.loopActive = loopActive;
    this.navHostFragment = navHostFragment;
    this.premium = premium;
    this.radioGroup = radioGroup;
    this.recordingActive = recordingActive;
    this.recordsActive = recordsActive;
    this.textView = textView;
    this.toolbar = toolbar;
    this.tryNowBtn = tryNowBtn;
    this.weHaveAddedAiEffectTv = weHaveAddedAiEffectTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout is never attached and its root gets no layout params
   * from a container.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and that root is what bind() needs. Attaching is then done by hand with addView, and
    // parent must be non-null in that case or the call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a fully populated binding, or throws
   * if a child is missing. rootView must be a ConstraintLayout: the final constructor call casts
   * it, and any other type fails with ClassCastException, but only after all lookups succeed.
   */
  public static ActivityMainBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id at exactly the failing view.
    // For example, if auto_tune_iv is absent, the auto_tune_banner lookup succeeds, id becomes
    // auto_tune_iv, and the error names auto_tune_iv.
    missingId: {
      id = R.id.auto_tune_banner;
      // findChildViewById searches the children of rootView, not rootView itself, so an id set on
      // the root view is not found here.
      ConstraintLayout autoTuneBanner = ViewBindings.findChildViewById(rootView, id);
      if (autoTuneBanner == null) {
        break missingId;
      }

      id = R.id.auto_tune_iv;
      ImageView autoTuneIv = ViewBindings.findChildViewById(rootView, id);
      if (autoTuneIv == null) {
        break missingId;
      }

      id = R.id.auto_voice_tuning_tv;
      TextView autoVoiceTuningTv = ViewBindings.findChildViewById(rootView, id);
      if (autoVoiceTuningTv == null) {
        break missingId;
      }

      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.close_auto_tune_banner;
      ImageView closeAutoTuneBanner = ViewBindings.findChildViewById(rootView, id);
      if (closeAutoTuneBanner == null) {
        break missingId;
      }

      id = R.id.close_generation_button;
      ImageView closeGenerationButton = ViewBindings.findChildViewById(rootView, id);
      if (closeGenerationButton == null) {
        break missingId;
      }

      id = R.id.full_screen_fragment_view;
      FragmentContainerView fullScreenFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenFragmentView == null) {
        break missingId;
      }

      id = R.id.generation_animation;
      LottieAnimationView generationAnimation = ViewBindings.findChildViewById(rootView, id);
      if (generationAnimation == null) {
        break missingId;
      }

      id = R.id.generation_process;
      ConstraintLayout generationProcess = ViewBindings.findChildViewById(rootView, id);
      if (generationProcess == null) {
        break missingId;
      }

      id = R.id.loop_active;
      RadioButton loopActive = ViewBindings.findChildViewById(rootView, id);
      if (loopActive == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.premium;
      TextView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recording_active;
      RadioButton recordingActive = ViewBindings.findChildViewById(rootView, id);
      if (recordingActive == null) {
        break missingId;
      }

      id = R.id.records_active;
      RadioButton recordsActive = ViewBindings.findChildViewById(rootView, id);
      if (recordsActive == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A failure inside ToolbarViewBinding.bind propagates out of this method before the
      // try_now_btn and we_have_added_ai_effect_tv lookups run.
      ToolbarViewBinding binding_toolbar = ToolbarViewBinding.bind(toolbar);

      id = R.id.try_now_btn;
      Button tryNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryNowBtn == null) {
        break missingId;
      }

      id = R.id.we_have_added_ai_effect_tv;
      TextView weHaveAddedAiEffectTv = ViewBindings.findChildViewById(rootView, id);
      if (weHaveAddedAiEffectTv == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded, because each null check breaks out
      // of the block before this point.
      return new ActivityMainBinding((ConstraintLayout) rootView, autoTuneBanner, autoTuneIv,
          autoVoiceTuningTv, banner, bottomNavigationView, closeAutoTuneBanner,
          closeGenerationButton, fullScreenFragmentView, generationAnimation, generationProcess,
          loopActive, navHostFragment, premium, radioGroup, recordingActive, recordsActive,
          textView, binding_toolbar, tryNowBtn, weHaveAddedAiEffectTv);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException makes a layout that lacks a required view fail at bind time, rather
    // than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
