/*
 * Binds the dialog_rate_us layout, a LinearLayout holding a RatingBar and two buttons, into public
 * fields. inflate builds the tree from the resource and defers to bind. bind looks up each
 * required child, throws a NullPointerException naming the first missing id, and otherwise
 * constructs the binding around the root.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;

public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button laterButton;

  /**
   * Same object as the root view: the layout's root is exposed under this name as well as through
   * getRoot.
   */
  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final Button rateButton;

  @NonNull
  public final RatingBar ratingbar;

  private DialogRateUsBinding(@NonNull LinearLayout rootView, @NonNull Button laterButton,
      @NonNull LinearLayout linearlayout, @NonNull Button rateButton,
      @NonNull RatingBar ratingbar) {
    this.rootView = rootView;
    this.laterButton = laterButton;
    this.linearlayout = linearlayout;
    this.rateButton = rateButton;
    this.ratingbar = ratingbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.later_button;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      // findChildViewById searches only below the given view, so it cannot find the root itself.
      // The root is taken by cast instead and needs no null check.
      LinearLayout linearlayout = (LinearLayout) rootView;

      id = R.id.rate_button;
      Button rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      // Passes the same root twice, once as rootView and once as linearlayout.
      return new DialogRateUsBinding((LinearLayout) rootView, laterButton, linearlayout, rateButton,
          ratingbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
