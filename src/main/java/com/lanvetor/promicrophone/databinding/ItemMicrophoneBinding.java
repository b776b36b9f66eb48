/*
 * Binds the microphone item layout, checking that its ConstraintLayout root contains an ImageView
 * with the microphone_image id and a Guideline with the top id. Both inflate overloads build the
 * tree and end in bind, which throws naming the first id it cannot find.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;

/**
 * An inflated {@link ViewBinding} for R.layout.item_microphone.
 */
public final class ItemMicrophoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView microphoneImage;

  /**
   * Guideline from ConstraintLayout, found by id like the other child and held non-null once bind
   * succeeds.
   */
  @NonNull
  public final Guideline top;

  private ItemMicrophoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView microphoneImage, @NonNull Guideline top) {
    this.rootView = rootView;
    this.microphoneImage = microphoneImage;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicrophoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicrophoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item root for bind; parent, when given, only supplies
    // layout params until the view is added below.
    View root = inflater.inflate(R.layout.item_microphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicrophoneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.microphone_image;
      ImageView microphoneImage = ViewBindings.findChildViewById(rootView, id);
      if (microphoneImage == null) {
        break missingId;
      }

      // Reached only once microphone_image was found; if top is missing, id now names top for the
      // error below.
      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new ItemMicrophoneBinding((ConstraintLayout) rootView, microphoneImage, top);
    }
    // id holds the lookup that failed, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
