/*
 * Runs the main menu screen: a microphone pager with page dots, a bottom panel that switches
 * between a playlist and an effects view, and a looper child fragment. Almost all state lives in
 * MainViewModel. The fragment observes its LiveData to set knob positions, visibility flags and
 * the track list, and passes user input back to it: knob turns, page changes, and track add,
 * switch and delete. Purchase status gates features: toggleBlockView dims the reverb controls,
 * shows premium buttons and, for pages past index 2, covers the pager and hides the looper.
 * onPause saves the selected microphone and clears audio.
 */
package com.lanvetor.promicrophone.presentation.main_menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.databinding.FragmentMainMenuBinding
import com.lanvetor.promicrophone.domain.entity.AudioEntity
import com.lanvetor.promicrophone.presentation.lopper.LooperFragment
import com.lanvetor.promicrophone.presentation.main_menu.adapter.MicrophoneViewPagerAdapter
import com.lanvetor.promicrophone.presentation.offer.OfferActivity
import com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract.BillingContract
import com.lanvetor.promicrophone.presentation.recording.adapter.TrackAdapter
import com.lanvetor.promicrophone.utils.isVisible
import com.lanvetor.promicrophone.utils.logEvent
import com.lanvetor.promicrophone.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainMenuFragment : Hilt_MainMenuFragment() {

    /**
     * Hilt injects this. It is read only once, in setListeners, to set the first block state.
     * Later checks use viewModel.isPurchased instead.
     */
    @Inject
    lateinit var billingInteractor: BillingContract
    private lateinit var binding: FragmentMainMenuBinding
    private val viewModel by viewModels<MainViewModel>()

    /**
     * Stays null until initLooper runs. It is kept so that onPause can reach the looper.
     */
    private var looperFragment: LooperFragment? = null

    /**
     * Set in onAttach by casting the host context, so a host that does not implement
     * MainMenuListener throws ClassCastException there.
     */
    private var mainMenuListener: MainMenuListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentMainMenuBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers and knob ranges are set first. Listeners and the initial block state come
        // next, then the pager adapter, the playlist adapter and the looper.
        initView()
        setListeners()
        initMicrophoneList()
        initTrackList()
        initLooper()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainMenuListener = context as MainMenuListener
    }


    private fun initView() {
        binding.apply {

            // Links the dots to the pager so they follow the selected page.
            viewPagerDots.setupWithViewPager(microphoneViewPager, true)

            // Each effect value drives both the knob angle and its progress bar, so a value
            // restored by the ViewModel shows on both.
            viewModel.mixValue.observe(viewLifecycleOwner) {
                bottomPanel.fxView.mixKnobView.setProgress(it)
                bottomPanel.fxView.mixProgress.setValue(it)
            }
            viewModel.delayValue.observe(viewLifecycleOwner) {
                bottomPanel.fxView.delayKnobView.setProgress(it)
                bottomPanel.fxView.delayProgress.setValue(it)
            }
            viewModel.reverbValue.observe(viewLifecycleOwner) {
                bottomPanel.fxView.reverbKnobView.setProgress(it)
                bottomPanel.fxView.reverbProgress.setValue(it)
            }
            // Bottom panel state: 0 = none, 1 = playlist, 2 = effects
            viewModel.bottomPanel.observe(viewLifecycleOwner) {
                // Only 1 and 2 open a view. For 0 or any other value, visibility is left as it is,
                // so closing a view is handled by the click listeners.
                when (it) {
                    1 -> {
                        bottomPanel.tracksView.root.visible(true)
                        bottomPanel.tracksButton.isChecked = true
                    }
                    2 -> {
                        bottomPanel.fxView.root.visible(true)
                        bottomPanel.effectsButton.isChecked = true
                    }
                    else -> {}
                }
            }
            // These observers assign the emitted Int straight to visibility, so the ViewModel must
            // emit View.VISIBLE, INVISIBLE or GONE.
            viewModel.isVisibleLooperView.observe(viewLifecycleOwner) {
                binding.loopsContainer.visibility = it
            }
            viewModel.isVisibleBottomPanelView.observe(viewLifecycleOwner) {
                bottomPanel.root.visibility = it
            }
            viewModel.isVisibleSaveView.observe(viewLifecycleOwner) {
                binding.saveView.visibility = it
            }

            // toggleBlockView also writes these alphas, so whichever of the two runs last decides
            // how the reverb controls look.
            viewModel.alpha.observe(viewLifecycleOwner) {
                bottomPanel.fxView.reverbText.alpha = it
                bottomPanel.fxView.reverbProgress.alpha = it
            }
            viewModel.isVisiblePremium.observe(viewLifecycleOwner) {
                bottomPanel.fxView.premiumButton.visibility = it
            }
            viewModel.isVisibleAddButton.observe(viewLifecycleOwner) {
                bottomPanel.tracksView.tracksButton.visibility = it
            }
            viewModel.isVisiblePlaylist.observe(viewLifecycleOwner) {
                bottomPanel.tracksView.playlist.visibility = it
            }
            viewModel.isVisibleHint.observe(viewLifecycleOwner) {
                bottomPanel.tracksView.hint.visibility = it
            }
            viewModel.isVisibleInfo.observe(viewLifecycleOwner) {
                bottomPanel.tracksView.audioInfo.visibility = it
            }
            viewModel.info.observe(viewLifecycleOwner) {
                bottomPanel.tracksView.audioInfo.text = it
            }
            viewModel.isVisibleBlockView.observe(viewLifecycleOwner) {
                binding.blockView.visibility = it
            }

            // All three knobs get the same angle limits, one mark and a 0..50 value range, so
            // values from the ViewModel are expected within 0..50.
            bottomPanel.fxView.mixKnobView.setAnglesLimit(120f, 60f)
            bottomPanel.fxView.mixKnobView.setMarkAmount(1, 1)
            bottomPanel.fxView.mixKnobView.setValueLimit(min = 0, max = 50)
            bottomPanel.fxView.delayKnobView.setAnglesLimit(120f, 60f)
            bottomPanel.fxView.delayKnobView.setMarkAmount(1, 1)
            bottomPanel.fxView.delayKnobView.setValueLimit(min = 0, max = 50)
            bottomPanel.fxView.reverbKnobView.setAnglesLimit(120f, 60f)
            bottomPanel.fxView.reverbKnobView.setMarkAmount(1, 1)
            bottomPanel.fxView.reverbKnobView.setValueLimit(min = 0, max = 50)
        }

    }

    private fun setListeners() {
        binding.bottomPanel.apply {

            // Works as a toggle. If the playlist is showing, the group is unchecked, the playlist
            // hidden and state 0 recorded. Otherwise the playlist is shown, state 1 recorded and
            // the effects view hidden, so at most one view is open at a time.
            tracksButton.setOnClickListener {
                if (tracksView.root.isVisible()) {
                    buttonGroup.clearCheck()
                    tracksView.root.visible(false)
                    viewModel.setBottomPanelView(0)
                } else {
                    tracksView.root.visible(true)
                    viewModel.setBottomPanelView(1)
                    if (fxView.root.isVisible()) fxView.root.visible(false)
                }
            }

            // Mirrors the tracks button with state 2, and logs "Effects" on every click.
            effectsButton.setOnClickListener {
                logEvent("Effects")
                if (fxView.root.isVisible()) {
                    buttonGroup.clearCheck()
                    fxView.root.visible(false)
                    viewModel.setBottomPanelView(0)
                } else {
                    fxView.root.visible(true)
                    viewModel.setBottomPanelView(2)
                    if (tracksView.root.isVisible()) tracksView.root.visible(false)
                }
            }

            fxView.premiumButton.setOnClickListener {
                OfferActivity.openOffer(requireContext(), "inner")
            }

        }
        binding.infoButton.setOnClickListener {
            // Passes the current pager index so the info screen matches the microphone shown.
            mainMenuListener?.showInfoFragment(binding.microphoneViewPager.currentItem)
        }
        binding.bottomPanel.fxView.apply {

            // Each turn updates the progress bar directly and pushes the value to the ViewModel,
            // which sends it back through the observers in initView.
            mixKnobView.setOnRotationListener {
                mixProgress.value = it
                viewModel.setMixValue(it)
            }
            delayKnobView.setOnRotationListener {
                delayProgress.value = it
                viewModel.setDelayValue(it)
                logEvent("Delay")
            }
            reverbKnobView.setOnRotationListener {
                reverbProgress.value = it
                viewModel.setReverbValue(it)
                logEvent("Reverb")
            }


        }
        binding.bottomPanel.tracksView.apply {
            tracksButton.setOnClickListener {
                // Adding a track from this button needs a purchase. Otherwise the offer screen
                // opens with the "inner" source.
                if (viewModel.isPurchased) onAddTrackClick() else {
                    OfferActivity.openOffer(requireContext(), "inner")
                }
            }
        }


        binding.microphoneViewPager.apply {

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // For users who have not purchased, each newly selected position is passed to the
                // ViewModel to decide the block view.
                override fun onPageSelected(position: Int) {
                    if (!viewModel.isPurchased)
                        viewModel.isVisibleBlockView(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Plays the tap sound once per change, when the pager starts settling on a
                    // page.
                    if (state == ViewPager.SCROLL_STATE_SETTLING) viewModel.playTapSelected()
                }

            })
        }

        binding.premiumButton.setOnClickListener {
            OfferActivity.openOffer(requireContext(), "inner")
        }


        // Sets the first block state from billing. onResume applies it again from the ViewModel,
        // for example after returning from OfferActivity.
        toggleBlockView(billingInteractor.isPremiumActivated())

    }

    override fun onResume() {
        super.onResume()
        toggleBlockView(viewModel.isPurchased)
    }


    private fun initLooper() {
        // Routes save requests from the looper to the ViewModel.
        looperFragment = LooperFragment().apply {
            onSaveLooperCallback = { this@MainMenuFragment.viewModel.saveLooper() }
        }
        // Put through childFragmentManager into loops_container, replacing a looper restored with
        // a recreated view. commit is asynchronous, so the looper is attached after this method
        // returns.
        childFragmentManager.beginTransaction()
            .replace(R.id.loops_container, looperFragment!!)
            .commit()
    }

    private fun initMicrophoneList() {
        // The page count equals the number of mic_list entries. A page index is the microphone
        // index used by selectedMicrophone and saveSelectedMicrophone.
        val microphoneList = requireContext().resources.getStringArray(R.array.mic_list).toList()
        val viewPagerAdapter = MicrophoneViewPagerAdapter(microphoneList)
        binding.microphoneViewPager.adapter = viewPagerAdapter

        // Moves the pager to the microphone selection held by the ViewModel.
        viewModel.selectedMicrophone.observe(viewLifecycleOwner) {
            binding.microphoneViewPager.currentItem = it
        }

        // Returning true consumes the touch, which blocks swiping while viewModel.scroll is true.
        // onStart and onStop reset it to false.
        binding.microphoneViewPager.setOnTouchListener { _, _ -> viewModel.scroll }

    }

    private fun onAddTrackClick() {
        // Registered on the activity's fragment manager with this fragment as lifecycle owner.
        // Registering again replaces the listener for "request_key_audio". The bundle must hold an
        // AudioEntity under "Audio", or the cast throws.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_audio",
            this
        ) { _, bundle ->
            viewModel.addAudio(bundle.getSerializable("Audio") as AudioEntity)
        }

        mainMenuListener?.showLibraryFragment()
    }

    private fun initTrackList() {
        // A switch makes the track current and plays it. Add uses the same path as the add
        // button's purchased branch. Delete goes straight to the ViewModel.
        val adapter = TrackAdapter(
            onItemClicked = {
                viewModel.setCurrentAudio(it)
                viewModel.playAudio(it)
            },
            onAddClicked = { onAddTrackClick() },
            onDeleteClicked = { viewModel.deleteAudio(it) }
        )
        binding.bottomPanel.tracksView.playlist.adapter = adapter
        viewModel.audioList.observe(viewLifecycleOwner) { audioList ->
            adapter.submitList(audioList)
            // Rebinds every row in addition to the list submitted above.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Saves the current pager index before the view can go away, calls the looper's onDetach
     * directly, then clears audio in the ViewModel.
     */
    override fun onPause() {
        super.onPause()
        viewModel.saveSelectedMicrophone(binding.microphoneViewPager.currentItem)
        looperFragment?.onDetach()
        viewModel.clearAudio()
    }

    /**
     * If purchased: full alpha, premium button hidden, cover invisible, looper shown. If not:
     * reverb dims to 0.2 and the premium button shows. The cover appears and the looper hides only
     * when the current index is above 2. For example, page 3 is covered, while pages 0 to 2 keep
     * their previous state.
     */
    private fun toggleBlockView(isPurchase: Boolean) {
        if (isPurchase) {
            binding.bottomPanel.apply {
                fxView.reverbText.alpha = 1f
                fxView.reverbProgress.alpha = 1f
                fxView.premiumButton.visibility = View.GONE
                binding.blockView.visibility = View.INVISIBLE
                binding.loopsContainer.visibility = View.VISIBLE
            }
        } else {
            binding.bottomPanel.apply {
                fxView.reverbText.alpha = 0.2f
                fxView.reverbProgress.alpha = 0.2f
                fxView.premiumButton.visibility = View.VISIBLE
            }
            if (binding.microphoneViewPager.currentItem > 2) {
                binding.blockView.visibility = View.VISIBLE
                binding.loopsContainer.visibility = View.INVISIBLE
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Both onStart and onStop reset scroll to false, so the pager accepts swipes whenever the
        // fragment becomes visible or stops.
        viewModel.saveScroll(false)
    }

    override fun onStop() {
        super.onStop()
        viewModel.saveScroll(false)
    }


}
