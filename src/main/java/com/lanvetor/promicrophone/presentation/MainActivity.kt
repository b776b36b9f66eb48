/*
 * Hosts the main screen, where a bottom navigation bar moves a NavController between the loop,
 * recording and records destinations and toolbar buttons open settings, metronome, EQ and
 * auto-tune. Overlays such as the tutorial, settings, metronome, EQ, info, library and the record
 * edit dialog are stacked over the screen through addFragment and the fragment back stack. Premium
 * state from BillingContract decides whether EQ and auto-tune open their feature or OfferActivity,
 * and it is pushed into the Compose toolbar buttons from onCreate, onResume and a flow collected
 * while the activity is started. Auto-tune goes through an AiVoiceProcessListener that a fragment
 * registers: the activity reads voice and track paths from it, has MainViewModel process them, and
 * on success hands the new path back and enables auto-tune.
 */
package com.lanvetor.promicrophone.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.lanvetor.core_rateus.RateUsManager
import com.lanvetor.core_rateus.RateUsRule
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.common.AiVoiceProcessListener
import com.lanvetor.promicrophone.common.ProMicrophoneActivity
import com.lanvetor.promicrophone.data.preferences.SharedPref
import com.lanvetor.promicrophone.databinding.ActivityMainBinding
import com.lanvetor.promicrophone.databinding.InternetConnectrionDialogBinding
import com.lanvetor.promicrophone.domain.entity.Result
import com.lanvetor.promicrophone.presentation.eq.EqFragment
import com.lanvetor.promicrophone.presentation.info.InfoFragment
import com.lanvetor.promicrophone.presentation.main_menu.MainMenuListener
import com.lanvetor.promicrophone.presentation.metronome.MetronomeFragment
import com.lanvetor.promicrophone.presentation.music_library.LibraryFragment
import com.lanvetor.promicrophone.presentation.offer.OfferActivity
import com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract.BillingContract
import com.lanvetor.promicrophone.presentation.record_menu.EditRecordDialog
import com.lanvetor.promicrophone.presentation.records.RecordsListener
import com.lanvetor.promicrophone.presentation.settings.SettingsFragment
import com.lanvetor.promicrophone.presentation.settings.SettingsListener
import com.lanvetor.promicrophone.presentation.tutorial.TutorialFragment
import com.lanvetor.promicrophone.utils.Colors
import com.lanvetor.promicrophone.utils.isInternetAvailable
import com.lanvetor.promicrophone.utils.logEvent
import com.lanvetor.promicrophone.utils.toGone
import com.lanvetor.promicrophone.utils.toInvisible
import com.lanvetor.promicrophone.utils.toVisible
import com.lanvetor.promicrophone.utils.ui.FunctionButton
import com.lanvetor.promicrophone.utils.ui.PremiumButton
import dagger.hilt.android.AndroidEntryPoint
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Its overrides let fragments open overlays, trigger the rate prompt, register the auto-tune
 * listener and reset the auto-tune button.
 */
@AndroidEntryPoint
class MainActivity  : Hilt_MainActivity(), MainMenuListener, RecordsListener, SettingsListener, ProMicrophoneActivity{

    /**
     * Read only after super.onCreate in onCreate, and consulted for every premium decision on this
     * screen.
     */
    @Inject
    lateinit var billingInteractor: BillingContract

    /**
     * Holds the first-start tutorial flag, the saved metronome state and the scroll flag cleared
     * in onStop.
     */
    @Inject
    lateinit var sharedPref: SharedPref

