/*
 * Binds the main menu layout to typed fields, following the same inflate-then-bind path as the
 * other screen bindings. bind checks nine ids in order and builds the object only when all are
 * present. One child, the bottom panel, is not stored as a view but is handed to
 * BottomFxPanelBinding.bind, so callers reach its controls through that nested binding. Any id
 * that is not found ends in a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvetor.promicrophone.R;

public final class FragmentMainMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blockView;

  /**
   * Holds a nested binding for the bottom panel rather than the panel view itself.
   */
  @NonNull
  public final BottomFxPanelBinding bottomPanel;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final LinearLayout loopsContainer;

  @NonNull
  public final ViewPager microphoneViewPager;

  @NonNull
  public final TextView premiumButton;

  @NonNull
  public final TextView saveResult;

  @NonNull
  public final ConstraintLayout saveView;

  @NonNull
  public final TabLayout viewPagerDots;

  private FragmentMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockView, @NonNull BottomFxPanelBinding bottomPanel,
      @NonNull ImageButton infoButton, @NonNull LinearLayout loopsContainer,
      @NonNull ViewPager microphoneViewPager, @NonNull TextView premiumButton,
      @NonNull TextView saveResult, @NonNull ConstraintLayout saveView,
      @NonNull TabLayout viewPagerDots) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.bottomPanel = bottomPanel;
    this.infoButton = infoButton;
    this.loopsContainer = loopsContainer;
    this.microphoneViewPager = microphoneViewPager;
    this.premiumButton = premiumButton;
    this.saveResult = saveResult;
    this.saveView = saveView;
    this.viewPagerDots = viewPagerDots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root view comes back without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView below does the attaching, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.block_view;
      ConstraintLayout blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      // Looked up as a plain View because it is needed only as the root to pass to the nested
      // binding.
      View bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view.
      BottomFxPanelBinding bindingBottomPanel = BottomFxPanelBinding.bind(bottomPanel);

      id = R.id.info_button;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.loops_container;
      LinearLayout loopsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loopsContainer == null) {
        break missingId;
      }

      id = R.id.microphone_view_pager;
      ViewPager microphoneViewPager = ViewBindings.findChildViewById(rootView, id);
      if (microphoneViewPager == null) {
        break missingId;
      }

      id = R.id.premium_button;
      TextView premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.save_result;
      TextView saveResult = ViewBindings.findChildViewById(rootView, id);
      if (saveResult == null) {
        break missingId;
      }

      id = R.id.save_view;
      ConstraintLayout saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.view_pager_dots;
      TabLayout viewPagerDots = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDots == null) {
        break missingId;
      }

      // Every lookup has passed at this point; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new FragmentMainMenuBinding((ConstraintLayout) rootView, blockView, bindingBottomPanel,
          infoButton, loopsContainer, microphoneViewPager, premiumButton, saveResult, saveView,
          viewPagerDots);
    }
    // id still holds the last id tried, which is the one that came back null, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
