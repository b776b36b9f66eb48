/*
 * Binds the fragment_info layout, a ConstraintLayout with a Toolbar, an ImageView and a TextView,
 * into public fields. inflate builds the tree from the resource and calls bind, which may also be
 * given a view inflated by other means. bind looks up the three children in order, throws a
 * NullPointerException naming the first missing id, and casts the root only once all are found.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView microphoneDescription;

  @NonNull
  public final ImageView microphoneGraph;

  @NonNull
  public final Toolbar toolbar;

  private FragmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView microphoneDescription, @NonNull ImageView microphoneGraph,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.microphoneDescription = microphoneDescription;
    this.microphoneGraph = microphoneGraph;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the layout parameters. When attachToParent
    // is true the view is added on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.microphone_description;
      TextView microphoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (microphoneDescription == null) {
        break missingId;
      }

      id = R.id.microphone_graph;
      ImageView microphoneGraph = ViewBindings.findChildViewById(rootView, id);
      if (microphoneGraph == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with a ClassCastException, after
      // the three lookups have already succeeded.
      return new FragmentInfoBinding((ConstraintLayout) rootView, microphoneDescription,
          microphoneGraph, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
