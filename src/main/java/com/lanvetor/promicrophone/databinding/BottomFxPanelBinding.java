/*
 * Binds the bottom_fx_panel layout, where a radio group with effects and tracks buttons sits
 * beside two included layouts, fx_view and tracks_view. bind() resolves the plain views and turns
 * each include into its own nested binding, so callers reach the inner views through fxView and
 * tracksView. Construction is all-or-nothing: a missing child raises an error naming the first
 * absent id, and a nested bind failure propagates unchanged.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;

public final class BottomFxPanelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout bottomPanel;

  public final RadioGroup buttonGroup;

  public final RadioButton effectsButton;

  /**
   * Holds the nested binding for the included fx_view layout, not the View itself.
   */
  public final FxViewBinding fxView;

  public final RadioButton tracksButton;

  public final BottomTrackPanelBinding tracksView;

  private BottomFxPanelBinding(ConstraintLayout rootView,
      ConstraintLayout bottomPanel, RadioGroup buttonGroup,
      RadioButton effectsButton, FxViewBinding fxView,
      RadioButton tracksButton, BottomTrackPanelBinding tracksView) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.buttonGroup = buttonGroup;
    this.effectsButton = effectsButton;
    this.fxView = fxView;
    this.tracksButton = tracksButton;
    this.tracksView = tracksView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomFxPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomFxPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached and then bound. Attaching happens afterwards through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_fx_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomFxPanelBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.button_group;
      RadioGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.effects_button;
      RadioButton effectsButton = ViewBindings.findChildViewById(rootView, id);
      if (effectsButton == null) {
        break missingId;
      }

      id = R.id.fx_view;
      // Fetched as a plain View so the include's root can be handed to FxViewBinding.bind. A
      // failure in that nested bind escapes before tracks_button is looked up.
      View fxView = ViewBindings.findChildViewById(rootView, id);
      if (fxView == null) {
        break missingId;
      }
      FxViewBinding binding_fxView = FxViewBinding.bind(fxView);

      id = R.id.tracks_button;
      RadioButton tracksButton = ViewBindings.findChildViewById(rootView, id);
      if (tracksButton == null) {
        break missingId;
      }

      id = R.id.tracks_view;
      View tracksView = ViewBindings.findChildViewById(rootView, id);
      if (tracksView == null) {
        break missingId;
      }
      // Because tracks_view goes through BottomTrackPanelBinding.bind, its root must be a
      // ConstraintLayout and it must contain audio_info, hint, playlist and tracks_button.
      BottomTrackPanelBinding binding_tracksView = BottomTrackPanelBinding.bind(tracksView);

      return new BottomFxPanelBinding((ConstraintLayout) rootView, bottomPanel, buttonGroup,
          effectsButton, binding_fxView, tracksButton, binding_tracksView);
    }
    // The message carries the resource name of the id that was recorded just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
