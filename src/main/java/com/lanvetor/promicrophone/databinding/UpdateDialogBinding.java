/*
 * Binds the update dialog layout, giving typed access to two ImageViews and two TextViews under a
 * ConstraintLayout root. Both inflate overloads end in bind, which requires all four children to
 * be present before building the object, so no field of a returned instance is null.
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

import com.lanvetor.promicrophone.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoTuneIv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView weHaveAddedAiEffectTv;

  private UpdateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView autoTuneIv,
      @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull TextView weHaveAddedAiEffectTv) {
    this.rootView = rootView;
    this.autoTuneIv = autoTuneIv;
    this.imageView = imageView;
    this.textView = textView;
    this.weHaveAddedAiEffectTv = weHaveAddedAiEffectTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so layout params come from parent without attaching, and addView
    // does the attaching only on request; parent must then be non-null.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one jumps out with its id.
    int id;
    missingId: {
      // The order is auto_tune_iv, imageView, textView, we_have_added_ai_effect_tv. If
      // auto_tune_iv is absent, the block exits at once and the other three are never searched.
      id = R.id.auto_tune_iv;
      ImageView autoTuneIv = ViewBindings.findChildViewById(rootView, id);
      if (autoTuneIv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.we_have_added_ai_effect_tv;
      TextView weHaveAddedAiEffectTv = ViewBindings.findChildViewById(rootView, id);
      if (weHaveAddedAiEffectTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four children are found, so a root of
      // another type throws ClassCastException at this point.
      return new UpdateDialogBinding((ConstraintLayout) rootView, autoTuneIv, imageView, textView,
          weHaveAddedAiEffectTv);
    }
    // id names the first child that was missing, because each lookup sets id just before its
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
