/*
 * Binds the loop list row, whose root is a LinearLayout, to its divider, more button, name and
 * duration text and play toggle. inflate creates the row and always passes it to bind, which
 * resolves each child by id and only builds the binding once all five are found; otherwise it
 * throws naming the first missing id.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;

/**
 * An inflated {@link ViewBinding} for R.layout.item_loop_list.
 */
public final class ItemLoopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The root itself, cast in bind, so item is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView recordDuration;

  @NonNull
  public final TextView recordName;

  @NonNull
  public final ToggleButton togglePlayButton;

  private ItemLoopListBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout item, @NonNull ImageButton moreButton,
      @NonNull TextView recordDuration, @NonNull TextView recordName,
      @NonNull ToggleButton togglePlayButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.item = item;
    this.moreButton = moreButton;
    this.recordDuration = recordDuration;
    this.recordName = recordName;
    this.togglePlayButton = togglePlayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root the row rather than parent, and the layout params from parent
    // still apply.
    View root = inflater.inflate(R.layout.item_loop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoopListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the order divider, more_button, record_duration, record_name,
    // toggle_play_button; id is updated before each, so a break reports exactly the one that
    // failed.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Requires the row root to be a LinearLayout; any other root throws ClassCastException here,
      // before the remaining lookups.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.record_duration;
      TextView recordDuration = ViewBindings.findChildViewById(rootView, id);
      if (recordDuration == null) {
        break missingId;
      }

      id = R.id.record_name;
      TextView recordName = ViewBindings.findChildViewById(rootView, id);
      if (recordName == null) {
        break missingId;
      }

      id = R.id.toggle_play_button;
      ToggleButton togglePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (togglePlayButton == null) {
        break missingId;
      }

      return new ItemLoopListBinding((LinearLayout) rootView, divider, item, moreButton,
          recordDuration, recordName, togglePlayButton);
    }
    // Only reachable by break; getResourceName turns the numeric id into its full resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
