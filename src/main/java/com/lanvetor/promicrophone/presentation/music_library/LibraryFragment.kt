/*
 * Shows the device's audio tracks in a searchable, sortable list and passes the chosen track back
 * as a fragment result. When the view is created, it wires up the toolbar search and the sort
 * buttons, checks the audio read permission and then binds the adapter to the view model's audio
 * list and progress LiveData. Audio is loaded through viewModel.initializeAudio only after the
 * permission is confirmed, either right away or from the request callback. Closing fades the view
 * out and then removes this fragment.
 */
package com.lanvetor.promicrophone.presentation.music_library

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.databinding.FragmentLibraryBinding
import com.lanvetor.promicrophone.domain.entity.AudioEntity
import com.lanvetor.promicrophone.presentation.music_library.adapter.LibraryAdapter
import com.lanvetor.promicrophone.presentation.music_library.adapter.WrapContentLinearLayoutManager
import com.lanvetor.promicrophone.utils.alphaOutView
import com.lanvetor.promicrophone.utils.logEvent
import com.lanvetor.promicrophone.utils.toInvisible
import com.lanvetor.promicrophone.utils.toVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment() {
    private lateinit var binding: FragmentLibraryBinding
    private val viewModel: LibraryViewModel by viewModels()

    /**
     * The launcher is registered as a property initializer because Activity Result launchers must
     * be registered before the fragment reaches STARTED.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(contract = ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val permissionsToCheck = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            permissionsToCheck.forEach {
                // A missing entry counts as a denial, the same as false. On denial the toast is
                // shown and audio is never loaded.
                if (permissions[it] != true) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.permission_warning),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@registerForActivityResult
                }
            }
            //Permission granted.
            viewModel.initializeAudio()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentLibraryBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListeners()
        // checkPermissions may call initializeAudio before initRecyclerView starts observing.
        // LiveData hands the latest value to a new observer, so no list is lost.
        checkPermissions()
        initRecyclerView()
        logEvent("go_to_screen")

    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener { closeFragment() }

        (binding.toolbar.menu.findItem(R.id.action_search).actionView as SearchView).run {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String) = false
                // Filtering runs on every keystroke. Returning false from both callbacks leaves
                // the SearchView's default handling in place, so submitting does nothing extra.
                override fun onQueryTextChange(searchText: String) = viewModel.getFilterList().filter(searchText).run { false }
            })
        }
    }

    private fun setListeners() {
        binding.run {
            trackButton.setOnClickListener { viewModel.trackChecked() }
            artistButton.setOnClickListener { viewModel.artistChecked() }
            timeButton.setOnClickListener { viewModel.timeChecked() }
        }
    }

    private fun initRecyclerView() {
        val adapter = LibraryAdapter(
            onItemClicked = { item: AudioEntity ->
                viewModel.run {
                    setCurrentAudio(item)

                    Bundle().run {
                        // The track goes on the activity's fragment manager under request key
                        // "request_key_audio" and bundle key "Audio". A listener reads it there
                        // with the same keys.
                        putSerializable("Audio", item)
                        requireActivity().supportFragmentManager.setFragmentResult(
                            "request_key_audio",
                            this
                        )
                    }

                    closeFragment()
                }
            },
            onPlayClicked = { item: AudioEntity ->
                viewModel.setCurrentAudio(item)
                viewModel.onPlayClick()

                logEvent(
                    "Backing.track",
                    "name",
                    "${item.album}_${item.artist}"
                )
            })

        binding.playlist.layoutManager = WrapContentLinearLayoutManager(requireContext())
        binding.playlist.adapter = adapter

        // An empty list shows the noRecords placeholder, and any other list hides it.
        viewModel.audioList.observe(viewLifecycleOwner) {
            adapter.submitList(it)

            if (it.isNotEmpty()) {
                binding.noRecords.toInvisible()
            } else {
                binding.noRecords.toVisible()
            }
        }

        viewModel.progress.observe(viewLifecycleOwner) {
            adapter.setProgress(it)
        }

        // When a preview ends, its row toggle is unchecked.
        viewModel.isCheckedTogglePlayButton.observe(viewLifecycleOwner) {
            adapter.currentPlay?.isChecked = it
        }
    }

    /**
     * Launches the request at the first missing permission and returns false, which leaves loading
     * to the launcher callback. Only when every permission is already granted does it load audio
     * at once and return true.
     */
    private fun checkPermissions(): Boolean {
        val permissionsToCheck = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        permissionsToCheck.forEach {
            if (ContextCompat.checkSelfPermission(
                requireContext(), it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestMultiplePermissions.launch(permissionsToCheck)
                return false
            }
        }

        viewModel.initializeAudio()
        return true
    }

    override fun onPause() {
        super.onPause()

        // onPlayClick is the same call the play button uses. Here it is made only while
        // isRecordsPlaying is true, so a playing preview gets that toggle when the fragment
        // pauses.
        if (viewModel.isRecordsPlaying()) viewModel.onPlayClick()
    }

    private fun closeFragment() {
        // If the view is already gone, view is null and no removal happens. Otherwise the removal
        // transaction is passed to alphaOutView as its callback.
        view?.alphaOutView {
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        }
    }
}
