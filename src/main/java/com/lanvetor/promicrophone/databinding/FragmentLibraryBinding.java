/*
 * Binds the fragment_library layout, a ConstraintLayout with a Toolbar, a RecyclerView, a TextView
 * and a RadioGroup of three RadioButtons, into public fields. inflate creates the tree from the
 * resource and calls bind. bind resolves seven required children in alphabetical id order and
 * throws a NullPointerException naming the first id it cannot find. Otherwise it builds the
 * binding around the root cast to ConstraintLayout. The fields are final and set once in the
 * private constructor, so a binding always refers to the views of the tree it was built from.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of three radio buttons, with timeButton and trackButton. bind finds each one by its own
   * lookup from the root, not through sortSwitch.
   */
  @NonNull
  public final RadioButton artistButton;

  @NonNull
  public final TextView noRecords;

  @NonNull
  public final RecyclerView playlist;

  @NonNull
  public final RadioGroup sortSwitch;

  @NonNull
  public final RadioButton timeButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton trackButton;

  private FragmentLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton artistButton, @NonNull TextView noRecords,
      @NonNull RecyclerView playlist, @NonNull RadioGroup sortSwitch,
      @NonNull RadioButton timeButton, @NonNull Toolbar toolbar,
      @NonNull RadioButton trackButton) {
    this.rootView = rootView;
    this.artistButton = artistButton;
    this.noRecords = noRecords;
    this.playlist = playlist;
    this.sortSwitch = sortSwitch;
    this.timeButton = timeButton;
    this.toolbar = toolbar;
    this.trackButton = trackButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is done only by addView below. A null parent is
    // allowed here, but not when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.artist_button;
      RadioButton artistButton = ViewBindings.findChildViewById(rootView, id);
      if (artistButton == null) {
        break missingId;
      }

      id = R.id.no_records;
      TextView noRecords = ViewBindings.findChildViewById(rootView, id);
      if (noRecords == null) {
        break missingId;
      }

      id = R.id.playlist;
      RecyclerView playlist = ViewBindings.findChildViewById(rootView, id);
      if (playlist == null) {
        break missingId;
      }

      id = R.id.sort_switch;
      RadioGroup sortSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sortSwitch == null) {
        break missingId;
      }

      id = R.id.time_button;
      RadioButton timeButton = ViewBindings.findChildViewById(rootView, id);
      if (timeButton == null) {
        break missingId;
      }

      // Uses the same R.id.toolbar constant as FragmentInfoBinding, but the lookup is made against
      // this call's root, so each binding gets the Toolbar in the tree it was given.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.track_button;
      RadioButton trackButton = ViewBindings.findChildViewById(rootView, id);
      if (trackButton == null) {
        break missingId;
      }

      return new FragmentLibraryBinding((ConstraintLayout) rootView, artistButton, noRecords,
          playlist, sortSwitch, timeButton, toolbar, trackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
