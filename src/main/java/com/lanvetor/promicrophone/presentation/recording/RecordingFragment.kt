/*
 * Runs the recording screen: the user swipes through a microphone pager, records a voice take or
 * toggles live recording, adds backing tracks from the library, and saves the result. Most UI
 * state comes from RecordingViewModel LiveData, which is observed with the view lifecycle and
 * copied onto the binding. Saving runs two queries in a fixed order, volume first and then merge;
 * only after the merge succeeds are the save and the path reset applied. The fragment also acts as
 * the host activity's AiVoiceProcessListener, passing voice, track and auto-tune paths from the
 * view model.
 */
package com.lanvetor.promicrophone.presentation.recording

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.common.AiVoiceProcessListener
import com.lanvetor.promicrophone.common.ProMicrophoneActivity
import com.lanvetor.promicrophone.data.mpegVideoOperation.CallBackOfQuery
import com.lanvetor.promicrophone.data.mpegVideoOperation.FFmpegCallBack
import com.lanvetor.promicrophone.data.mpegVideoOperation.LogMessage
import com.lanvetor.promicrophone.databinding.FragmentRecordingBinding
import com.lanvetor.promicrophone.domain.entity.AudioEntity
import com.lanvetor.promicrophone.presentation.main_menu.MainMenuListener
import com.lanvetor.promicrophone.presentation.main_menu.adapter.MicrophoneViewPagerAdapter
import com.lanvetor.promicrophone.presentation.offer.OfferActivity
import com.lanvetor.promicrophone.presentation.recording.adapter.TrackAdapter
import com.lanvetor.promicrophone.utils.logEvent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects the view model through viewModels(). The host activity must implement
 * MainMenuListener, and the voice-processing calls only reach this fragment when the activity is a
 * ProMicrophoneActivity.
 */
@AndroidEntryPoint
class RecordingFragment : Hilt_RecordingFragment(), AiVoiceProcessListener {

    /**
     * Set in onAttach and used to open the info and library screens. It stays null until the
     * fragment is attached, so clicks before then do nothing.
     */
    private var mainMenuListener: MainMenuListener? = null
    /**
     * Assigned in onCreateView. Any method that reads the binding must run after the view is
     * created.
     */
    private lateinit var binding: FragmentRecordingBinding
    private val viewModel: RecordingViewModel by viewModels()

