/*
 * Binds the server-error dialog layout, exposing its ConstraintLayout root, an ImageView, a
 * TextView and a Button. inflate creates the views and hands them to bind, and bind can also wrap
 * views inflated elsewhere. bind confirms that all three children exist before the object is
 * built, so its fields are never null.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;

public final class ServerErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noConnectionIv;

  @NonNull
  public final TextView noConnectionTv;

  @NonNull
  public final Button okCloseButton;

  private ServerErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noConnectionIv, @NonNull TextView noConnectionTv,
      @NonNull Button okCloseButton) {
    this.rootView = rootView;
    this.noConnectionIv = noConnectionIv;
    this.noConnectionTv = noConnectionTv;
    this.okCloseButton = okCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which yields a detached view with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent to derive layout params;
    // addView then attaches only when asked, and it requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.server_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerErrorDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one jumps out with its id.
    int id;
    missingId: {
      // Children are checked as image, text, button. A layout lacking both the text and the button
      // reports only no_connection_tv.
      id = R.id.no_connection_iv;
      ImageView noConnectionIv = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionIv == null) {
        break missingId;
      }

      id = R.id.no_connection_tv;
      TextView noConnectionTv = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionTv == null) {
        break missingId;
      }

      id = R.id.ok_close_button;
      Button okCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (okCloseButton == null) {
        break missingId;
      }

      // Here the cast to ConstraintLayout comes only after all children are found, so a wrong root
      // type surfaces as ClassCastException after the lookups succeed.
      return new ServerErrorDialogBinding((ConstraintLayout) rootView, noConnectionIv,
          noConnectionTv, okCloseButton);
    }
    // id holds the id of the failed lookup, because each step assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