    private lateinit var binding : ActivityMainBinding
    /**
     * Taken from the NavHostFragment in onCreate. It drives tab navigation and is checked for the
     * current destination when the EQ overlay opens.
     */
    private lateinit var navController: NavController
    val viewModel: MainViewModel by viewModels()
    /**
     * Flipped by the auto-tune click handler when the listener already has an auto-tune path, set
     * by a generation success and cleared by resetAutoTune. It decides whether the next click
     * disables or enables auto-tune.
     */
    private var isAutoTuneActivated = false
    /**
     * Stays null until the end of onCreate, and rateUsAction reaches it through a safe call.
     */
    private var rateUs: RateUsManager? = null
    /**
     * Stays null until a fragment calls setAiVoiceProcessListener. Every use is a safe call, so
     * auto-tune actions taken before registration read null paths and do nothing on the listener.
     */
    private var aiVoiceProcessListener: AiVoiceProcessListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to everything created during
        // creation.
        setTheme(R.style.AppTheme_MainActivityTheme)
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, true)
        // Every create by a non-premium user opens the offer with source "start", while the main
        // UI is still built underneath it.
        if (!billingInteractor.isPremiumActivated()){
            OfferActivity.openOffer(this, "start")
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast requires the nav host container in the layout to hold a NavHostFragment.
        val navigationHost = supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment
        navController = navigationHost.navController
        val bottomNavigation = binding.bottomNavigationView

        bottomNavigation.setupWithNavController(navController)
        // A null tint list keeps the icons' own colours instead of tinting them by selection
        // state.
        bottomNavigation.itemIconTintList = null
        bottomNavigation.setOnItemReselectedListener {
            // reselecting the current tab does nothing
        }
        // Setting this after setupWithNavController replaces the selection listener that it
        // installed, so each tab navigates by hand here. Returning true marks the item as
        // selected, and unknown ids return false.
        bottomNavigation.setOnItemSelectedListener {
            when(it.itemId){
                // The loop tab navigates to main_fragment and shows all three toolbar tools. It
                // resets the auto-tune button and the listener's paths so no earlier auto-tune
                // state carries over.
                R.id.lopperFragment -> {
                    navController.navigate(R.id.main_fragment)
                    binding.toolbar.metronomeButton.toVisible()
                    binding.toolbar.eqButton.toVisible()
                    binding.toolbar.autoTuneButton.toVisible()
                    binding.loopActive.isChecked = true
                    resetAutoTune()
                    aiVoiceProcessListener?.resetPaths()
                    true
                }
                // The recording tab hides only the metronome, keeps EQ and auto-tune visible, and
                // resets auto-tune the same way as the loop tab.
                R.id.recordingFragment -> {
                    navController.navigate(R.id.recordingFragment)
                    binding.toolbar.metronomeButton.toGone()
                    binding.toolbar.eqButton.toVisible()
                    binding.toolbar.autoTuneButton.toVisible()
                    binding.recordingActive.isChecked = true
                    resetAutoTune()
                    aiVoiceProcessListener?.resetPaths()
                    true
                }
                // The records tab hides all three tools and clears the listener's paths, but
                // leaves the auto-tune button as it is.
                R.id.recordsFragment -> {
                    navController.navigate(R.id.recordsFragment)
                    binding.toolbar.metronomeButton.toGone()
                    binding.toolbar.eqButton.toGone()
                    binding.toolbar.autoTuneButton.toGone()
                    binding.recordsActive.isChecked = true
                    aiVoiceProcessListener?.resetPaths()
                    true
                }
                else -> false
            }
        }


        // Each composition is disposed only when the view tree's lifecycle is destroyed, so it
        // survives stop and start cycles.
        binding.toolbar.premiumButton.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.toolbar.premiumButton.setContent {
            PremiumButton()
        }
        binding.toolbar.eqButton.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // FunctionButton gets isPremium as a plain value read once here, so a premium change shows
        // only when setContent is called again, as in onResume and the premium collector.
        binding.toolbar.eqButton.setContent {
            FunctionButton(

                    isPremium = billingInteractor.isPremiumActivated(),
                    icon = R.drawable.ic_eq
            )
        }
        binding.toolbar.autoTuneButton.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.toolbar.autoTuneButton.setContent {
            FunctionButton(

                isPremium = billingInteractor.isPremiumActivated(),
                icon = R.drawable.ic_auto_tune
            )
        }
        // Must run after setContentView because every handler is attached to a view in binding.
        setListeners()
        // While this flag is set, showAutoTuneBanner also keeps the banner hidden.
        if (sharedPref.isFirstStartTutorial()) {
            showTutorialFragment()
        }
        // Restores the metronome icon from the saved state. The callback set in
        // showMetronomeFragment keeps it in sync afterwards.
        if (sharedPref.isMetronomeChecked()){
            binding.toolbar.metronomeButton.setImageResource(R.drawable.ic_metronome_active)
        } else{
            binding.toolbar.metronomeButton.setImageResource(R.drawable.ic_metronome)
        }

        // Both rules are keyed to "action_save", the same key that rateUsAction reports.
        rateUs = RateUsManager(
            this,
            listOf(
                RateUsRule.WhenAction(
                    "action_save",
                    1,
                    true
                ),
                RateUsRule.DelayAfterShowing(
                    1,
                    Duration.ofDays(90),
                    "action_save"
                )
            )
        )
    }

    /**
     * Wires every click handler and starts two collectors tied to the STARTED state. It is called
     * once from onCreate.
     */
    private fun setListeners() {
        binding.toolbar.settingsButton.setOnClickListener {
            showSettingsFragment()
        }

        binding.toolbar.metronomeButton.setOnClickListener {
            showMetronomeFragment()
        }

        // Non-premium users are sent to the offer with source "inner" instead of the EQ overlay.
        binding.toolbar.eqButton.setOnClickListener {
            if (!billingInteractor.isPremiumActivated()){
                logEvent("block_eq")
                OfferActivity.openOffer(this, "inner")
            } else {
                showEqFragment()
            }
        }

        // The click count is incremented and logged on every click, before the premium check.
        // After that the handler branches: non-premium opens the offer; premium but offline shows
        // a connection dialog; online with no auto-tune path starts generation; online with a path
        // toggles auto-tune on or off.
        binding.toolbar.autoTuneButton.setOnClickListener {
            // These are null when no listener is registered, which makes the blank check below
            // skip generation.
            val voicePath = aiVoiceProcessListener?.getVoicePath()
            val trackPath = aiVoiceProcessListener?.getTrackPath()
            viewModel.incrementAutoTuneClicksCount()
            logEvent("autotune", "count", viewModel.getAutoTuneClicksCount().toString())
            if (!billingInteractor.isPremiumActivated()){
                logEvent("block_eq")
                OfferActivity.openOffer(this, "inner", true)
            } else {
                if (isInternetAvailable(this)){
                    // A null auto-tune path means nothing has been generated yet for the current
                    // recording.
                    if (aiVoiceProcessListener?.getAutoTunePath() == null) {

                        // Generation starts only when both paths are non-blank. For example, an
                        // empty track path makes the click do nothing visible.
                        if (!voicePath.isNullOrBlank() && !trackPath.isNullOrBlank()) {
                            viewModel.processVoice(
                                voicePath,
                                trackPath
                            )
                            // The overlay stays up until generationResult delivers a result or the
                            // close button hides it.
                            binding.generationProcess.visibility = View.VISIBLE
                        }
                    } else {
                        // When auto-tune is active, the button goes back to its default colour and
                        // auto-tune is disabled. Otherwise the button turns red and auto-tune is
                        // enabled on the existing path.
                        if (isAutoTuneActivated){
                            binding.toolbar.autoTuneButton.setViewCompositionStrategy(
                                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                            )
                            binding.toolbar.autoTuneButton.setContent {
                                FunctionButton(

                                        isPremium = true,
                                        icon = R.drawable.ic_auto_tune
                                )
                            }
                            aiVoiceProcessListener?.disableAutoTune()
                            isAutoTuneActivated = false
                        } else{
                            binding.toolbar.autoTuneButton.setViewCompositionStrategy(
                                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                            )
                            binding.toolbar.autoTuneButton.setContent {
                                FunctionButton(

                                        isPremium = true,
                                        icon = R.drawable.ic_auto_tune, color = Colors.red
                                )
                            }
                            aiVoiceProcessListener?.enableAutoTune()
                            isAutoTuneActivated = true
                        }
                    }

                } else{
                    // The custom layout supplies its own OK button, which dismisses the dialog.
                    val dialogBinding = InternetConnectrionDialogBinding.inflate(layoutInflater)
                    val connectionDialog = AlertDialog.Builder(this, R.style.CustomDialog).apply {
                        setView(dialogBinding.root)
                    }.create()
                    dialogBinding.okCloseButton.setOnClickListener { connectionDialog.dismiss() }
                    connectionDialog.show()
                    // Called after show() so the size applies to the shown window. The width is
                    // 300 dp in pixels, for example 300 × 2.75 = 825 px, and the height wraps the
                    // content.
                    connectionDialog.window?.setLayout((300 * resources.displayMetrics.density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }

        // Hides the progress overlay and asks the view model to stop the running generation.
        binding.closeGenerationButton.setOnClickListener {
            binding.generationProcess.visibility = View.GONE
            viewModel.stopGeneration()
        }

        binding.toolbar.premiumButton.setOnClickListener {
            logEvent("premium")
            OfferActivity.openOffer(this, "inner")
        }

        binding.premium.setOnClickListener {
            logEvent("premium")
            OfferActivity.openOffer(this, "inner")
        }

        // Both banner buttons record the banner through viewModel.showAutoTuneBanner and hide it.
        // On later resumes the banner appears only while isAutoTuneBannerShowed() is false.
        binding.closeAutoTuneBanner.setOnClickListener {
            viewModel.showAutoTuneBanner()
            binding.autoTuneBanner.visibility = View.GONE
        }

        binding.tryNowBtn.setOnClickListener {
            viewModel.showAutoTuneBanner()
            binding.autoTuneBanner.visibility = View.GONE
        }

        binding.autoTuneBanner.setOnClickListener {
            // consume clicks so they don't reach the views below the banner
        }

        binding.generationProcess.setOnClickListener {
            // consume clicks while generation is in progress
        }

        // repeatOnLifecycle cancels collection on stop and restarts it on start, so the latest
        // premium state is applied each time the screen becomes visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                billingInteractor.isPremiumActivatedFlow().collect {
                    // The premium branch hides both premium entry points. The non-premium branch
                    // rebuilds only the tool buttons and does not show those entry points again.
                    if (it){
                        binding.toolbar.premiumButton.toInvisible()
                        binding.premium.toGone()
                        binding.toolbar.eqButton.setViewCompositionStrategy(
                                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                        )
                        binding.toolbar.eqButton.setContent {
                            FunctionButton(
                                    isPremium = true,
                                    icon = R.drawable.ic_eq
                            )
                        }
                        binding.toolbar.autoTuneButton.setViewCompositionStrategy(
                                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                        )
                        binding.toolbar.autoTuneButton.setContent {
                            FunctionButton(

                                    isPremium = true,
                                    icon = R.drawable.ic_auto_tune
                            )
                        }
                    } else{
                        binding.toolbar.eqButton.setViewCompositionStrategy(
                                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                        )
                        binding.toolbar.eqButton.setContent {
                            FunctionButton(

                                    isPremium = false,
                                    icon = R.drawable.ic_eq
                            )
                        }
                        binding.toolbar.autoTuneButton.setViewCompositionStrategy(
                                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                        )
                        binding.toolbar.autoTuneButton.setContent {
                            FunctionButton(

                                    isPremium = false,
                                    icon = R.drawable.ic_auto_tune
                            )
                        }
                    }
                }
            }
        }

        // Collected only while the activity is started, so a result that arrives while stopped is
        // handled on the next start if the flow still holds it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.generationResult.collect { result ->
                    val data = (result as? Result.Success)?.data
                    when {
                        // On success the new audio path goes to the listener and auto-tune is
                        // enabled on it. The button is redrawn in red and the progress overlay is
                        // hidden.
                        data != null -> {
                            aiVoiceProcessListener?.updateVoicePath(data)
                            aiVoiceProcessListener?.enableAutoTune()
                            isAutoTuneActivated = true
                            binding.toolbar.autoTuneButton.setViewCompositionStrategy(
                                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                            )
                            binding.toolbar.autoTuneButton.setContent {
                                FunctionButton(
                                        isPremium = billingInteractor.isPremiumActivated(),
                                        icon = R.drawable.ic_auto_tune,
                                        color = Colors.red
                                )
                            }
                            binding.generationProcess.visibility = View.GONE
                        }

                        // a failure or a success without data is shown as a server error
                        result is Result.Failure || result is Result.Success -> {
                            // Shown for a Failure and for a Success without data, and the progress
                            // overlay is hidden as well. Any other result leaves the UI unchanged.
                            AlertDialog.Builder(this@MainActivity).apply {
                                setTitle(R.string.server_error)
                                setMessage(R.string.please_try_again_later)
                                setPositiveButton(R.string.ok_action) { dialog, _ ->
                                    dialog.dismiss()
                                }
                            }.show()
                            binding.generationProcess.visibility = View.GONE
                        }

                        else -> {}
                    }
                }
            }
        }


    }

    override fun showTutorialFragment() {
        addFragment(TutorialFragment())
    }

    private fun showSettingsFragment(){
        addFragment(SettingsFragment())
    }
    private fun showMetronomeFragment(){
        val metronomeFragment = MetronomeFragment()
        // Keeps the toolbar icon in step with the checked state that the metronome overlay
        // reports.
        metronomeFragment.isCheckedCallback = {
            if (it){
                binding.toolbar.metronomeButton.setImageResource(R.drawable.ic_metronome_active)
            } else{
                binding.toolbar.metronomeButton.setImageResource(R.drawable.ic_metronome)
            }
        }
        addFragment(metronomeFragment)
    }
    private fun showEqFragment(){
        val eqFragment = EqFragment()
        // "visible_metronome" is true only when the current destination is recordingFragment. On
        // the loop tab, for example, it is false.
        eqFragment.arguments = bundleOf(Pair("visible_metronome", navController.currentDestination?.id == R.id.recordingFragment))
        addFragment(eqFragment)
    }

    override fun showInfoFragment(position: Int) {
        val infoFragment = InfoFragment()
        val bundle = Bundle()
        // The EQ-free info overlay receives the position under the key "Microphone_position".
        bundle.putInt("Microphone_position", position)
        infoFragment.setArguments(bundle)
        addFragment(infoFragment)
    }

    override fun showLibraryFragment() {
        addFragment(LibraryFragment())
    }

    override fun showEditDialog(key: String, id: String, onSuccess: () -> Unit, onShare: () -> Unit) {
        val editDialog = EditRecordDialog(onSuccess, onShare)
        // The caller's key maps to the record id. The callbacks go to the dialog's constructor
        // rather than its arguments.
        editDialog.arguments = bundleOf(Pair(key, id))
        addFragment(editDialog)
    }
    /**
     * Adds rather than replaces, so the overlay sits above the current screen in the full-screen
     * container and each overlay becomes one back-stack entry. The two-argument animations cover
     * entering and exiting only, not pops.
     */
    private fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.fragment_show_alpha_in,
                        R.anim.fragment_show_alpha_out
                )
                .add(R.id.full_screen_fragment_view, fragment)
                .addToBackStack(fragment.tag)
                .commit()
    }

    /**
     * Back behaviour depends on how many overlays are stacked. One or more entries pop the top
     * overlay, and zero falls through to the default handling. For example, settings opened over
     * the tutorial gives 2 entries, so back closes settings, and a second back closes the tutorial.
     */
    override fun onBackPressed() {
        when(supportFragmentManager.backStackEntryCount){
            1 -> {
                supportFragmentManager.popBackStack()
            }
            in 2..Int.MAX_VALUE -> {
                supportFragmentManager.popBackStack()
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * Re-applies the premium state to the toolbar on every resume, which covers a return from
     * OfferActivity. The auto-tune button is rebuilt in its default colour in both branches.
     */
    override fun onResume() {
        super.onResume()
        if (billingInteractor.isPremiumActivated()){
            binding.toolbar.premiumButton.toInvisible()
            binding.premium.toGone()
            binding.toolbar.eqButton.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            binding.toolbar.eqButton.setContent {
                FunctionButton(

                        isPremium = true,
                        icon = R.drawable.ic_eq
                )
            }
            binding.toolbar.autoTuneButton.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            binding.toolbar.autoTuneButton.setContent {
                FunctionButton(

                        isPremium = true,
                        icon = R.drawable.ic_auto_tune
                )
            }
        } else{
            binding.toolbar.eqButton.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            binding.toolbar.eqButton.setContent {
                FunctionButton(

                        isPremium = false,
                        icon = R.drawable.ic_eq
                )
            }
            binding.toolbar.autoTuneButton.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            binding.toolbar.autoTuneButton.setContent {
                FunctionButton(

                        isPremium = false,
                        icon = R.drawable.ic_auto_tune
                )
            }
        }
        // Runs after the buttons are rebuilt so the banner is checked on every resume.
        showAutoTuneBanner()
    }

    override fun showAutoTuneBanner() {
        // The banner is shown only if it has not been shown before and the first-start tutorial is
        // no longer pending.
        if (!viewModel.isAutoTuneBannerShowed() && !sharedPref.isFirstStartTutorial()){
            binding.autoTuneBanner.visibility = View.VISIBLE
        }
    }

    override fun rateUsAction() {
        // Reports the save action so that both rate-us rules keyed to "action_save" can count it.
        rateUs?.onAction("action_save")
    }

    override fun onStop() {
        super.onStop()
        // Clears the saved scroll flag on every stop.
        sharedPref.saveScroll(false)
    }

    override fun setAiVoiceProcessListener(listener: AiVoiceProcessListener) {
        // Replaces any earlier listener, so the most recently registered fragment receives all
        // auto-tune calls.
        aiVoiceProcessListener = listener
    }

    /**
     * Redraws the auto-tune button in its default colour with the current premium state and
     * clears isAutoTuneActivated. It does not change the listener's auto-tune state.
     */
    override fun resetAutoTune() {
        isAutoTuneActivated = false
        binding.toolbar.autoTuneButton.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.toolbar.autoTuneButton.setContent {
            FunctionButton(

                isPremium = billingInteractor.isPremiumActivated(),
                icon = R.drawable.ic_auto_tune
            )
        }
    }

}