    private var adapter: MicrophoneViewPagerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecordingBinding.inflate(layoutInflater, container, false)
        (requireActivity() as? ProMicrophoneActivity)?.setAiVoiceProcessListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers and the pager adapter are wired before the listeners are set, so each
        // LiveData's current value is applied before user input is handled.
        initView()
        initMicrophoneList()
        setListeners()
        logEvent("go_to_screen")
    }

    private fun initView() {

        // The dots indicator follows the microphone pager, and the info button passes the pager's
        // current index as the microphone to describe.
        binding.viewPagerDots.setupWithViewPager(binding.microphoneViewPager, true)

        binding.infoButton.setOnClickListener {
            mainMenuListener?.showInfoFragment(binding.microphoneViewPager.currentItem)
        }

        viewModel.apply {
            durationTime.observe(viewLifecycleOwner) {
                binding.durationTime.text = it
            }
            isVisibleDuration.observe(viewLifecycleOwner) {
                binding.durationTime.visibility = it
            }
            isVisibleSaveButton.observe(viewLifecycleOwner) {
                binding.saveButton.visibility = it
            }
            isVisibilityRecToggleButton.observe(viewLifecycleOwner) {
                binding.recordToggleButton.visibility = it
            }
            isVisibleRecButton.observe(viewLifecycleOwner) {
                binding.recordButton.visibility = it
            }
            isVisibleTrackView.observe(viewLifecycleOwner) {
                binding.addTrackView.visibility = it
            }
            isVisibleAddButton.observe(viewLifecycleOwner) {
                binding.tracksButton.visibility = it
            }
            isVisiblePlaylist.observe(viewLifecycleOwner) {
                binding.playlist.visibility = it
            }
            isVisibleHint.observe(viewLifecycleOwner) {
                binding.hint.visibility = it
            }
            isVisibleInfo.observe(viewLifecycleOwner) {
                binding.audioInfo.visibility = it
            }
            isVisibleSaveView.observe(viewLifecycleOwner) {
                binding.saveView.visibility = it
            }
            info.observe(viewLifecycleOwner) {
                binding.audioInfo.text = it
            }
            // Setting isChecked in code fires the toggle's OnCheckedChangeListener when the value
            // changes, so this observer can also call onClickToggleRecord once the listener from
            // setListeners is attached.
            isCheckedToggleRecButton.observe(viewLifecycleOwner) {
                binding.recordToggleButton.isChecked = it
            }
            isVisibleBlockView.observe(viewLifecycleOwner) {
                binding.blockView.visibility = it
            }
        }

    }

    /**
     * First step of saving: it stops recording, then runs viewModel.volumeQuery. Only its success
     * callback starts mergeCallback, so a failed or cancelled volume pass never reaches the merge.
     * The fragment's context must be a ContextWrapper whose base context is an AppCompatActivity,
     * or the casts throw.
     */
    private fun volumeCallback() {
        viewModel.stopRecord()
        val callBackOfQuery = CallBackOfQuery()
        callBackOfQuery.callQuery((context as ContextWrapper).baseContext as AppCompatActivity,
            viewModel.volumeQuery, object : FFmpegCallBack {
                override fun process(logMessage: LogMessage) {

                }

                override fun success() {
                    mergeCallback()
                }

                override fun failed() {

                }

                override fun cancel() {

                }
            })
    }

    /**
     * Second step of saving: it runs viewModel.query. On success it calls onClickSave and then
     * resetPaths, so the voice, track and auto-tune paths are cleared only after the merged output
     * exists.
     */
    private fun mergeCallback() {
        val callBackOfQuery = CallBackOfQuery()
        callBackOfQuery.callQuery((context as ContextWrapper).baseContext as AppCompatActivity,
            viewModel.query, object : FFmpegCallBack {
                override fun process(logMessage: LogMessage) {

                }

                override fun success() {
                    viewModel.onClickSave()
                    resetPaths()
                }

                override fun failed() {

                }

                override fun cancel() {

                }
            })

    }

    /**
     * Fills the pager with the mic_list string array, one page per entry. The selected-microphone
     * observer moves the pager to the index the view model restores.
     */
    private fun initMicrophoneList() {
        val microphoneList =
            requireContext().resources.getStringArray(R.array.mic_list).toList()
        adapter = MicrophoneViewPagerAdapter(microphoneList)
        binding.microphoneViewPager.adapter = adapter
        viewModel.selectedMicrophone.observe(viewLifecycleOwner) { index ->
            binding.microphoneViewPager.currentItem = index
        }
        // The touch listener returns viewModel.scroll. When that value is true, every touch is
        // consumed and the pager cannot be swiped by hand.
        binding.microphoneViewPager.setOnTouchListener { _, _ ->
            viewModel.scroll
        }
    }

    /**
     * Rebuilt on every onResume, the observer of the previous adapter removed. Clicking a row makes
     * that audio current and plays it, the add row opens the library, and delete forwards to the
     * view model.
     */
    private fun initTrackList() {
        val tracksAdapter = TrackAdapter(
            onItemClicked = { audio ->
                viewModel.setCurrentAudio(audio)
                viewModel.playAudio(audio)
            },
            onAddClicked = {
                onAddTrackClick()
            },
            onDeleteClicked = { audio ->
                viewModel.deleteAudio(audio)
            }
        )
        binding.playlist.adapter = tracksAdapter
        viewModel.audioList.removeObservers(viewLifecycleOwner)
        viewModel.audioList.observe(viewLifecycleOwner) { audioList ->
            tracksAdapter.submitList(audioList)
            // Forces a full rebind after the new list is handed over, so rows redraw even if the
            // adapter's diffing finds no change.
            tracksAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Passed as the completion callback for toggle recording, so auto-tune is reset on the
     * activity each time toggling finishes.
     */
    internal  fun onResumeListener() {
        (requireActivity() as? ProMicrophoneActivity)?.resetAutoTune()
    }

    private fun setListeners() {
        binding.apply {

            recordToggleButton.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onClickToggleRecord(isChecked) { onResumeListener() }
            }
            // Starts the volume-then-merge chain, which is asynchronous. The rate prompt and the
            // auto-tune reset run right away, without waiting for the save to finish.
            saveButton.setOnClickListener {
                volumeCallback()
                (requireActivity() as? ProMicrophoneActivity)?.rateUsAction()
                (requireActivity() as? ProMicrophoneActivity)?.resetAutoTune()
            }
            recordButton.setOnClickListener {
                // checkPermissions returns false while a permission request is in flight. In that
                // case the result callback in requestMultiplePermissions starts the recording
                // instead.
                if (checkPermissions(requestMultiplePermissions)) {
                    viewModel.onClickRecord()
                }
            }
            tracksButton.setOnClickListener {
                if (checkPermissions(requestStoragePermissions)) {
                    // Adding tracks is reserved for purchasers. Other users are sent to the offer
                    // screen with the "inner" source.
                    if (viewModel.isPurchased) {
                        onAddTrackClick()
                    } else {
                        OfferActivity.openOffer(requireContext(), "inner")
                    }
                }
            }
            microphoneViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Non-purchasers have the block view shown or hidden according to the newly
                    // selected page index.
                    if (!viewModel.isPurchased) viewModel.isVisibleBlockView(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // The tap sound plays once per swipe, when the pager starts settling on a page.
                    if (state == ViewPager.SCROLL_STATE_SETTLING) {
                        viewModel.playTapSelected()
                    }
                }

            })
            premiumButton.setOnClickListener {
                OfferActivity.openOffer(requireContext(), "inner")
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context does not implement
        // MainMenuListener.
        mainMenuListener = context as MainMenuListener?
    }

    override fun onResume() {
        super.onResume()
        initTrackList()
        if (viewModel.isPurchased) {
            binding.recordButton.visibility = View.VISIBLE
            binding.blockView.visibility = View.INVISIBLE
        } else {
            // Without a purchase, pages from index 3 onward are locked. For example, current item
            // 4 hides the record button and shows the block view, while items 0 to 2 keep the
            // current visibility.
            if (binding.microphoneViewPager.currentItem > 2) {
                binding.recordButton.visibility = View.INVISIBLE
                binding.blockView.visibility = View.VISIBLE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The pager index is saved here so the selected-microphone observer can restore it. Live
        // toggle recording is switched off and playback stopped so nothing keeps running while the
        // screen is hidden.
        viewModel.saveSelectedMicrophone(binding.microphoneViewPager.currentItem)
        if (binding.recordToggleButton.isChecked) viewModel.onClickToggleRecord(false) { onResumeListener() }
        viewModel.stopPlaying()
    }

    /**
     * Both launchers are registered as field initializers, which happens before the fragment is
     * created, as the Activity Result API requires.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val requestPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.RECORD_AUDIO
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                )
            }
            // Every permission in the version-specific list must map to true. A missing entry or a
            // denial counts as refused. For example, if RECORD_AUDIO is denied, the loop stops
            // early and a toast is shown instead of recording.
            var permissionGranted = true

            for (permission in requestPermissions)
                if (permissions[permission] != true) {
                    permissionGranted = false
                    break
                }
            if (!permissionGranted) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.permission_warning),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The engine is initialized before recording starts, matching the already-granted
                // path in checkPermissions.
                viewModel.initializeEngine()
                viewModel.onClickRecord()
            }
        }

    private val requestStoragePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val requestPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.RECORD_AUDIO
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                )
            }
            var permissionGranted = true

            for (permission in requestPermissions)
                if (permissions[permission] != true) {
                    permissionGranted = false
                    break
                }
            if (!permissionGranted) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.permission_warning),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Same check as the record launcher, but a full grant opens the track library
                // instead of recording.
                viewModel.initializeEngine()
                onAddTrackClick()
            }
        }

    override fun onDetach() {
        super.onDetach()
        // Clears the view model's audio state when the fragment leaves its activity.
        viewModel.clearAudio()
    }

    private fun onAddTrackClick() {
        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // the library screen's "request_key_audio" result reaches the view model. The bundle must
        // hold an AudioEntity under "Audio", or the cast throws.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_audio",
            this
        ) { _, bundle ->
            val audio =
                bundle.getSerializable("Audio") as AudioEntity
            viewModel.addAudio(audio)
        }
        // The listener is registered before the library opens, so the result cannot arrive before
        // it is in place.
        mainMenuListener?.showLibraryFragment()
    }

    /**
     * Only RECORD_AUDIO decides the result. If it is missing, the full version-specific set is
     * requested and false is returned, and the launcher's callback continues the action. If it is
     * granted, the engine is initialized and true is returned.
     */
    private fun checkPermissions(requestPermissions: ActivityResultLauncher<Array<String>>): Boolean {
        var permissionGranted =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        if (!permissionGranted) requestPermissions.launch(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                )
            }
        )
        else viewModel.initializeEngine()
        return permissionGranted
    }

    /**
     * Stops the recorder before handing out the path, so callers receive the voice path only after
     * recording has stopped.
     */
    override fun getVoicePath(): String {
        viewModel.audioManager.stopRecord()
        return viewModel.voicePath
    }

    override fun getTrackPath(): String? = viewModel.trackPath

    override fun updateVoicePath(path: String) {
        // The auto-tuned file path replaces the previous one. getAutoTunePath returns it until
        // resetPaths sets it back to null.
        viewModel.autoTunePath = path
    }

    override fun getAutoTunePath(): String? = viewModel.autoTunePath

    /**
     * Called after a successful merge, this clears all three paths so the next save starts from a
     * fresh take.
     */
    override fun resetPaths() {
        viewModel.resetVoicePath()
        viewModel.resetTrackPath()
        viewModel.autoTunePath = null
    }

    override fun enableAutoTune() {
        viewModel.enableAutoTune()
    }

    override fun disableAutoTune() {
        viewModel.disableAutoTune()
    }
}
