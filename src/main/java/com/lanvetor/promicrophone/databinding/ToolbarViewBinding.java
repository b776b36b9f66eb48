/*
 * Binds the toolbar layout, which has a ConstraintLayout root holding three ComposeView slots and
 * two ImageButtons. The ComposeView fields are host views for Compose content that callers set,
 * and the binding only locates them. inflate creates the layout and calls bind, and bind checks
 * all five children in a fixed order before constructing the object, so callers can use every
 * field without null checks.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;

public final class ToolbarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView autoTuneButton;

  @NonNull
  public final ComposeView eqButton;

  @NonNull
  public final ImageButton metronomeButton;

  @NonNull
  public final ComposeView premiumButton;

  @NonNull
  public final ImageButton settingsButton;

  private ToolbarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView autoTuneButton, @NonNull ComposeView eqButton,
      @NonNull ImageButton metronomeButton, @NonNull ComposeView premiumButton,
      @NonNull ImageButton settingsButton) {
    this.rootView = rootView;
    this.autoTuneButton = autoTuneButton;
    this.eqButton = eqButton;
    this.metronomeButton = metronomeButton;
    this.premiumButton = premiumButton;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the toolbar view comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching; the addView below attaches only when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one jumps out with its id.
    int id;
    missingId: {
      // Checks run in the order auto_tune, eq, metronome, premium, settings. findChildViewById is
      // generic, so a child with the right id but a different class fails with ClassCastException
      // at the assignment, not with the missing-id message.
      id = R.id.auto_tune_button;
      ComposeView autoTuneButton = ViewBindings.findChildViewById(rootView, id);
      if (autoTuneButton == null) {
        break missingId;
      }

      id = R.id.eq_button;
      ComposeView eqButton = ViewBindings.findChildViewById(rootView, id);
      if (eqButton == null) {
        break missingId;
      }

      id = R.id.metronome_button;
      ImageButton metronomeButton = ViewBindings.findChildViewById(rootView, id);
      if (metronomeButton == null) {
        break missingId;
      }

      id = R.id.premium_button;
      ComposeView premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups pass, so a wrong root
      // type is detected last.
      return new ToolbarViewBinding((ConstraintLayout) rootView, autoTuneButton, eqButton,
          metronomeButton, premiumButton, settingsButton);
    }
    // Reached only through break, with id left at the child whose lookup returned null. For
    // example, a missing premium_button leaves id at R.id.premium_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
