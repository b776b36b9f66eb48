/*
 * Wraps the records screen layout, rooted at a ConstraintLayout, in an object whose final fields
 * hold its playback buttons, seek bar, playlist, text labels and guidelines. Callers either
 * inflate the layout through inflate or hand an existing view to bind. inflate always inflates
 * detached, attaches by hand if asked, and then passes the root to bind. bind looks up every
 * required child by id in a fixed order and fails on the first one absent, so an instance never
 * exists with a null view. The object only keeps references to views; it adds no listeners and
 * holds no other state.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;

public final class FragmentRecordsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the given view to ConstraintLayout,
   * so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftRecordDuration;

  @NonNull
  public final RadioButton loopButton;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final Guideline nextGuideline;

  @NonNull
  public final TextView noRecords;

  @NonNull
  public final TextView passedRecordDuration;

  @NonNull
  public final Guideline playGuideline;

  @NonNull
  public final RecyclerView playlist;

  @NonNull
  public final RadioGroup playlistSwitch;

  @NonNull
  public final ImageButton previous;

  @NonNull
  public final Guideline previousGuideline;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final RadioButton recordsButton;

  @NonNull
  public final TextView recordsName;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final Guideline shareGuideline;

  @NonNull
  public final ToggleButton togglePlayButton;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all
   * eighteen lookups have succeeded.
   */
  private FragmentRecordsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leftRecordDuration,
      @NonNull RadioButton loopButton, @NonNull ImageButton next, @NonNull Guideline nextGuideline,
      @NonNull TextView noRecords, @NonNull TextView passedRecordDuration,
      @NonNull Guideline playGuideline, @NonNull RecyclerView playlist,
      @NonNull RadioGroup playlistSwitch, @NonNull ImageButton previous,
      @NonNull Guideline previousGuideline, @NonNull SeekBar progress,
      @NonNull RadioButton recordsButton, @NonNull TextView recordsName,
      @NonNull ImageButton share, @NonNull Guideline shareGuideline,
      @NonNull ToggleButton togglePlayButton) {
    this.rootView = rootView;
    this.leftRecordDuration = leftRecordDuration;
    this.loopButton = loopButton;
    this.next = next;
    this.nextGuideline = nextGuideline;
    this.noRecords = noRecords;
    this.passedRecordDuration = passedRecordDuration;
    this.playGuideline = playGuideline;
    this.playlist = playlist;
    this.playlistSwitch = playlistSwitch;
    this.previous = previous;
    this.previousGuideline = previousGuideline;
    this.progress = progress;
    this.recordsButton = recordsButton;
    this.recordsName = recordsName;
    this.share = share;
    this.shareGuideline = shareGuideline;
    this.togglePlayButton = togglePlayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout attributes
    // set on the root in XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which is what
    // bind needs; the parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_records, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if loop_button is absent, left_record_duration is found, then the block
    // exits with id equal to R.id.loop_button and the later lookups never run.
    missingId: {
      id = R.id.left_record_duration;
      // The result is cast to the declared type on assignment, so a view that has this id but a
      // different class throws ClassCastException here instead of counting as missing.
      TextView leftRecordDuration = ViewBindings.findChildViewById(rootView, id);
      if (leftRecordDuration == null) {
        break missingId;
      }

      id = R.id.loop_button;
      RadioButton loopButton = ViewBindings.findChildViewById(rootView, id);
      if (loopButton == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next_guideline;
      Guideline nextGuideline = ViewBindings.findChildViewById(rootView, id);
      if (nextGuideline == null) {
        break missingId;
      }

      id = R.id.no_records;
      TextView noRecords = ViewBindings.findChildViewById(rootView, id);
      if (noRecords == null) {
        break missingId;
      }

      id = R.id.passed_record_duration;
      TextView passedRecordDuration = ViewBindings.findChildViewById(rootView, id);
      if (passedRecordDuration == null) {
        break missingId;
      }

      id = R.id.play_guideline;
      Guideline playGuideline = ViewBindings.findChildViewById(rootView, id);
      if (playGuideline == null) {
        break missingId;
      }

      id = R.id.playlist;
      RecyclerView playlist = ViewBindings.findChildViewById(rootView, id);
      if (playlist == null) {
        break missingId;
      }

      id = R.id.playlist_switch;
      RadioGroup playlistSwitch = ViewBindings.findChildViewById(rootView, id);
      if (playlistSwitch == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageButton previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.previous_guideline;
      Guideline previousGuideline = ViewBindings.findChildViewById(rootView, id);
      if (previousGuideline == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.records_button;
      RadioButton recordsButton = ViewBindings.findChildViewById(rootView, id);
      if (recordsButton == null) {
        break missingId;
      }

      id = R.id.records_name;
      TextView recordsName = ViewBindings.findChildViewById(rootView, id);
      if (recordsName == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_guideline;
      Guideline shareGuideline = ViewBindings.findChildViewById(rootView, id);
      if (shareGuideline == null) {
        break missingId;
      }

      id = R.id.toggle_play_button;
      ToggleButton togglePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (togglePlayButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no null reaches the constructor.
      return new FragmentRecordsBinding((ConstraintLayout) rootView, leftRecordDuration, loopButton,
          next, nextGuideline, noRecords, passedRecordDuration, playGuideline, playlist,
          playlistSwitch, previous, previousGuideline, progress, recordsButton, recordsName, share,
          shareGuideline, togglePlayButton);
    }
    // The numeric id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
