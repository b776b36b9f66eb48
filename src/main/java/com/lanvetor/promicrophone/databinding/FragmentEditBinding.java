/*
 * Binds the fragment_edit layout into public fields. It is a LinearLayout holding the record_name,
 * record_duration, rename, share and delete text views, three dividers and a close ImageButton.
 * inflate creates the tree from the resource and calls bind. bind checks the ten required views in
 * a fixed order and stops at the first absent one, throwing a NullPointerException naming its id.
 * Otherwise it builds the binding. The parent field and the private root refer to the same
 * LinearLayout.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;

public final class FragmentEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView delete;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Holds the root itself; bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView recordDuration;

  @NonNull
  public final TextView recordName;

  @NonNull
  public final TextView rename;

  @NonNull
  public final TextView share;

  private FragmentEditBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
      @NonNull TextView delete, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull LinearLayout parent, @NonNull TextView recordDuration,
      @NonNull TextView recordName, @NonNull TextView rename, @NonNull TextView share) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.delete = delete;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.parent = parent;
    this.recordDuration = recordDuration;
    this.recordName = recordName;
    this.rename = rename;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the view is added only by
    // addView below and the inflater just borrows the parent for layout parameters. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The checks run in this order, so if both divider2 and share are absent, the exception names
    // divider2, the earlier of the two.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // findChildViewById only searches below the given view and cannot find the root's own id, so
      // the root is cast and needs no null check. A root that is not a LinearLayout fails here
      // with a ClassCastException.
      LinearLayout parent = (LinearLayout) rootView;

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

      id = R.id.rename;
      TextView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new FragmentEditBinding((LinearLayout) rootView, closeButton, delete, divider1,
          divider2, divider3, parent, recordDuration, recordName, rename, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
