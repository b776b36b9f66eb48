/*
 * Binds the four views of the internet_connectrion_dialog layout, two TextViews, an ImageView and
 * a Button, under a ConstraintLayout root. Both inflate overloads end in bind. bind looks the
 * views up in order and either builds the binding or throws, naming the first id not found.
 * getRoot then gives callers the root to display.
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

public final class InternetConnectrionDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView checkNetworkTv;

    @NonNull
    public final ImageView noConnectionIv;

    @NonNull
    public final TextView noConnectionTv;

    /**
     * A plain Button. Nothing in this class sets listeners, so click handling has to be attached
     * through this field.
     */
    @NonNull
    public final Button okCloseButton;

    /**
     * Private so that instances exist only after bind has found all four views.
     */
    private InternetConnectrionDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView checkNetworkTv, @NonNull ImageView noConnectionIv,
            @NonNull TextView noConnectionTv, @NonNull Button okCloseButton) {
        this.rootView = rootView;
        this.checkNetworkTv = checkNetworkTv;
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
    public static InternetConnectrionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root's layout_* attributes are not turned
        // into LayoutParams until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InternetConnectrionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root for bind. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.internet_connectrion_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InternetConnectrionDialogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, with id holding its resource id.
        int id;
        // Order is check_network_tv, no_connection_iv, no_connection_tv, ok_close_button. If the
        // image view is missing, the exit leaves id at R.id.no_connection_iv and the last two
        // lookups never run.
        missingId: {
            id = R.id.check_network_tv;
            TextView checkNetworkTv = ViewBindings.findChildViewById(rootView, id);
            if (checkNetworkTv == null) {
                break missingId;
            }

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

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException here, after all four views were found.
            return new InternetConnectrionDialogBinding((ConstraintLayout) rootView, checkNetworkTv,
                    noConnectionIv, noConnectionTv, okCloseButton);
        }
        // Resolves the stored id to its package:type/entry name, so the exception message
        // identifies which of the four views the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
