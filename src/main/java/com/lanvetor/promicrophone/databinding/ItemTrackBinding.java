/*
 * Binds the track item layout, exposing its ConstraintLayout root, a SquareToggleButton and a
 * TextView for the track number. Both inflate overloads end in bind, so every binding comes from
 * the same id checks, which throw on the first missing child.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;
import com.lanvetor.promicrophone.presentation.custom.SquareToggleButton;

/**
 * An inflated {@link ViewBinding} for R.layout.item_track.
 */
public final class ItemTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Project view type; a child with the track id but of another class makes the generic lookup
   * fail with ClassCastException.
   */
  @NonNull
  public final SquareToggleButton track;

  @NonNull
  public final TextView trackNumber;

  private ItemTrackBinding(@NonNull ConstraintLayout rootView, @NonNull SquareToggleButton track,
      @NonNull TextView trackNumber) {
    this.rootView = rootView;
    this.track = track;
    this.trackNumber = trackNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the item itself, then added to parent by hand when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookup order is track, then track_number; id is set before each, so the missing one is the
    // one named, e.g. track found but track_number absent throws naming track_number.
    missingId: {
      id = R.id.track;
      SquareToggleButton track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      id = R.id.track_number;
      TextView trackNumber = ViewBindings.findChildViewById(rootView, id);
      if (trackNumber == null) {
        break missingId;
      }

      return new ItemTrackBinding((ConstraintLayout) rootView, track, trackNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
