/*
 * Holds the music library screen's state: it loads audio entries from ExternalAudioManager, keeps
 * only .mp3 and .wav files, and publishes them as LiveData. Track and artist views gain a
 * letter-header entry before each initial-letter group, while the time view is published without
 * headers. The chosen view is remembered in currentSortType so that the search Filter rebuilds the
 * same list. Playback goes through AudioManager; initializeAudio sets up the engine, and
 * setCurrentAudio must run before onPlayClick. While playback runs, a main-thread Handler
 * republishes the progress once per second.
 */
package com.lanvetor.promicrophone.presentation.music_library

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Filter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvetor.promicrophone.data.manager.audio.AudioManager
import com.lanvetor.promicrophone.data.manager.audio.ExternalAudioManager
import com.lanvetor.promicrophone.data.manager.audio.ExternalAudioManager.SortingType
import com.lanvetor.promicrophone.domain.entity.AudioEntity
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LibraryViewModel @Inject constructor(
    private val exAudioManager: ExternalAudioManager,
    private val audioManager: AudioManager,
) : ViewModel() {
    private val _audioList = MutableLiveData<List<AudioEntity>>()
    val audioList: LiveData<List<AudioEntity>>
        get() = _audioList

    private val _sortingType = MutableLiveData<SortingType>()
    val sortingType: LiveData<SortingType>
        get() = _sortingType

    private val _currentAudio = MutableLiveData<AudioEntity>()
    private val currentAudio: LiveData<AudioEntity>
        get() = _currentAudio

    /**
     * Only the three *Checked methods change this, so getFilterList starts from the last view the
     * user picked.
     */
    private var currentSortType: SortingType = SortingType.TRACK_ASC

    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int>
        get() = _progress

    /**
     * The handler and runnable are created together and cleared together; a null handler means no
     * progress polling is scheduled.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private val _isCheckedTogglePlayButton = MutableLiveData<Boolean>()
    val isCheckedTogglePlayButton: LiveData<Boolean>
        get() = _isCheckedTogglePlayButton

    /**
     * Whatever order the manager returns, the result is re-sorted by title, which is
     * case-sensitive, so "Banana" comes before "apple"; only the time view is sorted by duration.
     */
    private fun getSortedListByMp3AndWav(sortType: SortingType = SortingType.TRACK_ASC): MutableList<AudioEntity> {
        return exAudioManager.getListOfAudio(sortType)
            .filter { it.path.endsWith(".mp3", true) || it.path.endsWith(".wav", true) }
            .sortedWith(if (sortType == SortingType.TIME_ASC) compareBy { it.duration } else compareBy { it.title })
            .toMutableList()
    }

    fun initializeAudio() {
        audioManager.initializeEngine()
        _audioList.value = getHeaderList(getSortedListByMp3AndWav(), SortingType.TRACK_ASC)
    }

    fun trackChecked() {
        _audioList.value = getHeaderList(getSortedListByMp3AndWav(SortingType.TRACK_ASC), SortingType.TRACK_ASC)
        currentSortType = SortingType.TRACK_ASC
    }

    fun artistChecked() {
        _audioList.value = getHeaderList(getSortedListByMp3AndWav(SortingType.ARTIST_ASC), SortingType.ARTIST_ASC)
        currentSortType = SortingType.ARTIST_ASC
    }

    fun timeChecked() {
        _audioList.value = getSortedListByMp3AndWav(SortingType.TIME_ASC)
        currentSortType = SortingType.TIME_ASC
    }

    fun setCurrentAudio(audio: AudioEntity) {
        _currentAudio.value = audio
    }

    fun onPlayClick() {
        audioManager.play(currentAudio.value!!.path)
        // Polling starts only once, however many times play is pressed; the runnable posts itself
        // again every 1000 ms until playback stops.
        if (handler == null) {
            runnable = object : Runnable {
                override fun run() {
                    _progress.value = audioManager.getProgressMs().toInt()
                    // Once the preview ends, the toggle is unchecked and the polling stops.
                    if (!audioManager.isRecordsPlaying()) {
                        _isCheckedTogglePlayButton.value = audioManager.isRecordsPlaying()
                        handler?.removeCallbacks(runnable!!)
                        handler = null
                    }
                    handler?.postDelayed(this, 1000)
                }
            }
            handler = Handler(Looper.getMainLooper())
            handler!!.postDelayed(runnable!!, 0)
        }
        // If audio is not playing right after play() returns, the polling is cancelled and the
        // handler dropped, so the next call starts it again.
        if (!audioManager.isRecordsPlaying()) {
            handler?.let {
                it.removeCallbacks(runnable!!)
                handler = null
            }
        }
    }

    fun isRecordsPlaying(): Boolean {
        return audioManager.isRecordsPlaying()
    }

    // Sorts by first letter and inserts a header entry before each new letter group.
    private fun getHeaderList(
        specificList: MutableList<AudioEntity>,
        type: SortingType
    ): List<AudioEntity> {
        // Example with titles "apple", "Banana", "avocado": the title sort gives Banana, apple,
        // avocado. The stable first-letter sort gives apple, avocado, Banana. The output is then
        // header A, apple, avocado, header B, Banana.
        val listToManage = mutableListOf<AudioEntity>()

        when (type) {
            // This compares only the uppercased first character. Because the sort is stable, items
            // within a letter keep the title order from getSortedListByMp3AndWav.
            SortingType.ARTIST_ASC -> specificList.sortWith { first, second ->
                first.artist[0].uppercaseChar().compareTo(second.artist[0].uppercaseChar())
            }
            SortingType.TRACK_ASC -> specificList.sortWith { first, second ->
                first.title[0].uppercaseChar().compareTo(second.title[0].uppercaseChar())
            }
            else -> {}
        }

        // A header is added whenever the uppercased initial differs from the previous item's
        // initial. Since the list is already grouped by that initial, each letter gets exactly one
        // header.
        var prefix = ""
        for (item in specificList) {
            val currPrefix = when (type) {
                SortingType.ARTIST_ASC -> item.artist[0].toString().uppercase(Locale.getDefault())
                SortingType.TRACK_ASC -> item.title[0].toString().uppercase(Locale.getDefault())
                else -> ""
            }

            if (!TextUtils.equals(prefix, currPrefix)) {
                prefix = currPrefix
                listToManage.add(
                    AudioEntity(
                        "",
                        "",
                        prefix,
                        "",
                        "",
                    )
                )
            }
            listToManage.add(item)
        }
        return listToManage
    }

    fun getFilterList(): Filter {
        // The list is built once, when the filter is created, so a later sort change needs a new
        // Filter from this method.
        val soundsList = when (currentSortType) {
            SortingType.TIME_ASC -> getSortedListByMp3AndWav(currentSortType).toMutableList()
            else -> getHeaderList(
                specificList = getSortedListByMp3AndWav(currentSortType),
                type = currentSortType
            ).toMutableList()
        }
        var soundsListFiltered = listOf<AudioEntity>()

        return object : Filter() {
            // Android runs this on a worker thread, so it only builds the result and leaves
            // updating the LiveData to publishResults. A query matches if it appears, ignoring
            // case, anywhere in the title or the artist.
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val searchText = charSequence.toString().lowercase(Locale.getDefault())
                // An empty query returns the full list, headers included.
                soundsListFiltered = if (searchText.isEmpty())
                    soundsList
                else {
                    val filteredList = mutableListOf<AudioEntity>()
                    for (item in soundsList) {
                        if (item.title.lowercase(Locale.getDefault()).contains(searchText) ||
                            item.artist.lowercase(Locale.getDefault()).contains(searchText)
                        ) {
                            filteredList.add(item)
                        }
                    }
                    filteredList
                }
                val filterResult = FilterResults()
                filterResult.values = soundsListFiltered
                return filterResult
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Android calls this on the main thread, which allows the direct assignment to
                // .value.
                _audioList.value = filterResults.values as List<AudioEntity>?
            }
        }
    }
}
