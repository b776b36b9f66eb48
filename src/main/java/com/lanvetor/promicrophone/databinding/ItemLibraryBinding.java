/*
 * Binds the library item layout to typed fields: the artist and title text, a divider, a progress
 * bar and a play toggle, plus the root itself. inflate builds the view tree and hands it to bind,
 * which looks each child up by id in a fixed order and either builds the binding or throws for the
 * first one absent.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;

/**
 * An inflated {@link ViewBinding} for R.layout.item_library.
 */
public final class ItemLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioArtist;

  @NonNull
  public final TextView audioTitle;

  @NonNull
  public final View divider;

  /**
   * Not a child lookup: bind fills it with the root view cast to ConstraintLayout, so item and
   * getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ToggleButton togglePlayButton;

  private ItemLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audioArtist,
      @NonNull TextView audioTitle, @NonNull View divider, @NonNull ConstraintLayout item,
      @NonNull ProgressBar progress, @NonNull ToggleButton togglePlayButton) {
    this.rootView = rootView;
    this.audioArtist = audioArtist;
    this.audioTitle = audioTitle;
    this.divider = divider;
    this.item = item;
    this.progress = progress;
    this.togglePlayButton = togglePlayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated item rather than parent; attaching, if asked,
    // happens on the next line.
    View root = inflater.inflate(R.layout.item_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup stores its id in id before searching, so a break carries the right id; e.g. if
    // audio_title is missing, id is R.id.audio_title, the progress and toggle lookups never run,
    // and the message names audio_title.
    missingId: {
      id = R.id.audio_artist;
      TextView audioArtist = ViewBindings.findChildViewById(rootView, id);
      if (audioArtist == null) {
        break missingId;
      }

      id = R.id.audio_title;
      TextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Root reused as item; this cast, like the one in the return, fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toggle_play_button;
      ToggleButton togglePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (togglePlayButton == null) {
        break missingId;
      }

      return new ItemLibraryBinding((ConstraintLayout) rootView, audioArtist, audioTitle, divider,
          item, progress, togglePlayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
