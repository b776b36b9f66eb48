/*
 * Shows a playlist of either loops or records from RecordsViewModel, with a play toggle, previous
 * and next buttons, a seek bar and a share button. Audio and storage permissions are checked
 * first, and the engine is initialized either at once or later in the permission result callback.
 * initLoopList and initRecordList swap the RecyclerView adapter and observe the view model's
 * LiveData. Item clicks push the chosen entity and its position into the view model, and isPlaying
 * updates flow back into the adapters and the main toggle. A share request comes back as a uri
 * emission that opens a chooser, and the host activity must implement RecordsListener to supply
 * the edit dialog.
 */
package com.lanvetor.promicrophone.presentation.records

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.fragment.app.Fragment
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.databinding.FragmentRecordsBinding
import com.lanvetor.promicrophone.presentation.records.adapter.LoopAdapter
import com.lanvetor.promicrophone.presentation.records.adapter.RecordAdapter
import com.lanvetor.promicrophone.utils.logEvent
import com.lanvetor.promicrophone.utils.toAny
import com.lanvetor.promicrophone.utils.toInvisible
import com.lanvetor.promicrophone.utils.toVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecordsFragment : Hilt_RecordsFragment() {

    /**
     * Assigned in onCreateView, so touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRecordsBinding
    private val viewModel: RecordsViewModel by viewModels()

    /**
     * Both adapters can exist at once, and only the last one built is attached to the playlist,
     * but the isPlaying observer in initLoopList updates whichever of them is non-null.
     */
    private var recordAdapter: RecordAdapter? = null
    private var loopAdapter: LoopAdapter? = null

    /**
     * Set in onAttach by casting the host context.
     */
    private lateinit var listener: RecordsListener

    /**
     * Registered as a field initializer, so registration happens before the fragment reaches
     * STARTED, as the Activity Result API requires. The callback checks the SDK-dependent
     * permission set that checkPermissions requests, except WRITE_EXTERNAL_STORAGE on 33+, which
     * Android 13+ never grants.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val permissionsList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.RECORD_AUDIO
                ) else arrayListOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                )

            // Any permission whose result is false or absent stops the loop. For example, on API
            // 33 a denied READ_MEDIA_AUDIO maps to false, a toast appears, and the engine is never
            // initialized.
            permissionsList.forEach { permission ->
                if (permissions[permission] != true) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.permission_warning),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@registerForActivityResult
                }
            }
            // Reached only when every permission in the list was granted.
            viewModel.initializeEngine()
            initLoopList()
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecordsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView runs before setListeners, so the observers and the loop list exist before any
        // click can reach the view model.
        initView()
        setListeners()

        logEvent("go_to_screen")
    }

    private fun initView() {
        // When RECORD_AUDIO is missing, checkPermissions launches the request and returns false.
        // Engine setup then waits for the permission callback.
        if (checkPermissions()) {
            viewModel.initializeEngine()
            initLoopList()
        }

        // Each uri emission, produced after shareClick, opens the share chooser.
        viewModel.uri.observe(viewLifecycleOwner) {
            audioShare(it)
        }

        viewModel.isCheckedTogglePlayButton.observe(viewLifecycleOwner) { isChecked ->
            binding.togglePlayButton.isChecked = isChecked
        }

        viewModel.isEnabledTogglePlayButton.observe(viewLifecycleOwner) { isEnable ->
            binding.togglePlayButton.isEnabled = isEnable
        }

        // The emitted value is assigned directly to visibility, so it must be one of the View
        // visibility constants.
        viewModel.currentEntityVisibility.observe(viewLifecycleOwner) { visibility ->
            binding.passedRecordDuration.visibility = visibility
        }

        // The progress and duration observers drive the seek bar's progress and max in the same
        // units.
        viewModel.progress.observe(viewLifecycleOwner) {
            binding.progress.progress = it
        }

        viewModel.duration.observe(viewLifecycleOwner) {
            binding.progress.max = it
        }

        viewModel.name.observe(viewLifecycleOwner) {
            binding.recordsName.text = it
        }

        viewModel.progressToText.observe(viewLifecycleOwner) {
            binding.passedRecordDuration.text = it
        }

        viewModel.durationT.observe(viewLifecycleOwner) {
            binding.leftRecordDuration.text = it
        }

        logEvent("Playlist")
        // Loop mode is selected before the loop adapter is built, so the playlist opens showing
        // loops.
        viewModel.setCurrentLoop()
        initLoopList()
    }

    private fun setListeners() {
        binding.previous.setOnClickListener {
            viewModel.previousClick()
        }

        binding.next.setOnClickListener {
            viewModel.nextClick()
        }

        binding.togglePlayButton.setOnClickListener {
            viewModel.onPlayClick()
        }

        binding.share.setOnClickListener {
            viewModel.shareClick()
        }

        binding.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is passed along so the view model can tell drags apart from the
                // programmatic updates made by the progress observer.
                viewModel.onSeekBarChanged(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Only the checked transition switches modes; unchecking does nothing.
        binding.loopButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.setCurrentLoop()
                initLoopList()
                logEvent("playlist.loop")
            }
        }

        binding.recordsButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.setCurrentRecord()
                initRecordList()
                logEvent("playlist.record")
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun initLoopList() {
        // Clears selectedSong observers left by a previous list setup so selection changes don't
        // drive a stale adapter. Observers on the other LiveData stay registered.
        viewModel.selectedSong.removeObservers(viewLifecycleOwner)

        // onItemClicked only selects the entity and position. onPlayClicked does the same and
        // then toggles playback.
        loopAdapter = LoopAdapter(
            onItemClicked = { loops, position ->
                viewModel.setCurrentEntity(loops.toAny())
                viewModel.setCurrentPosLoopAdapter(position)
            },
            onMoreClicked = {
                listener.showEditDialog(
                    key = "Looper_id",
                    id = it.id,
                    onSuccess = {
                        viewModel.updateLooperList()
                        loopAdapter?.notifyDataSetChanged()
                    },
                    onShare = {
                        viewModel.setCurrentEntity(it.toAny())
                        viewModel.shareClick()
                    }
                )
            },
            onPlayClicked = { loops, position ->
                // setCurrentEntity hands a running playback to another row; only the playing row
                // toggles.
                val handedOver = viewModel.isPlaying.value == true && viewModel.path.value != loops.path
                viewModel.setCurrentEntity(loops.toAny())
                viewModel.setCurrentPosLoopAdapter(position)
                if (!handedOver) viewModel.onPlayClick()
            }
        )

        binding.playlist.adapter = loopAdapter

        viewModel.loopsList.observe(viewLifecycleOwner) {
            loopAdapter?.submitList(it)

            val isEmpty = it.isEmpty()
            if (!isEmpty) binding.noRecords.toInvisible()
            else binding.noRecords.toVisible()
        }

        // Each emitted position sets that row's play button to the current playing state; the
        // isPlaying observer below follows later changes.
        viewModel.currentPosLoopAdapter.observe(viewLifecycleOwner) { position ->
            viewModel.isPlaying.value?.let {
                loopAdapter?.setCurrentPlayButtonChecked(
                    it,
                    position
                )
            }
        }

        viewModel.selectedSong.observe(viewLifecycleOwner) { position ->
            viewModel.isPlaying.value?.let {
                loopAdapter?.setCurrentPlayButtonChecked(
                    it,
                    position
                )
            }
        }

        // Keeps the main toggle and both adapters in step with playback, on the selected row of
        // the active list. An unset position falls back to 0, the first row.
        viewModel.isPlaying.observe(viewLifecycleOwner) {
            binding.togglePlayButton.isChecked = it
            loopAdapter?.setCurrentPlayButtonChecked(
                it,
                viewModel.selectedSong.value ?: 0
            )
            recordAdapter?.setCurrentPlayButtonChecked(
                it,
                viewModel.selectedSong.value ?: 0
            )
        }
    }

    @Suppress("DEPRECATION")
    private fun initRecordList() {
        // Mirrors initLoopList for records: it drops stale selectedSong observers before building
        // the record adapter.
        viewModel.selectedSong.removeObservers(viewLifecycleOwner)

        recordAdapter = RecordAdapter(
            onItemClicked = { record, position ->
                viewModel.setCurrentEntity(record.toAny())
                viewModel.setCurrentPosRecordAdapter(position)
            },
            onMoreClicked = {
                listener.showEditDialog(
                    key = "Record_id",
                    id = it.id,
                    onSuccess = {
                        if (viewModel.isPlaying.value == true) viewModel.onPlayClick()
                        viewModel.updateRecordList()
                        recordAdapter?.notifyDataSetChanged()
                    },
                    onShare = {
                        viewModel.setCurrentEntity(it.toAny())
                        viewModel.shareClick()
                    }
                )
            },
            onPlayClicked = { record, position ->
                // setCurrentEntity hands a running playback to another row; only the playing row
                // toggles.
                val handedOver = viewModel.isPlaying.value == true && viewModel.path.value != record.path
                viewModel.setCurrentEntity(record.toAny())
                viewModel.setCurrentPosRecordAdapter(position)
                if (!handedOver) viewModel.onPlayClick()
            }
        )

        binding.playlist.adapter = recordAdapter

        // An empty list shows the noRecords placeholder, and a non-empty one hides it.
        viewModel.recordsList.observe(viewLifecycleOwner) {
            recordAdapter?.submitList(it)

            val isEmpty = it.isEmpty()
            if (!isEmpty) binding.noRecords.toInvisible()
            else binding.noRecords.toVisible()
        }

        viewModel.currentPosRecordAdapter.observe(viewLifecycleOwner) { position ->
            viewModel.isPlaying.value?.let {
                recordAdapter?.setCurrentPlayButtonChecked(
                    it,
                    position
                )
            }
        }

        // Each selected position marks that row in the record adapter with the current playing
        // state.
        viewModel.selectedSong.observe(viewLifecycleOwner) { position ->
            viewModel.isPlaying.value?.let {
                recordAdapter?.setCurrentPlayButtonChecked(
                    it,
                    position
                )
            }
        }
    }

    /**
     * Only RECORD_AUDIO decides the result. It returns true when that permission is granted;
     * otherwise it launches the full request and returns false, and the answer arrives later in
     * requestMultiplePermissions.
     */
    private fun checkPermissions(): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val permissionsList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                ) else arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                )
            requestMultiplePermissions.launch(permissionsList)
        } else {
            return true
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement RecordsListener.
        listener = context as RecordsListener
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the view model each time the fragment leaves the foreground.
        viewModel.onPause()
    }

    /**
     * Sends the uri both as data and as EXTRA_STREAM, with a read grant so the receiving app can
     * open it. The chooser is titled from R.string.share_sound_file.
     */
    private fun audioShare(uri: Uri) {
        val intentShared = Intent(Intent.ACTION_SEND).apply {
            setDataAndType(uri, "audio/*")
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intentShared, getString(R.string.share_sound_file)))
    }
}
