/*
 * Binds the loop item layout: two image buttons, a loader ProgressBar, play and record toggles and
 * a CircleProgressView, plus the root exposed as loopLayout. Creation always ends in bind, which
 * resolves the children by id in order and fails fast on the first absent one, so a binding, once
 * made, holds every view non-null.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import com.lanvetor.promicrophone.R;

/**
 * An inflated {@link ViewBinding} for R.layout.item_loop.
 */
public final class ItemLoopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton blockLoop;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageButton loop;

  /**
   * Holds the root cast to ConstraintLayout rather than a looked-up child, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout loopLayout;

  @NonNull
  public final ToggleButton loopPlay;

  @NonNull
  public final ToggleButton loopRecord;

  /**
   * Type from the circleprogress library; findChildViewById is generic, so a view with this id of
   * another class fails at the assignment with a ClassCastException.
   */
  @NonNull
  public final CircleProgressView recordProgress;

  private ItemLoopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton blockLoop,
      @NonNull ProgressBar loader, @NonNull ImageButton loop,
      @NonNull ConstraintLayout loopLayout, @NonNull ToggleButton loopPlay,
      @NonNull ToggleButton loopRecord, @NonNull CircleProgressView recordProgress) {
    this.rootView = rootView;
    this.blockLoop = blockLoop;
    this.loader = loader;
    this.loop = loop;
    this.loopLayout = loopLayout;
    this.loopPlay = loopPlay;
    this.loopRecord = loopRecord;
    this.recordProgress = recordProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated loop item even when parent is given, which bind
    // needs as its root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Every failed lookup breaks to the shared error code below with id set to the view just
    // searched for; e.g. a layout lacking record_progress passes five lookups and then throws
    // naming record_progress.
    missingId: {
      id = R.id.block_loop;
      ImageButton blockLoop = ViewBindings.findChildViewById(rootView, id);
      if (blockLoop == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loop;
      ImageButton loop = ViewBindings.findChildViewById(rootView, id);
      if (loop == null) {
        break missingId;
      }

      // Taken between lookups, in field order, and cannot fail as a lookup can; a root that is not
      // a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout loopLayout = (ConstraintLayout) rootView;

      id = R.id.loop_play;
      ToggleButton loopPlay = ViewBindings.findChildViewById(rootView, id);
      if (loopPlay == null) {
        break missingId;
      }

      id = R.id.loop_record;
      ToggleButton loopRecord = ViewBindings.findChildViewById(rootView, id);
      if (loopRecord == null) {
        break missingId;
      }

      id = R.id.record_progress;
      CircleProgressView recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      return new ItemLoopBinding((ConstraintLayout) rootView, blockLoop, loader, loop, loopLayout,
          loopPlay, loopRecord, recordProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
