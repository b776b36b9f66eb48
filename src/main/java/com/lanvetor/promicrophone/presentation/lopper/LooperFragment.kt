/*
 * Runs a looper screen where short voice loops are recorded into slots placed on a circle, played
 * back, and merged with a main recording. Observers set up in initView turn LooperViewModel
 * LiveData into widget visibility, icons and the slot layout. The slots live in viewList, and a
 * slot's position in that list is the player index given to the view model. Recording a slot runs
 * through showRecordTimer, whose polling runnable grows a progress ring in 1.25 s blocks up to 5
 * s. Each finished recording then runs two FFmpeg queries in a fixed order: first volume, then
 * merge. The audio engine is initialized only after the RECORD_AUDIO permission check passes, and
 * onResume reloads the loops and the metronome.
 */
package com.lanvetor.promicrophone.presentation.lopper

import android.Manifest
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import android.widget.ToggleButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import at.grabner.circleprogress.CircleProgressView
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.common.AiVoiceProcessListener
import com.lanvetor.promicrophone.common.ProMicrophoneActivity
import com.lanvetor.promicrophone.data.mpegVideoOperation.CallBackOfQuery
import com.lanvetor.promicrophone.data.mpegVideoOperation.FFmpegCallBack
import com.lanvetor.promicrophone.data.mpegVideoOperation.LogMessage
import com.lanvetor.promicrophone.databinding.FragmentLooperBinding
import com.lanvetor.promicrophone.domain.entity.LoopEntity
import com.lanvetor.promicrophone.presentation.offer.OfferActivity
import com.lanvetor.promicrophone.utils.getDisplayHeight
import com.lanvetor.promicrophone.utils.isVisible
import com.lanvetor.promicrophone.utils.logEvent
import com.lanvetor.promicrophone.utils.toInvisible
import com.lanvetor.promicrophone.utils.toVisible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point, so the viewModels() delegate below gets a Hilt-provided LooperViewModel.
 */
