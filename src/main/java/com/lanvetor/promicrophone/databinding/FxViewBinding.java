/*
 * Binds the views of the fx_view layout: delay, mix and reverb groups, each with a Guideline, a
 * KnobView and a CustomGauge, plus two text views and a top guideline, all under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind fetches each
 * view in a fixed order and either builds the binding or throws, naming the first missing id.
 * Nothing here links a knob to its gauge; the fields only hold references for other code to wire
 * together.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.promicrophone.R;
import com.lanvetor.promicrophone.presentation.custom.CustomGauge;
import com.lanvetor.promicrophone.presentation.custom.KnobView;

public final class FxViewBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, the one accessor the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline delayGuideline;

    /**
     * KnobView and CustomGauge are the app's own view classes. The lookup only checks that a view
     * with this id exists and then casts it, so a layout that used another class under this id
     * would fail with ClassCastException in bind.
     */
    @NonNull
    public final KnobView delayKnobView;

    @NonNull
    public final CustomGauge delayProgress;

    @NonNull
    public final Guideline mixGuideline;

    @NonNull
    public final KnobView mixKnobView;

    @NonNull
    public final CustomGauge mixProgress;

    @NonNull
    public final TextView premiumButton;

    @NonNull
    public final Guideline reverbGuideline;

    @NonNull
    public final KnobView reverbKnobView;

    @NonNull
    public final CustomGauge reverbProgress;

    @NonNull
    public final TextView reverbText;

    @NonNull
    public final Guideline topGuideline;

    /**
     * Private, so only bind can create an instance, and only after every lookup has succeeded; the
     * constructor just stores its arguments.
     */
    private FxViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline delayGuideline,
            @NonNull KnobView delayKnobView, @NonNull CustomGauge delayProgress,
            @NonNull Guideline mixGuideline, @NonNull KnobView mixKnobView,
            @NonNull CustomGauge mixProgress, @NonNull TextView premiumButton,
            @NonNull Guideline reverbGuideline, @NonNull KnobView reverbKnobView,
            @NonNull CustomGauge reverbProgress, @NonNull TextView reverbText,
            @NonNull Guideline topGuideline) {
        this.rootView = rootView;
        this.delayGuideline = delayGuideline;
        this.delayKnobView = delayKnobView;
        this.delayProgress = delayProgress;
        this.mixGuideline = mixGuideline;
        this.mixKnobView = mixKnobView;
        this.mixProgress = mixProgress;
        this.premiumButton = premiumButton;
        this.reverbGuideline = reverbGuideline;
        this.reverbKnobView = reverbKnobView;
        this.reverbProgress = reverbProgress;
        this.reverbText = reverbText;
        this.topGuideline = topGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FxViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FxViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params, with attachToRoot false, so the inflater returns
        // the layout's own root and bind works on that root. With attachToParent true, parent must
        // be non-null for the addView below.
        View root = inflater.inflate(R.layout.fx_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FxViewBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, with id holding its resource id.
        int id;
        // Checks run in field order, from delay_guideline to top_guideline. If, say, mix_knob_view
        // is absent, id stays at R.id.mix_knob_view and the lookups after it are skipped.
        missingId: {
            id = R.id.delay_guideline;
            Guideline delayGuideline = ViewBindings.findChildViewById(rootView, id);
            if (delayGuideline == null) {
                break missingId;
            }

            id = R.id.delay_knob_view;
            KnobView delayKnobView = ViewBindings.findChildViewById(rootView, id);
            if (delayKnobView == null) {
                break missingId;
            }

            id = R.id.delay_progress;
            CustomGauge delayProgress = ViewBindings.findChildViewById(rootView, id);
            if (delayProgress == null) {
                break missingId;
            }

            id = R.id.mix_guideline;
            Guideline mixGuideline = ViewBindings.findChildViewById(rootView, id);
            if (mixGuideline == null) {
                break missingId;
            }

            id = R.id.mix_knob_view;
            KnobView mixKnobView = ViewBindings.findChildViewById(rootView, id);
            if (mixKnobView == null) {
                break missingId;
            }

            id = R.id.mix_progress;
            CustomGauge mixProgress = ViewBindings.findChildViewById(rootView, id);
            if (mixProgress == null) {
                break missingId;
            }

            id = R.id.premium_button;
            TextView premiumButton = ViewBindings.findChildViewById(rootView, id);
            if (premiumButton == null) {
                break missingId;
            }

            id = R.id.reverb_guideline;
            Guideline reverbGuideline = ViewBindings.findChildViewById(rootView, id);
            if (reverbGuideline == null) {
                break missingId;
            }

            id = R.id.reverb_knob_view;
            KnobView reverbKnobView = ViewBindings.findChildViewById(rootView, id);
            if (reverbKnobView == null) {
                break missingId;
            }

            id = R.id.reverb_progress;
            CustomGauge reverbProgress = ViewBindings.findChildViewById(rootView, id);
            if (reverbProgress == null) {
                break missingId;
            }

            id = R.id.reverb_text;
            TextView reverbText = ViewBindings.findChildViewById(rootView, id);
            if (reverbText == null) {
                break missingId;
            }

            id = R.id.top_guideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            // The cast requires the fx_view root to be a ConstraintLayout; a root of any other
            // type throws ClassCastException here.
            return new FxViewBinding((ConstraintLayout) rootView, delayGuideline, delayKnobView,
                    delayProgress, mixGuideline, mixKnobView, mixProgress, premiumButton,
                    reverbGuideline, reverbKnobView, reverbProgress, reverbText, topGuideline);
        }
        // Converts the last assigned id into its package:type/entry name for the message, so the
        // error points at one specific view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
