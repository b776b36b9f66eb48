/*
 * Binds the three views of the generation_dialog layout, a LottieAnimationView, an ImageView and a
 * TextView, all under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind looks the three views up in order and either returns a binding whose fields are all
 * set, or throws with the first id not found.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvetor.promicrophone.R;

public final class GenerationDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the Lottie library's LottieAnimationView, so callers can control the animation
     * through this field without casting.
     */
    @NonNull
    public final LottieAnimationView generationAnimation;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView weHaveAddedAiEffectTv;

    private GenerationDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView generationAnimation, @NonNull ImageView imageView,
            @NonNull TextView weHaveAddedAiEffectTv) {
        this.rootView = rootView;
        this.generationAnimation = generationAnimation;
        this.imageView = imageView;
        this.weHaveAddedAiEffectTv = weHaveAddedAiEffectTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GenerationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenerationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not parent. Attaching
        // afterwards through addView requires parent to be non-null.
        View root = inflater.inflate(R.layout.generation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenerationDialogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, with id holding its resource id.
        int id;
        // Lookup order is generation_animation, imageView, we_have_added_ai_effect_tv. If only the
        // last one is missing, id holds R.id.we_have_added_ai_effect_tv when the block is left.
        missingId: {
            id = R.id.generation_animation;
            LottieAnimationView generationAnimation = ViewBindings.findChildViewById(rootView, id);
            if (generationAnimation == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.we_have_added_ai_effect_tv;
            TextView weHaveAddedAiEffectTv = ViewBindings.findChildViewById(rootView, id);
            if (weHaveAddedAiEffectTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new GenerationDialogBinding((ConstraintLayout) rootView, generationAnimation,
                    imageView, weHaveAddedAiEffectTv);
        }
        // Turns the id of the first missing view into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
