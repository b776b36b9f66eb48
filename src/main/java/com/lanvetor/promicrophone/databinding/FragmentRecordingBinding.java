/*
 * Binds the recording screen's layout to typed fields: the record controls, the microphone pager
 * with its dot tabs, the track playlist, and the save and block overlays. Both inflate overloads
 * inflate the same layout and pass the result to bind, which can also be called on a root inflated
 * elsewhere. bind looks up sixteen ids in field order and constructs the binding only after every
 * one is found, so no public field is ever null. If any lookup fails, bind throws a
 * NullPointerException naming the first id not found, and later ids are not checked.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.lanvetor.promicrophone.R;

/**
 * Keeps no state beyond the views found at bind time, so every field stays tied to the root this
 * binding was built from.
 */
public final class FragmentRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addTrackView;

  @NonNull
  public final TextView audioInfo;

  @NonNull
  public final ConstraintLayout blockView;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final ViewPager microphoneViewPager;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView playlist;

  @NonNull
  public final TextView premiumButton;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ToggleButton recordToggleButton;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final TextView saveResult;

  @NonNull
  public final ConstraintLayout saveView;

  @NonNull
  public final MaterialButton tracksButton;

  @NonNull
  public final TabLayout viewPagerDots;

  /**
   * Only bind calls this, after every argument has passed a null check.
   */
  private FragmentRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addTrackView, @NonNull TextView audioInfo,
      @NonNull ConstraintLayout blockView, @NonNull TextView durationTime, @NonNull TextView hint,
      @NonNull ImageButton infoButton, @NonNull ViewPager microphoneViewPager,
      @NonNull RecyclerView playlist, @NonNull TextView premiumButton,
      @NonNull ImageButton recordButton, @NonNull ToggleButton recordToggleButton,
      @NonNull ImageButton saveButton, @NonNull TextView saveResult,
      @NonNull ConstraintLayout saveView, @NonNull MaterialButton tracksButton,
      @NonNull TabLayout viewPagerDots) {
    this.rootView = rootView;
    this.addTrackView = addTrackView;
    this.audioInfo = audioInfo;
    this.blockView = blockView;
    this.durationTime = durationTime;
    this.hint = hint;
    this.infoButton = infoButton;
    this.microphoneViewPager = microphoneViewPager;
    this.playlist = playlist;
    this.premiumButton = premiumButton;
    this.recordButton = recordButton;
    this.recordToggleButton = recordToggleButton;
    this.saveButton = saveButton;
    this.saveResult = saveResult;
    this.saveView = saveView;
    this.tracksButton = tracksButton;
    this.viewPagerDots = viewPagerDots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so inflate returns the layout's own root rather
    // than the parent. Attaching then happens through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each step stores the id before its lookup, so a break leaves id pointing at the failed view.
    // For instance, if every view through info_button exists but microphone_view_pager is absent,
    // the seventh check breaks with id set to R.id.microphone_view_pager, and the remaining nine
    // are skipped.
    missingId: {
      id = R.id.add_track_view;
      ConstraintLayout addTrackView = ViewBindings.findChildViewById(rootView, id);
      if (addTrackView == null) {
        break missingId;
      }

      id = R.id.audio_info;
      TextView audioInfo = ViewBindings.findChildViewById(rootView, id);
      if (audioInfo == null) {
        break missingId;
      }

      id = R.id.block_view;
      ConstraintLayout blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.duration_time;
      TextView durationTime = ViewBindings.findChildViewById(rootView, id);
      if (durationTime == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.microphone_view_pager;
      ViewPager microphoneViewPager = ViewBindings.findChildViewById(rootView, id);
      if (microphoneViewPager == null) {
        break missingId;
      }

      id = R.id.playlist;
      RecyclerView playlist = ViewBindings.findChildViewById(rootView, id);
      if (playlist == null) {
        break missingId;
      }

      id = R.id.premium_button;
      TextView premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.record_button;
      ImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_toggle_button;
      ToggleButton recordToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (recordToggleButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_result;
      TextView saveResult = ViewBindings.findChildViewById(rootView, id);
      if (saveResult == null) {
        break missingId;
      }

      id = R.id.save_view;
      ConstraintLayout saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.tracks_button;
      // Typed as MaterialButton, so the view with this id must be that class or a subclass of it.
      MaterialButton tracksButton = ViewBindings.findChildViewById(rootView, id);
      if (tracksButton == null) {
        break missingId;
      }

      id = R.id.view_pager_dots;
      TabLayout viewPagerDots = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDots == null) {
        break missingId;
      }

      // Reached only when all sixteen checks passed; the cast assumes the layout's top view is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentRecordingBinding((ConstraintLayout) rootView, addTrackView, audioInfo,
          blockView, durationTime, hint, infoButton, microphoneViewPager, playlist, premiumButton,
          recordButton, recordToggleButton, saveButton, saveResult, saveView, tracksButton,
          viewPagerDots);
    }
    // Turns the numeric id into a readable resource name for the message; getResourceName itself
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
