/*
 * Binds the bottom_track_panel layout, whose root doubles as the add-track container, to typed
 * fields for its info text, hint, playlist and tracks button. Both inflate() overloads end in
 * bind(). BottomFxPanelBinding also calls bind() directly on its included tracks_view, so the same
 * requirements on root type and children apply there.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanvetor.promicrophone.R;

public final class BottomTrackPanelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(), since bind() assigns the root to both.
   */
  public final ConstraintLayout addTrackView;

  public final TextView audioInfo;

  public final TextView hint;

  public final RecyclerView playlist;

  public final MaterialButton tracksButton;

  private BottomTrackPanelBinding(ConstraintLayout rootView,
      ConstraintLayout addTrackView, TextView audioInfo, TextView hint,
      RecyclerView playlist, MaterialButton tracksButton) {
    this.rootView = rootView;
    this.addTrackView = addTrackView;
    this.audioInfo = audioInfo;
    this.hint = hint;
    this.playlist = playlist;
    this.tracksButton = tracksButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomTrackPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomTrackPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_track_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomTrackPanelBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root needs no lookup; it is cast directly. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException before any child is checked.
      ConstraintLayout addTrackView = (ConstraintLayout) rootView;

      id = R.id.audio_info;
      TextView audioInfo = ViewBindings.findChildViewById(rootView, id);
      if (audioInfo == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.playlist;
      RecyclerView playlist = ViewBindings.findChildViewById(rootView, id);
      if (playlist == null) {
        break missingId;
      }

      id = R.id.tracks_button;
      MaterialButton tracksButton = ViewBindings.findChildViewById(rootView, id);
      if (tracksButton == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as addTrackView.
      return new BottomTrackPanelBinding((ConstraintLayout) rootView, addTrackView, audioInfo, hint,
          playlist, tracksButton);
    }
    // id is always assigned here, because every break follows a lookup that set it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