@AndroidEntryPoint
class LooperFragment : Hilt_LooperFragment(), AiVoiceProcessListener {
    internal val viewModel by viewModels<LooperViewModel>()
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentLooperBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLooperBinding.inflate(layoutInflater, container, false)
        // The slots of an earlier view are gone with it; the new view builds its own.
        viewList.clear()
        (requireActivity() as? ProMicrophoneActivity)?.setAiVoiceProcessListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListeners()
    }
    private fun initView() {
        val displayHeight = getDisplayHeight(requireContext())
        // Circle radius in pixels for slot placement, as a fraction of the screen height; e.g.
        // 1980 px gives 300.0, truncated to 300 by the toInt() calls below.
        val radius = displayHeight / 6.6
        viewModel.durationTime.observe(
            viewLifecycleOwner,
        ) {
            binding.recordProgress.setValue(it)
        }
        // The visibility LiveData carry View visibility constants, which are assigned directly.
        viewModel.isVisibleSaveButton.observe(
            viewLifecycleOwner,
        ) {
            binding.saveButton.visibility = it
        }
        viewModel.isVisibleRecButton.observe(
            viewLifecycleOwner,
        ) {
            binding.recordButton.visibility = it
        }
        viewModel.isVisibilityRecToggleButton.observe(
            viewLifecycleOwner,
        ) {
            binding.recordToggleButton.visibility = it
        }
        viewModel.isVisibleRecorder.observe(
            viewLifecycleOwner,
        ) {
            binding.recordView.visibility = it
        }
        viewModel.isTimerVisible.observe(
            viewLifecycleOwner,
        ) {
            binding.timerText.visibility = it
        }
        viewModel.isVisibleAddLoopBlock.observe(
            viewLifecycleOwner,
        ) {
            // Both paywall overlays share one flag, so they always appear and disappear together.
            binding.blockLoopRemove.visibility = it
            binding.blockLoopAdd.visibility = it
        }
        viewModel.isVisibleAddLoop.observe(
            viewLifecycleOwner,
        ) {
            binding.addLoop.visibility = it
        }
        // Only the icon changes with these flags; the click listeners on addLoop and removeLoop
        // stay attached either way.
        viewModel.isOnRemove.observe(viewLifecycleOwner) {
            if (!it) {
                binding.removeLoop.setImageResource(R.drawable.ic_remove_loop_inactive)
            } else {
                binding.removeLoop.setImageResource(R.drawable.ic_remove_loop)
            }
        }
        viewModel.isOnAdd.observe(viewLifecycleOwner) {
            if (!it) {
                binding.addLoop.setImageResource(R.drawable.ic_add_loop_inactive)
            } else {
                binding.addLoop.setImageResource(R.drawable.ic_add_loop)
            }
        }
        viewModel.isCheckedToggleRecButton.observe(viewLifecycleOwner) {
            binding.recordToggleButton.isChecked = it
        }
        // Uses the arrangement entry whose count equals the new loop count. On the first build
        // (viewList empty) it creates one slot per angle. Otherwise it drops the last slot when
        // there is exactly one too many, then addLoopView repositions each index and appends when
        // the index equals the list size. Example: 4 slots and a count of 3 remove slot 4 and move
        // 0..2. 4 slots and a count of 5 move 0..3 and append index 4.
        viewModel.countLoops.observe(viewLifecycleOwner) {
            viewModel.arrangementLoops.value?.forEach { loopEntity ->
                if (it != null && loopEntity.count == it) {
                    if (viewList.isNotEmpty()) {
                        if (viewList.size - 1 == loopEntity.count) removeLoopView()
                        repeat(it) { i ->
                            addLoopView(i, radius.toInt(), loopEntity.angle[i])
                        }
                    } else loopEntity.angle.forEach { angle ->
                        setMarginLoop(radius.toInt(), angle)
                    }
                }
            }
        }
        viewModel.isDelete.observe(viewLifecycleOwner) {
            if (it) {
                // Every slot whose play toggle is showing goes back to its add button, and every
                // ring is reset to zero with a single block.
                viewList.forEach { view ->
                    val layout = view.findViewById<ConstraintLayout>(R.id.loop_layout)
                    val progressBar = layout.findViewById<CircleProgressView>(R.id.record_progress)
                    val addButton = layout.findViewById<ImageButton>(R.id.loop)
                    val playButton = layout.findViewById<ToggleButton>(R.id.loop_play)
                    if (playButton.isVisible) {
                        progressBar.toInvisible()
                        addButton.toVisible()
                        playButton.toInvisible()
                    }
                    progressBar.setValue(0f)
                    progressBar.blockCount = 1
                }
                binding.recordToggleButton.clearAnimation()
                binding.recordToggleButton.toInvisible()
                binding.recordProgress.setValue(0f)
            }
        }
        viewModel.isSaveClick.observe(
            viewLifecycleOwner
        ) {
            // The host is notified first, and then the main record toggle is stopped and its ring
            // cleared.
            if (it) {
                onSaveLooperCallback?.invoke()
                binding.recordToggleButton.clearAnimation()
                binding.recordToggleButton.toInvisible()
                binding.recordProgress.setValue(0f)
            }
        }
        viewModel.isPurchased.observe(viewLifecycleOwner) {
            if (it) unblockLoopView() else blockLoopView()
        }
    }
    /**
     * Set by the host; when it is null, a save still resets the UI but nobody is told.
     */
    var onSaveLooperCallback: (() -> Unit)? = null
    /**
     * Ends the current loop recording and unchecks every slot's playback. It then runs
     * volumeLoopQuery, and only its success starts mergeLoopCallback. Cancel and failure are
     * ignored, so the chain simply stops. The fragment's context must be a ContextWrapper whose
     * base context is an AppCompatActivity, or the cast throws.
     */
    fun volumeLoopCallback() {
        viewModel.onClickStopRecordLoop()
        stopLoopPlaying()
        val callBackOfQuery = CallBackOfQuery()
        callBackOfQuery.callQuery(
            (context as ContextWrapper).baseContext as AppCompatActivity,
            viewModel.getVolumeLoopQuery(),
            object : FFmpegCallBack {
                override fun process(logMessage: LogMessage) {}
                override fun success() {
                    mergeLoopCallback()
                }

                override fun cancel() {}
                override fun failed() {}
            },
        )
    }
    /**
     * Second step of the loop chain: when queryLoop succeeds, addPathLoops records the merged
     * result.
     */
    private fun mergeLoopCallback() {
        val callBackOfQuery = CallBackOfQuery()
        callBackOfQuery.callQuery(
            (context as ContextWrapper).baseContext as AppCompatActivity,
            viewModel.getQueryLoop(),
            object : FFmpegCallBack {
                override fun process(logMessage: LogMessage) {}
                override fun success() {
                    viewModel.addPathLoops()
                }

                override fun cancel() {}
                override fun failed() {}
            },
        )
    }
    /**
     * Same two-step chain for the main recording: stop the recorder, apply volumeQuery, and merge
     * only after it succeeds.
     */
    private fun volumeCallback() {
        viewModel.stopRecord()
        val callBackOfQuery = CallBackOfQuery()
        callBackOfQuery.callQuery(
            (context as ContextWrapper).baseContext as AppCompatActivity,
            viewModel.getVolumeQuery(),
            object : FFmpegCallBack {
                override fun process(logMessage: LogMessage) {}
                override fun success() {
                    mergeCallback()
                }

                override fun cancel() {}
                override fun failed() {}
            },
        )
    }
    /**
     * After the merge succeeds, the save flow runs and the voice, track and auto-tune paths are
     * cleared so the next take starts empty.
     */
    private fun mergeCallback() {
        val callBackOfQuery = CallBackOfQuery()
        callBackOfQuery.callQuery(
            (context as ContextWrapper).baseContext as AppCompatActivity,
            viewModel.getQuery(),
            object : FFmpegCallBack {
                override fun process(logMessage: LogMessage) {}
                override fun success() {
                    viewModel.onClickSave()
                    resetPaths()
                }

                override fun cancel() {}
                override fun failed() {}
            }
        )
    }
    /**
     * While isMetronome is true, every bpm value is forwarded to metronome(); a false value
     * removes the metronome and stops following bpm. The tick flag blinks timerIndicator. Each
     * call (every onResume) replaces the observers of the previous one.
     */
    private fun initMetronome() {
        viewModel.isMetronome.removeObservers(viewLifecycleOwner)
        viewModel.isMetronomeTick.removeObservers(viewLifecycleOwner)
        viewModel.isMetronome.observe(viewLifecycleOwner) { isOn ->
            viewModel.bpm.removeObservers(viewLifecycleOwner)
            if (isOn) viewModel.bpm.observe(
                viewLifecycleOwner,
            ) {
                viewModel.metronome(it)
            } else {
                viewModel.deleteMetronome()
            }
        }
        viewModel.isMetronomeTick.observe(viewLifecycleOwner) {
            if (it) binding.timerIndicator.toVisible() else binding.timerIndicator.toInvisible()
        }
    }
    /**
     * Every emission of the saved loop list rebuilds the playback state of each matching slot. Each
     * call (every onResume) replaces the observer of the previous one.
     */
    private fun initLoops() {
        viewModel.loops.removeObservers(viewLifecycleOwner)
        viewModel.loops.observe(viewLifecycleOwner) {
            it.forEach { loopEntity ->
                fillLoopView(loopEntity)
            }
        }
    }
    /**
     * Matches a saved loop to its slot by the wrapper id and switches the slot to playback mode.
     * The ring's maximum becomes the loop duration, and the block count follows the 1.25 s steps;
     * e.g. a 3.0 s loop falls in the ≤3.75 branch and shows 3 blocks. Durations above 5 keep the
     * previous block count.
     */
    private fun fillLoopView(loop: LoopEntity) {
        viewModel.initializeEngine()
         for (view in viewList) {
            if (view.id == loop.id) {
                val playToggleButton = view.findViewById<ToggleButton>(R.id.loop_play)
                val addImageButton = view.findViewById<ImageButton>(R.id.loop)
                val recordProgress = view.findViewById<CircleProgressView>(R.id.record_progress)
                addImageButton.toInvisible()
                recordProgress.toVisible()
                playToggleButton.toVisible()
                recordProgress.maxValue = loop.duration
                if (loop.duration <= 1.25f) recordProgress.blockCount = 1
                else if (loop.duration <= 2.5f) recordProgress.blockCount = 2
                else if (loop.duration <= 3.75f) recordProgress.blockCount = 3
                else if (loop.duration <= 5f) recordProgress.blockCount = 4
                // Each slot keeps its own handler and runnable in this closure, separate from the
                // fragment-level pair used while recording.
                var runnable: Runnable? = null
                var handler: Handler? = null
                // onClickPlayLoop is called on both check and uncheck, so the view model receives
                // the toggle either way. While the toggle is checked, a 50 ms self-reposting
                // runnable copies player progress into the ring. When the player is not playing,
                // it calls setLoopStartPosition. Unchecking removes the runnable and drops the
                // handler, which ends the polling.
                playToggleButton.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.onClickPlayLoop(loop.index)
                    if (isChecked) {
                        runnable = Runnable {
                            recordProgress.setValue(viewModel.getPlayerProgress(loop.index))
                            if (!viewModel.getPlayerIsPlaying(loop.index))
                                viewModel.setLoopStartPosition(loop.index)
                            handler?.postDelayed(runnable!!, 50)
                        }
                        handler = Handler(Looper.getMainLooper())
                        handler?.postDelayed(runnable!!, 50)
                    } else {
                        recordProgress.setValue(0f)
                        handler?.removeCallbacks(runnable!!)
                        handler = null
                    }
                    // With the master play toggle on, the viewList positions are checked as player
                    // indexes. If no player is still running, the master toggle is unchecked, and
                    // its own listener then unchecks every slot.
                    if (binding.togglePlayButton.isChecked) {
                        var result = false
                        viewList.forEach {
                            if (viewModel.getPlayerIsPlaying(viewList.indexOf(it))) {
                                result = true
                                return@forEach
                            }
                        }
                        if (!result) binding.togglePlayButton.isChecked = false
                    }
                }
                // A long press deletes the loop: the slot gets its add button back, and the main
                // record view is hidden once no loops remain. All playback is also stopped.
                playToggleButton.setOnLongClickListener {
                    addImageButton.toVisible()
                    playToggleButton.toInvisible()
                    recordProgress.toInvisible()
                    viewModel.deleteLoop(view.id)
                    if (viewModel.getLoopsIsEmpty()) binding.recordView.toInvisible()
                    stopLoopPlaying()
                    return@setOnLongClickListener true
                }
            }
        }
    }
    private fun setListeners() {
        // This blink animation marks the main record toggle while recording.
        val recordAlphaAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.rec_btn_alpha)
        // Without permission, checkPermissions only starts the request, and this click does
        // nothing further.
        binding.recordButton.setOnClickListener {
            if (checkPermissions()) {
                viewModel.onClickRecord()
                binding.recordToggleButton.startAnimation(recordAlphaAnimation)
            }
        }
        // Setting each slot's toggle fires that slot's own listener, so this starts or stops every
        // loop. saveScroll is called once per slot.
        binding.togglePlayButton.setOnCheckedChangeListener { _, isChecked ->
            viewList.forEach {
                it.findViewById<ToggleButton>(R.id.loop_play).isChecked = isChecked
                viewModel.saveScroll(isChecked)
            }
            logEvent("all.loops.play")
        }
        binding.saveButton.setOnClickListener {
            // rateUsAction and resetAutoTune run right after the chain is started, not from its
            // success callback. The safe casts make them no-ops under any other host activity.
            volumeCallback()
            (requireActivity() as? ProMicrophoneActivity)?.rateUsAction()
            (requireActivity() as? ProMicrophoneActivity)?.resetAutoTune()
        }
        binding.recordToggleButton.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onClickToggleRecord(isChecked)
            // Each change of the record toggle inverts the stored scroll flag.
            if (!viewModel.getScroll()) viewModel.saveScroll(true)
            else viewModel.saveScroll(false)
        }
        // Discarding stops playback, deletes the current main recording and clears its paths.
        binding.closeButton.setOnClickListener {
            stopLoopPlaying()
            viewModel.onClickDeleteRecord()
            resetPaths()
            (requireActivity() as? ProMicrophoneActivity)?.resetAutoTune()
        }

        binding.blockLoopRemove.setOnClickListener {
            OfferActivity.openOffer(requireContext(), "inner")
        }
        binding.blockLoopAdd.setOnClickListener {
            OfferActivity.openOffer(requireContext(), "inner")
        }

        binding.addLoop.setOnClickListener {
            viewModel.addLoop()
        }
        binding.removeLoop.setOnClickListener {
            viewModel.removeLoop()
        }
    }
    /**
     * Only RECORD_AUDIO is checked. When it is missing, a three-permission set is requested,
     * chosen by API 33 (TIRAMISU), and false is returned so the caller waits for
     * requestLoopRecorderPermissions. When it is granted, the engine is initialized before
     * returning true.
     */
    private fun checkPermissions(): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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
            requestLoopRecorderPermissions.launch(permissions)
            return false
        }
        viewModel.initializeEngine()
        return true
    }
    /**
     * Slot view and wrapper id stored at the moment a slot is clicked, so the permission result
     * can resume recording in that same slot.
     */
    private var pendingSlot: View? = null
    private var pendingSlotId = 0
    /**
     * Registered at field initialization, as AndroidX requires the launcher to exist before the
     * fragment starts.
     */
    private val requestLoopRecorderPermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permission ->
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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
            // Every permission in the set must come back granted; the first one that is missing
            // shows a toast and ends the callback.
            permissions.forEach {
                if (permission[it] != true) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.permission_warning),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@registerForActivityResult
                }
            }
        // Recording resumes only if a slot click set pendingSlot earlier.
        pendingSlot ?: return@registerForActivityResult
        viewModel.initializeEngine()
        showRecordTimer(pendingSlot!!, pendingSlotId)
    }
    /**
     * Wrapper LinearLayouts in creation order. Positions are player indexes, and each wrapper's id
     * is taken from R.array.loop_id at its position, so the list cannot grow past that array's
     * length.
     */
    val viewList: ArrayList<View> = ArrayList()
    /**
     * Inflates a slot, wraps it and gives the wrapper the next id from loop_id before it is added.
     * It then pins the wrapper on a circle of radius px around circle_center at the given angle in
     * degrees, with an animated transition.
     */
    private fun setMarginLoop(radius: Int, angle: Int) {
        val mainLayout = binding.root
        val child = View.inflate(
            requireContext(), R.layout.item_loop, null
        )
        val linLayout = LinearLayout(requireContext()).apply {
            addView(child)
            id = resources.getIntArray(R.array.loop_id)[viewList.size]
        }
        val button = child.findViewById<ImageButton>(R.id.loop)
        // The click stores the slot in pendingSlot and pendingSlotId before checking permission,
        // so a later grant can still start this slot's recording.
        button.setOnClickListener {
            pendingSlot = child
            pendingSlotId = linLayout.id
            if (checkPermissions())
                showRecordTimer(child, linLayout.id)
        }
        mainLayout.addView(linLayout)
        viewList.add(linLayout)

        ConstraintSet().run {
            clone(mainLayout)
            constrainCircle(linLayout.id, R.id.circle_center, radius, angle.toFloat())
            viewModel.saveScroll(false)
            TransitionManager.beginDelayedTransition(mainLayout)
            applyTo(mainLayout)
        }

    }
    /**
     * When the index equals the list size, a new slot is appended; any other index only moves the
     * existing wrapper to the new angle. The click handler reads viewList[position] at click time, so
     * it follows whatever wrapper holds that position.
     */
    private fun addLoopView(position: Int, radius: Int, angle: Int) {
        val mainLayout = binding.root
        if (position == viewList.size) {
            val child = View.inflate(
                requireContext(), R.layout.item_loop, null
            )
            val linLayout = LinearLayout(requireContext())
            val button = child.findViewById<ImageButton>(R.id.loop)
            button.setOnClickListener {
                pendingSlot = child
                pendingSlotId = viewList[position].id
                if (checkPermissions()) showRecordTimer(child, viewList[position].id)
            }
            linLayout.addView(child)
            linLayout.id = resources.getIntArray(R.array.loop_id)[viewList.size]
            mainLayout.addView(linLayout)
            viewList.add(linLayout)
            ConstraintSet().run {
                clone(mainLayout)
                constrainCircle(linLayout.id, R.id.circle_center, radius, angle.toFloat())
                TransitionManager.beginDelayedTransition(mainLayout)
                applyTo(mainLayout)
            }
        } else {
            ConstraintSet().run {
                clone(mainLayout)
                constrainCircle(viewList[position].id, R.id.circle_center, radius, angle.toFloat())
                TransitionManager.beginDelayedTransition(mainLayout)
                applyTo(mainLayout)
            }
        }
    }
    /**
     * Removes only the last slot; callers that shrink by more call it once per slot.
     */
    private fun removeLoopView() {
        val mainLayout = binding.root
        if (viewList.isNotEmpty()) {
            mainLayout.removeView(viewList.last())
            viewList.removeAt(viewList.lastIndex)
        }
    }
    /**
     * Fragment-level pair used by the recording poll. The handler == null checks in
     * showRecordTimer keep a second poll from starting while one is active.
     */
    var runnable: Runnable? = null
    var handler: Handler? = null
    /**
     * Callers pass the wrapper id, and it is forwarded unchanged to onClickRecordLoop.
     */
    private fun showRecordTimer(view: View, loopId: Int) {
        if (binding.recordView.isVisible) binding.recordView.toInvisible()
        // Number of 1.25 s blocks currently shown on the recording ring.
        var blockCount = 1
        val recordLoopToggleButton = view.findViewById<ToggleButton>(R.id.loop_record)
        val playLoopToggleButton = view.findViewById<ToggleButton>(R.id.loop_play)
        val addLoopButton = view.findViewById<ImageButton>(R.id.loop)
        val recordCircleProgress = view.findViewById<CircleProgressView>(R.id.record_progress)
        recordCircleProgress.blockCount = 1
        recordCircleProgress.setValue(0f)
        recordCircleProgress.maxValue = 1.25f
        // While the recording is being prepared, every slot shows its loader and its add and play
        // controls are disabled.
        viewList.forEach {
            val loopLayout = it.findViewById<ConstraintLayout>(R.id.loop_layout)
            val loader =
                loopLayout.findViewById<ProgressBar>(R.id.loader)
            val loopAddButton = loopLayout.findViewById<ImageButton>(R.id.loop)
            val loopPlayToggleButton = loopLayout.findViewById<ToggleButton>(R.id.loop_play)
            loader.toVisible()
            loopAddButton.isClickable = false
            loopPlayToggleButton.isEnabled = false
        }
        // Unchecking stops the recording early with the same steps as the automatic stop at 5 s.
        // The ring's maximum is then set to the recorded duration, so playback progress fills it.
        recordLoopToggleButton.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                recordLoopToggleButton.toInvisible()
                playLoopToggleButton.toVisible()
                volumeLoopCallback()
                handler?.removeCallbacks(runnable!!)
                handler = null
                recordCircleProgress.maxValue = viewModel.durationLoopTime.value ?: 0f
                recordCircleProgress.setValue(0f)
                viewList.forEach {
                    val loopLayout = it.findViewById<ConstraintLayout>(R.id.loop_layout)
                    val loopPlayToggleButton = loopLayout.findViewById<ToggleButton>(R.id.loop_play)
                    val loopAddButton = loopLayout.findViewById<ImageButton>(R.id.loop)
                    if (!loopPlayToggleButton.isEnabled) loopPlayToggleButton.isEnabled = true
                    loopAddButton.isClickable = true
                }
            }
        }
        var runnablePlay: Runnable? = null
        var handlerPlay: Handler? = null
        playLoopToggleButton.setOnCheckedChangeListener { _, isChecked ->
            val indexView = viewList.indexOf(view.parent as View)
            viewModel.onClickPlayLoop(indexView)
            if (isChecked) {
                runnablePlay = Runnable {
                    recordCircleProgress.setValue(viewModel.getPlayerProgress(indexView))
                    if (!viewModel.getPlayerIsPlaying(indexView) && isChecked) viewModel.setLoopStartPosition(
                        indexView
                    )
                    handlerPlay?.postDelayed(runnablePlay!!, 50)
                }
                handlerPlay = Handler(Looper.getMainLooper())
                handlerPlay?.postDelayed(runnablePlay!!, 50)
            } else {
                recordCircleProgress.setValue(0f)
                handlerPlay?.removeCallbacks(runnablePlay!!)
                handlerPlay = null
                viewList.forEach {
                    val loopLayout = it.findViewById<ConstraintLayout>(R.id.loop_layout)
                    val loopPlayToggleButton = loopLayout.findViewById<ToggleButton>(R.id.loop_play)
                    val loopAddButton = loopLayout.findViewById<ImageButton>(R.id.loop)
                    if (!loopPlayToggleButton.isEnabled) loopPlayToggleButton.isEnabled = true
                    loopAddButton.isClickable = true
                }
                // When playback of this slot stops, the loop list is persisted.
                viewModel.saveLoopList()
            }
        }
        playLoopToggleButton.setOnLongClickListener {
            addLoopButton.toVisible()
            playLoopToggleButton.toInvisible()
            recordCircleProgress.toInvisible()
            // The deleted loop is identified by its wrapper's id, the same id fillLoopView matches
            // against.
            val wrapper = view.parent as View
            viewModel.deleteLoop(wrapper.id)
            if (viewModel.getLoopsIsEmpty()) binding.recordView.toInvisible()
            stopLoopPlaying()
            return@setOnLongClickListener true
        }
        // With the timer on, a 3 s countdown (each tick shows the seconds left and clicks when
        // sound is on) runs before the same start steps as the else branch. Changes to one branch
        // have to be mirrored in the other.
        if (viewModel.isTimer()) {
            viewModel.showTimer()
            // Counts down before the loop recording starts
            object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.timerText.text = (((millisUntilFinished + 900)).toString()[0]).toString()
                    if (viewModel.isSound()) viewModel.playTimerTick()
                }

                override fun onFinish() {
                    recordLoopToggleButton.toVisible()
                    recordLoopToggleButton.isChecked = true
                    addLoopButton.toInvisible()
                    viewModel.onClickRecordLoop(viewList.indexOf(view.parent as View), loopId)
                    recordCircleProgress.toVisible()
                    if (handler == null) {
                        runnable = object : Runnable {
                            override fun run() {
                                val value = viewModel.durationLoopTime.value ?: 0f
                                recordCircleProgress.setValue(value)
                                // Up to 5 s the ring grows: once the value passes blockCount × 1.25, a
                                // block is added and the maximum extends by 1.25. Example: at 1.3
                                // s with blockCount = 1, the ring becomes 2 blocks with a maximum of 2.5.
                                // At 2.6 s it becomes 3 blocks and 3.75, and at 3.8 s 4 blocks and
                                // 5.0. Past 5 s the recording stops itself.
                                if (value <= 5f) {
                                    if (value > blockCount * 1.25f) {
                                        recordCircleProgress.blockCount = ++blockCount
                                        recordCircleProgress.maxValue = recordCircleProgress.maxValue + 1.25f
                                    }
                                } else {
                                    recordLoopToggleButton.toInvisible()
                                    playLoopToggleButton.toVisible()
                                    volumeLoopCallback()
                                    handler?.removeCallbacks(runnable ?: Runnable {})
                                    handler = null
                                    recordCircleProgress.setValue(0f)
                                    viewList.forEach {
                                        val loopLayout =
                                            it.findViewById<ConstraintLayout>(R.id.loop_layout)
                                        val loopPlayToggleButton =
                                            loopLayout.findViewById<ToggleButton>(R.id.loop_play)
                                        val loopAddButton = loopLayout.findViewById<ImageButton>(R.id.loop)
                                        if (!loopPlayToggleButton.isEnabled) loopPlayToggleButton.isEnabled =
                                            true
                                        loopAddButton.isClickable = true
                                    }
                                    viewModel.saveLoopList()
                                }
                                // After a stop, handler is null, so this repost does nothing and
                                // the poll ends.
                                handler?.postDelayed(this, 50)
                            }
                        }
                        handler = Handler(Looper.getMainLooper())
                        // The first poll runs immediately; later ones come every 50 ms.
                        handler?.postDelayed(runnable!!, 0)
                    }
                    // Once recording has started, the loaders are hidden and every play toggle is
                    // enabled again.
                    viewList.forEach {
                        val loopLayout = it.findViewById<ConstraintLayout>(R.id.loop_layout)
                        val loader =
                            loopLayout.findViewById<ProgressBar>(R.id.loader)
                        val loopPlayToggleButton = loopLayout.findViewById<ToggleButton>(R.id.loop_play)
                        loader.toInvisible()
                        loopPlayToggleButton.isEnabled = true
                    }
                }
            }.start()
        } else {
            recordLoopToggleButton.toVisible()
            recordLoopToggleButton.isChecked = true
            addLoopButton.toInvisible()
            viewModel.onClickRecordLoop(viewList.indexOf(view.parent as View), loopId)
            recordCircleProgress.toVisible()
            if (handler == null) {
                runnable = object : Runnable {
                    override fun run() {
                        val value = viewModel.durationLoopTime.value ?: 0f
                        recordCircleProgress.setValue(value)
                        if (value <= 5f) {
                            if (value > blockCount * 1.25f) {
                                recordCircleProgress.blockCount = ++blockCount
                                recordCircleProgress.maxValue = recordCircleProgress.maxValue + 1.25f
                            }
                        } else {
                            recordLoopToggleButton.toInvisible()
                            playLoopToggleButton.toVisible()
                            volumeLoopCallback()
                            handler?.removeCallbacks(runnable ?: Runnable {})
                            handler = null
                            recordCircleProgress.setValue(0f)
                            viewList.forEach {
                                val loopLayout =
                                    it.findViewById<ConstraintLayout>(R.id.loop_layout)
                                val loopPlayToggleButton =
                                    loopLayout.findViewById<ToggleButton>(R.id.loop_play)
                                val loopAddButton = loopLayout.findViewById<ImageButton>(R.id.loop)
                                if (!loopPlayToggleButton.isEnabled) loopPlayToggleButton.isEnabled =
                                    true
                                loopAddButton.isClickable = true
                            }
                            viewModel.saveLoopList()
                        }
                        handler?.postDelayed(this, 50)
                    }
                }
                handler = Handler(Looper.getMainLooper())
                handler?.postDelayed(runnable!!, 0)
            }
            viewList.forEach {
                val loopLayout = it.findViewById<ConstraintLayout>(R.id.loop_layout)
                val loader =
                    loopLayout.findViewById<ProgressBar>(R.id.loader)
                val loopPlayToggleButton = loopLayout.findViewById<ToggleButton>(R.id.loop_play)
                loader.toInvisible()
                loopPlayToggleButton.isEnabled = true
            }
        }
    }
    /**
     * Unchecking a toggle that is checked fires its listener, which stops that slot's poll and
     * player. Toggles that are already unchecked fire nothing.
     */
    private fun stopLoopPlaying() {
        viewList.forEach {
            it.findViewById<ConstraintLayout>(R.id.loop_layout)
                .findViewById<ToggleButton>(R.id.loop_play).isChecked = false
        }
    }
    private fun unblockLoopView() {
        binding.addLoop.toVisible()
        binding.removeLoop.toVisible()
        binding.blockLoopRemove.toInvisible()
        binding.blockLoopAdd.toInvisible()
        viewList.forEach {
            val loopLayout = it.findViewById<ConstraintLayout>(R.id.loop_layout)
            val blockLoop = loopLayout.findViewById<ImageView>(R.id.block_loop)
            val addLoopButton = loopLayout.findViewById<ImageButton>(R.id.loop)
            if (blockLoop.isVisible) {
                blockLoop.toInvisible()
                addLoopButton.toVisible()
            }
        }
    }
    /**
     * Locks the slots at positions 0 and 2, and position 5 unless the loop count is exactly 5.
     * Other positions are left as they are. A locked slot's overlay opens the offer screen.
     */
    private fun blockLoopView() {
        binding.addLoop.toInvisible()
        binding.removeLoop.toInvisible()
        binding.blockLoopRemove.toVisible()
        binding.blockLoopAdd.toVisible()
        viewList.forEachIndexed { index, view ->
            val loopLayout = view.findViewById<ConstraintLayout>(R.id.loop_layout)
            val addLoopButton = loopLayout.findViewById<ImageButton>(R.id.loop)
            val blockLoop = loopLayout.findViewById<ImageView>(R.id.block_loop)
            blockLoop.setOnClickListener {
                OfferActivity.openOffer(requireContext(), "inner")
            }
            when (index) {
                0 -> {
                    blockLoop.toVisible()
                    addLoopButton.toInvisible()
                }
                2 -> {
                    blockLoop.toVisible()
                    addLoopButton.toInvisible()
                }
                5 -> {
                    if (viewModel.countLoops.value != 5) {
                        blockLoop.toVisible()
                        addLoopButton.toInvisible()
                    }
                }
            }
        }
    }

    /**
     * Stops the recorder before handing out voicePath, so the caller reads the path only after
     * recording has ended.
     */
    override fun getVoicePath() = run {
        viewModel.audio.stopRecord()
        viewModel.getVoicePath()
    }
    override fun getTrackPath() = viewModel.getTrackPath()
    override fun updateVoicePath(path: String) {
        viewModel.setAutoTunePath(path)
    }
    override fun getAutoTunePath() = viewModel.getAutoTunePath()
    /**
     * Clears all three paths, including the auto-tune result.
     */
    override fun resetPaths() {
        viewModel.resetVoicePath()
        viewModel.resetTrackPath()
        viewModel.setAutoTunePath(null)
    }

    override fun enableAutoTune() {
        viewModel.enableAutoTune()
    }

    override fun disableAutoTune() {
        viewModel.disableAutoTune()
    }

    /**
     * Persists the loops and stops the metronome handler and all playback before the audio is
     * released.
     */
    override fun onDetach() {
        super.onDetach()
        viewModel.saveLoopList()
        viewModel.deleteMetronomeHandler()
        stopLoopPlaying()
        viewModel.clearAudio()
    }

    /**
     * Playback and the metronome stop on pause; onResume sets them up again.
     */
    override fun onPause() {
        super.onPause()
        stopLoopPlaying()
        viewModel.deleteMetronomeHandler()
    }

    /**
     * Registers the metronome observers, reloads and observes the loops, and starts the metronome.
     * It then applies the paywall from the direct isPurchased() result, so the state is correct
     * before any LiveData emission.
     */
    override fun onResume() {
        super.onResume()
        initMetronome()
        viewModel.getLoops()
        initLoops()
        viewModel.initMetronome()
        if (viewModel.isPurchased()) unblockLoopView() else blockLoopView()
        viewModel.saveScroll(false)
    }

    /**
     * A slot's recording poll still running when the view goes is removed with it, so it stops
     * posting and drops the old views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler?.removeCallbacks(runnable ?: Runnable {})
        handler = null
    }

    /**
     * Stopping the fragment discards any main recording in progress.
     */
    override fun onStop() {
        super.onStop()
        stopLoopPlaying()
        viewModel.onClickDeleteRecord()
    }
}
