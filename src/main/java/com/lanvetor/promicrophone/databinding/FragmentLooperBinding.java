/*
 * Binds the looper screen's layout to typed fields, so callers reach each control without doing
 * their own lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated root to bind directly. bind resolves
 * fourteen child views by id, one after another, and builds the object only once every one is
 * found, so each public field is non-null for the binding's whole life. A missing id ends the work
 * with an exception naming that id, never with a partly filled binding.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import com.lanvetor.promicrophone.R;
import com.lanvetor.promicrophone.presentation.custom.SquareImageView;

public final class FragmentLooperBinding implements ViewBinding {
  /**
   * The root stays private and is exposed through getRoot, which returns it as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addLoop;

  @NonNull
  public final ConstraintLayout blockLoopAdd;

  @NonNull
  public final ConstraintLayout blockLoopRemove;

  @NonNull
  public final ImageView circleCenter;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final CircleProgressView recordProgress;

  @NonNull
  public final ToggleButton recordToggleButton;

  @NonNull
  public final ConstraintLayout recordView;

  @NonNull
  public final ImageButton removeLoop;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final SquareImageView timerIndicator;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ToggleButton togglePlayButton;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor itself only stores them.
   */
  private FragmentLooperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton addLoop,
      @NonNull ConstraintLayout blockLoopAdd, @NonNull ConstraintLayout blockLoopRemove,
      @NonNull ImageView circleCenter, @NonNull ImageButton closeButton,
      @NonNull ImageButton recordButton, @NonNull CircleProgressView recordProgress,
      @NonNull ToggleButton recordToggleButton, @NonNull ConstraintLayout recordView,
      @NonNull ImageButton removeLoop, @NonNull ImageButton saveButton,
      @NonNull SquareImageView timerIndicator, @NonNull TextView timerText,
      @NonNull ToggleButton togglePlayButton) {
    this.rootView = rootView;
    this.addLoop = addLoop;
    this.blockLoopAdd = blockLoopAdd;
    this.blockLoopRemove = blockLoopRemove;
    this.circleCenter = circleCenter;
    this.closeButton = closeButton;
    this.recordButton = recordButton;
    this.recordProgress = recordProgress;
    this.recordToggleButton = recordToggleButton;
    this.recordView = recordView;
    this.removeLoop = removeLoop;
    this.saveButton = saveButton;
    this.timerIndicator = timerIndicator;
    this.timerText = timerText;
    this.togglePlayButton = togglePlayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no container: no parent is given, so the root is inflated
   * without parent layout params and left detached.
   */
  @NonNull
  public static FragmentLooperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLooperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params to
    // the root. Attaching is done separately below, so the layout's own root is what goes through
    // bind.
    View root = inflater.inflate(R.layout.fragment_looper, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLooperBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The lookups run in field order, and id is set before each one, so when the block is left
    // early id still holds the view that was not found. For example, if add_loop and
    // block_loop_add exist but block_loop_remove does not, the third check breaks out with id
    // equal to R.id.block_loop_remove.
    missingId: {
      id = R.id.add_loop;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent; the typed variable relies on the view with that id being of this class.
      ImageButton addLoop = ViewBindings.findChildViewById(rootView, id);
      if (addLoop == null) {
        break missingId;
      }

      id = R.id.block_loop_add;
      ConstraintLayout blockLoopAdd = ViewBindings.findChildViewById(rootView, id);
      if (blockLoopAdd == null) {
        break missingId;
      }

      id = R.id.block_loop_remove;
      ConstraintLayout blockLoopRemove = ViewBindings.findChildViewById(rootView, id);
      if (blockLoopRemove == null) {
        break missingId;
      }

      id = R.id.circle_center;
      ImageView circleCenter = ViewBindings.findChildViewById(rootView, id);
      if (circleCenter == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.record_button;
      ImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_progress;
      CircleProgressView recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.record_toggle_button;
      ToggleButton recordToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (recordToggleButton == null) {
        break missingId;
      }

      id = R.id.record_view;
      ConstraintLayout recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.remove_loop;
      ImageButton removeLoop = ViewBindings.findChildViewById(rootView, id);
      if (removeLoop == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.timer_indicator;
      SquareImageView timerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timerIndicator == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.toggle_play_button;
      ToggleButton togglePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (togglePlayButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout's top view
      // to be a ConstraintLayout and otherwise throws ClassCastException.
      return new FragmentLooperBinding((ConstraintLayout) rootView, addLoop, blockLoopAdd,
          blockLoopRemove, circleCenter, closeButton, recordButton, recordProgress,
          recordToggleButton, recordView, removeLoop, saveButton, timerIndicator, timerText,
          togglePlayButton);
    }
    // Turns the numeric id into its resource name so the exception message shows which view was
    // absent; only the first missing view is reported, even if several are.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
