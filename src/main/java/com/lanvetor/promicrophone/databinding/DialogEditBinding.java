/*
 * Binds the views of the dialog_edit layout (a title TextView, a divider, an EditText and two
 * buttons) into final fields, so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree from the layout resource and pass it to bind. bind can also be
 * given a view inflated by other means. It resolves every child id, throws a NullPointerException
 * naming the first one it cannot find, and only then wraps the root, which must be a
 * RelativeLayout.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText enterNewNameEditText;

  @NonNull
  public final Button okButton;

  private DialogEditBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
      @NonNull TextView dialogTitle, @NonNull View divider, @NonNull EditText enterNewNameEditText,
      @NonNull Button okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogTitle = dialogTitle;
    this.divider = divider;
    this.enterNewNameEditText = enterNewNameEditText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce layout parameters that fit it.
    // Attaching is left to the next step, so when attachToParent is true the parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.enterNewNameEditText;
      EditText enterNewNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterNewNameEditText == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root of another type fails here
      // with a ClassCastException rather than with the missing-view message.
      return new DialogEditBinding((RelativeLayout) rootView, cancelButton, dialogTitle, divider,
          enterNewNameEditText, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
