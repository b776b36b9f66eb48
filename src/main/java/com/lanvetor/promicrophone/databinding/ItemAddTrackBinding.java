/*
 * Wraps an inflated add-track item layout, keeping its ConstraintLayout root and one
 * SquareToggleButton found by id. Both inflate overloads funnel into bind, which does the lookup,
 * so any view handed to bind, whether inflated here or elsewhere, yields the same checked binding.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;
import com.lanvetor.promicrophone.presentation.custom.SquareToggleButton;

/**
 * An inflated {@link ViewBinding} for R.layout.item_add_track.
 */
public final class ItemAddTrackBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the passed view to ConstraintLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareToggleButton addTrack;

  private ItemAddTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareToggleButton addTrack) {
    this.rootView = rootView;
    this.addTrack = addTrack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the inflated layout itself rather than the
    // parent, while parent still supplies layout params; attaching is done by hand on the next
    // line.
    View root = inflater.inflate(R.layout.item_add_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTrackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.add_track;
      SquareToggleButton addTrack = ViewBindings.findChildViewById(rootView, id);
      if (addTrack == null) {
        break missingId;
      }

      return new ItemAddTrackBinding((ConstraintLayout) rootView, addTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
