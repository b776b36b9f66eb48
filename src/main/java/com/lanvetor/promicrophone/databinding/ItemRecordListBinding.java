/*
 * Binds the record list row: a LinearLayout root holding a divider, a more button, name and
 * duration TextViews and a play ToggleButton. inflate makes the row and hands it to bind, which
 * finds the five children by id in order and returns a binding only if all exist, otherwise
 * throwing with the first missing name.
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
 * An inflated {@link ViewBinding} for R.layout.item_record_list.
 */
public final class ItemRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Filled from the root cast to LinearLayout, not from a lookup, so it and getRoot refer to the
   * same view.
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

  private ItemRecordListBinding(@NonNull LinearLayout rootView, @NonNull View divider,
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
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself; with true it would return parent, and
    // bind would be handed parent instead of the row.
    View root = inflater.inflate(R.layout.item_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each failed lookup breaks here with id still set to it; e.g. a row lacking more_button stops
    // after the divider check and throws naming more_button.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A row root that is not a LinearLayout throws ClassCastException at this cast, before
      // more_button is looked up.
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

      return new ItemRecordListBinding((LinearLayout) rootView, divider, item, moreButton,
          recordDuration, recordName, togglePlayButton);
    }
    // Only break leads here; getResourceName turns the stored id into a readable name for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
