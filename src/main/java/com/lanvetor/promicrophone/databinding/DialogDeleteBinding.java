/*
 * Binds the dialog_delete layout to typed fields: a RelativeLayout root holding a title plus
 * cancel and OK buttons. inflate() creates the view tree and delegates to bind(). bind() checks
 * the three children in order and only then builds the binding, so no field is ever null.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;

public final class DialogDeleteBinding implements ViewBinding {
  /**
   * bind() casts the root to RelativeLayout, so binding a view tree with any other root type
   * throws ClassCastException.
   */
  private final RelativeLayout rootView;

  public final Button cancelButton;

  public final TextView dialogTitle;

  public final Button okButton;

  private DialogDeleteBinding(RelativeLayout rootView, Button cancelButton,
      TextView dialogTitle, Button okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogTitle = dialogTitle;
    this.okButton = okButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogDeleteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDeleteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, comes back. When attachToParent
    // is true the root is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDeleteBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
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

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new DialogDeleteBinding((RelativeLayout) rootView, cancelButton, dialogTitle,
          okButton);
    }
    // For example, with cancel_button present but dialogTitle absent, id holds dialogTitle at this
    // point and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
