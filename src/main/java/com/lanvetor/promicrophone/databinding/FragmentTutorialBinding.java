/*
 * Gives code typed access to views of the fragment_tutorial layout, so callers use fields instead
 * of repeated id lookups. Either inflate overload creates the view tree and hands its root to
 * bind. bind finds each required view by id, wraps the four included sub-layouts in their own
 * binding objects, and passes everything to the private constructor. The resulting object does not
 * change: every field is final and set once, and getRoot returns the same ConstraintLayout that
 * bind received. If any required view is missing, no object is built and bind throws instead, so a
 * caller holding an instance can rely on every field being non-null.
 */
package com.lanvetor.promicrophone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.lanvetor.promicrophone.R;

public final class FragmentTutorialBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot, the single accessor the ViewBinding
     * interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton addTutorial;

    @NonNull
    public final ImageView animButton;

    @NonNull
    public final ImageView animRecBtn;

    @NonNull
    public final LinearLayout banner;

    @NonNull
    public final ImageView bgRecorder;

    /**
     * Holds a binding object rather than a raw view: bind wraps the view found under bottom_panel
     * with BottomFxPanelBinding, so its inner views are reached as that object's own fields.
     */
    @NonNull
    public final BottomFxPanelBinding bottomPanel;

    @NonNull
    public final ImageView circleCenter;

    @NonNull
    public final ImageButton closeRecorderTutorial;

    @NonNull
    public final ImageView closeTutorial;

    /**
     * Same binding type as bottomPanel, but a distinct instance built from the view found under
     * fx_tutorial_panel rather than the one under bottom_panel.
     */
    @NonNull
    public final BottomFxPanelBinding fxTutorialPanel;

    /**
     * include and include2 both wrap a view in ItemLoopBinding, each bound from its own id, so
     * code must pick the right field to address a given copy.
     */
    @NonNull
    public final ItemLoopBinding include;

    @NonNull
    public final ItemLoopBinding include2;

    @NonNull
    public final RadioButton loopActive;

    @NonNull
    public final ImageView loopDelete;

    @NonNull
    public final ImageView loopStart;

    @NonNull
    public final ImageView loopStop;

    @NonNull
    public final ImageView micTutorial;

    @NonNull
    public final ToggleButton playTutorial;

    @NonNull
    public final TextView premium;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final ToggleButton recordToggleButton;

    @NonNull
    public final ConstraintLayout recordView;

    @NonNull
    public final RadioButton recordingActive;

    @NonNull
    public final RadioButton recordsActive;

    @NonNull
    public final ImageButton removeTutorial;

    @NonNull
    public final MaterialButton startButton;

    /**
     * Wrapped in ToolbarViewBinding the same way as the panels, so views inside the toolbar are
     * reached through this nested object.
     */
    @NonNull
    public final ToolbarViewBinding toolbar;

    @NonNull
    public final Guideline top;

    @NonNull
    public final TextView tutorialFxText;

    @NonNull
    public final TextView tutorialGreatText;

    @NonNull
    public final BottomNavigationView tutorialMenu;

    @NonNull
    public final TextView tutorialRecordText;

    @NonNull
    public final TextView tutorialText;

    @NonNull
    public final TextView tutorialUseHeadphonesText;

    /**
     * Private so instances come only from bind, which has already found every argument before
     * construction; the assignments below only store them and do no checks of their own.
     */
    private FragmentTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton addTutorial,
            @NonNull ImageView animButton, @NonNull ImageView animRecBtn, @NonNull LinearLayout banner,
            @NonNull ImageView bgRecorder, @NonNull BottomFxPanelBinding bottomPanel,
            @NonNull ImageView circleCenter, @NonNull ImageButton closeRecorderTutorial,
            @NonNull ImageView closeTutorial, @NonNull BottomFxPanelBinding fxTutorialPanel,
            @NonNull ItemLoopBinding include, @NonNull ItemLoopBinding include2,
            @NonNull RadioButton loopActive, @NonNull ImageView loopDelete, @NonNull ImageView loopStart,
            @NonNull ImageView loopStop, @NonNull ImageView micTutorial, @NonNull ToggleButton playTutorial,
            @NonNull TextView premium, @NonNull RadioGroup radioGroup, @NonNull ToggleButton recordToggleButton,
            @NonNull ConstraintLayout recordView, @NonNull RadioButton recordingActive,
            @NonNull RadioButton recordsActive, @NonNull ImageButton removeTutorial,
            @NonNull MaterialButton startButton, @NonNull ToolbarViewBinding toolbar, @NonNull Guideline top,
            @NonNull TextView tutorialFxText, @NonNull TextView tutorialGreatText,
            @NonNull BottomNavigationView tutorialMenu, @NonNull TextView tutorialRecordText,
            @NonNull TextView tutorialText, @NonNull TextView tutorialUseHeadphonesText) {
        this.rootView = rootView;
        this.addTutorial = addTutorial;
        this.animButton = animButton;
        this.animRecBtn = animRecBtn;
        this.banner = banner;
        this.bgRecorder = bgRecorder;
        this.bottomPanel = bottomPanel;
        this.circleCenter = circleCenter;
        this.closeRecorderTutorial = closeRecorderTutorial;
        this.closeTutorial = closeTutorial;
        this.fxTutorialPanel = fxTutorialPanel;
        this.include = include;
        this.include2 = include2;
        this.loopActive = loopActive;
        this.loopDelete = loopDelete;
        this.loopStart = loopStart;
        this.loopStop = loopStop;
        this.micTutorial = micTutorial;
        this.playTutorial = playTutorial;
        this.premium = premium;
        this.radioGroup = radioGroup;
        this.recordToggleButton = recordToggleButton;
        this.recordView = recordView;
        this.recordingActive = recordingActive;
        this.recordsActive = recordsActive;
        this.removeTutorial = removeTutorial;
        this.startButton = startButton;
        this.toolbar = toolbar;
        this.top = top;
        this.tutorialFxText = tutorialFxText;
        this.tutorialGreatText = tutorialGreatText;
        this.tutorialMenu = tutorialMenu;
        this.tutorialRecordText = tutorialRecordText;
        this.tutorialText = tutorialText;
        this.tutorialUseHeadphonesText = tutorialUseHeadphonesText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams;
     * use the three-argument overload when the view will sit inside a known container.
     */
    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only to build the root's
        // LayoutParams and returns the layout's own root; passing true would return parent
        // instead, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order that follows the field order. For example, if
     * add_tutorial, animButton and anim_rec_btn are found but banner is not, the block is left
     * with id equal to R.id.banner, and no later lookups run. Only when all lookups succeed does
     * the block return a new binding.
     */
    @NonNull
    public static FragmentTutorialBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, with id holding its resource id.
        int id;
        missingId: {
            id = R.id.add_tutorial;
            // ViewBindings.findChildViewById searches below the root rather than the root itself,
            // and its result is cast to the variable's type. A view of a different class under
            // this id would therefore fail with ClassCastException on this line.
            ImageButton addTutorial = ViewBindings.findChildViewById(rootView, id);
            if (addTutorial == null) {
                break missingId;
            }

            id = R.id.animButton;
            ImageView animButton = ViewBindings.findChildViewById(rootView, id);
            if (animButton == null) {
                break missingId;
            }

            id = R.id.anim_rec_btn;
            ImageView animRecBtn = ViewBindings.findChildViewById(rootView, id);
            if (animRecBtn == null) {
                break missingId;
            }

            id = R.id.banner;
            LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.bg_recorder;
            ImageView bgRecorder = ViewBindings.findChildViewById(rootView, id);
            if (bgRecorder == null) {
                break missingId;
            }

            id = R.id.bottom_panel;
            // Looked up as a plain View because only its subtree matters;
            // BottomFxPanelBinding.bind receives it as the root of that nested binding.
            View bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }
            // The nested binding is created right after its null check, before the later lookups;
            // if a later view turns out missing, this object is simply discarded with the rest.
            BottomFxPanelBinding bindingBottomPanel = BottomFxPanelBinding.bind(bottomPanel);

            id = R.id.circle_center;
            ImageView circleCenter = ViewBindings.findChildViewById(rootView, id);
            if (circleCenter == null) {
                break missingId;
            }

            id = R.id.close_recorder_tutorial;
            ImageButton closeRecorderTutorial = ViewBindings.findChildViewById(rootView, id);
            if (closeRecorderTutorial == null) {
                break missingId;
            }

            id = R.id.close_tutorial;
            ImageView closeTutorial = ViewBindings.findChildViewById(rootView, id);
            if (closeTutorial == null) {
                break missingId;
            }

            id = R.id.fx_tutorial_panel;
            View fxTutorialPanel = ViewBindings.findChildViewById(rootView, id);
            if (fxTutorialPanel == null) {
                break missingId;
            }
            BottomFxPanelBinding bindingFxTutorialPanel = BottomFxPanelBinding.bind(fxTutorialPanel);

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            ItemLoopBinding bindingInclude = ItemLoopBinding.bind(include);

            id = R.id.include2;
            View include2 = ViewBindings.findChildViewById(rootView, id);
            if (include2 == null) {
                break missingId;
            }
            ItemLoopBinding bindingInclude2 = ItemLoopBinding.bind(include2);

            id = R.id.loop_active;
            RadioButton loopActive = ViewBindings.findChildViewById(rootView, id);
            if (loopActive == null) {
                break missingId;
            }

            id = R.id.loop_delete;
            ImageView loopDelete = ViewBindings.findChildViewById(rootView, id);
            if (loopDelete == null) {
                break missingId;
            }

            id = R.id.loop_start;
            ImageView loopStart = ViewBindings.findChildViewById(rootView, id);
            if (loopStart == null) {
                break missingId;
            }

            id = R.id.loop_stop;
            ImageView loopStop = ViewBindings.findChildViewById(rootView, id);
            if (loopStop == null) {
                break missingId;
            }

            id = R.id.mic_tutorial;
            ImageView micTutorial = ViewBindings.findChildViewById(rootView, id);
            if (micTutorial == null) {
                break missingId;
            }

            id = R.id.play_tutorial;
            ToggleButton playTutorial = ViewBindings.findChildViewById(rootView, id);
            if (playTutorial == null) {
                break missingId;
            }

            id = R.id.premium;
            TextView premium = ViewBindings.findChildViewById(rootView, id);
            if (premium == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.record_toggle_button;
            ToggleButton recordToggleButton = ViewBindings.findChildViewById(rootView, id);
            if (recordToggleButton == null) {
                break missingId;
            }

            id = R.id.record_view;
            // recordView is itself a ConstraintLayout inside the root. Views beneath it are still
            // found by the other lookups, because each search runs through the whole tree below
            // the root.
            ConstraintLayout recordView = ViewBindings.findChildViewById(rootView, id);
            if (recordView == null) {
                break missingId;
            }

            id = R.id.recording_active;
            RadioButton recordingActive = ViewBindings.findChildViewById(rootView, id);
            if (recordingActive == null) {
                break missingId;
            }

            id = R.id.records_active;
            RadioButton recordsActive = ViewBindings.findChildViewById(rootView, id);
            if (recordsActive == null) {
                break missingId;
            }

            id = R.id.remove_tutorial;
            ImageButton removeTutorial = ViewBindings.findChildViewById(rootView, id);
            if (removeTutorial == null) {
                break missingId;
            }

            id = R.id.start_button;
            MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarViewBinding bindingToolbar = ToolbarViewBinding.bind(toolbar);

            id = R.id.top;
            // A Guideline draws nothing, but it is still a view, so it is found and null-checked
            // like the others.
            Guideline top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tutorial_fx_text;
            TextView tutorialFxText = ViewBindings.findChildViewById(rootView, id);
            if (tutorialFxText == null) {
                break missingId;
            }

            id = R.id.tutorial_great_text;
            TextView tutorialGreatText = ViewBindings.findChildViewById(rootView, id);
            if (tutorialGreatText == null) {
                break missingId;
            }

            id = R.id.tutorial_menu;
            BottomNavigationView tutorialMenu = ViewBindings.findChildViewById(rootView, id);
            if (tutorialMenu == null) {
                break missingId;
            }

            id = R.id.tutorial_record_text;
            TextView tutorialRecordText = ViewBindings.findChildViewById(rootView, id);
            if (tutorialRecordText == null) {
                break missingId;
            }

            id = R.id.tutorial_text;
            TextView tutorialText = ViewBindings.findChildViewById(rootView, id);
            if (tutorialText == null) {
                break missingId;
            }

            id = R.id.tutorial_use_headphones_text;
            TextView tutorialUseHeadphonesText = ViewBindings.findChildViewById(rootView, id);
            if (tutorialUseHeadphonesText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a root of any other type
            // makes bind end with ClassCastException after all lookups have passed.
            return new FragmentTutorialBinding((ConstraintLayout) rootView, addTutorial, animButton,
                    animRecBtn, banner, bgRecorder, bindingBottomPanel, circleCenter,
                    closeRecorderTutorial, closeTutorial, bindingFxTutorialPanel, bindingInclude,
                    bindingInclude2, loopActive, loopDelete, loopStart, loopStop, micTutorial,
                    playTutorial, premium, radioGroup, recordToggleButton, recordView, recordingActive,
                    recordsActive, removeTutorial, startButton, bindingToolbar, top, tutorialFxText,
                    tutorialGreatText, tutorialMenu, tutorialRecordText, tutorialText,
                    tutorialUseHeadphonesText);
        }
        // Reached only by a break. getResourceName turns the stored id into a full name of the
        // form package:type/entry, so in the example above the message ends in id/banner and names
        // the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, keeps bind's @NonNull result true and makes
        // the failure appear at bind time instead of at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
