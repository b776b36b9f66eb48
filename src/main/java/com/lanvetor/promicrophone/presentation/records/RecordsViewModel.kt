/*
 * Backs the screen that lists saved loops and recordings, each sorted newest first by the
 * timestamp in its file name, and plays the selected entry through AudioManager. Exactly one list
 * is active at a time (currentList). setCurrentLoop and setCurrentRecord swap it, and
 * previousClick and nextClick move _selectedSong inside it with wrap-around. onPlayClick is used
 * both to start playback and, whenever isRecordsPlaying is true, to stop it. While playback runs,
 * a main-thread Handler polls the player to update progress and text. The handler, currentEntity,
 * currentList and _selectedSong are shared by every method, so the order of calls inside each one
 * matters.
 */
package com.lanvetor.promicrophone.presentation.records

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvetor.promicrophone.data.manager.audio.AudioManager
import com.lanvetor.promicrophone.data.manager.audio.ConverterWav
import com.lanvetor.promicrophone.data.preferences.SharedPref
import com.lanvetor.promicrophone.data.repository_impl.StorageRepository
import com.lanvetor.promicrophone.domain.entity.AnyEntity
import com.lanvetor.promicrophone.domain.entity.LooperEntity
import com.lanvetor.promicrophone.domain.entity.RecordEntity
import com.lanvetor.promicrophone.utils.createDurationAsString
import com.lanvetor.promicrophone.utils.fromLooperEntityListToAnyList
import com.lanvetor.promicrophone.utils.fromRecordEntityListToAnyList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RecordsViewModel @Inject constructor(
    private val storageRepository: StorageRepository,
    private val audioManager: AudioManager,
    private val converterWav: ConverterWav,
    private val sharedPref: SharedPref

) : ViewModel() {

    companion object {
        /**
         * Polling interval in milliseconds for the progress runnable, which gives about 20 updates
         * per second.
         */
        private const val TIME_TO_REFRESH = 50L
    }

    private val _loopsList = MutableLiveData<List<LooperEntity>>()
    private val _recordsList = MutableLiveData<List<RecordEntity>>()
    private val _progress = MutableLiveData<Int>()
    private val _progressToText = MutableLiveData<String>()
    private val _isPlaying = MutableLiveData<Boolean>()
    private val _isCheckedTogglePlayButton = MutableLiveData<Boolean>()
    private val _isEnabledTogglePlayButton = MutableLiveData<Boolean>()
    /**
     * Holds a View visibility constant rather than a Boolean. It is set to INVISIBLE whenever
     * there is no entity to show.
     */
    private val _currentEntityVisibility = MutableLiveData<Int>()
    private val _name = MutableLiveData<String>()
    private val _path = MutableLiveData<String>()
    private val _duration = MutableLiveData<Int>()
    private val _durationT = MutableLiveData<String>()
    private val _currentPosLoopAdapter = MutableLiveData<Int>()
    private val _currentPosRecordAdapter = MutableLiveData<Int>()
    /**
     * Index into currentList that previous and next move. It must stay within 0 until size, which
     * is why every list swap resets it to 0.
     */
    private val _selectedSong = MutableLiveData<Int>()
    private val _uri = MutableLiveData<Uri>()

    /**
     * The selected entry from either list. setCurrentEntity compares it by equality, and the
     * update methods compare it by id.
     */
    private val currentEntity = MutableLiveData<AnyEntity>()
    private val currentList = MutableLiveData<List<AnyEntity>>()

    /**
     * Loops are the active list at start, so the first, newest loop is selected. Each getLoopsList
     * call re-reads the repository and sorts again.
     */
    init {
        _recordsList.value = getRecordList()
        _loopsList.value = getLoopsList()
        _isPlaying.value = audioManager.isRecordsPlaying()
        _selectedSong.value = 0
        if (getLoopsList().isNotEmpty()) {
            currentList.value = getLoopsList().fromLooperEntityListToAnyList()
            currentEntity.value = getLoopsList().fromLooperEntityListToAnyList().first()
            setCurrentEntity(getLoopsList().fromLooperEntityListToAnyList().first())
            _isEnabledTogglePlayButton.value = true
        } else {
            // With no loops there is nothing to play, so the entity views are hidden and the play
            // toggle is disabled.
            _currentEntityVisibility.value = View.INVISIBLE
            _isEnabledTogglePlayButton.value = false
        }
        // Only with no loop to select does the newest record become the selected entity.
        if (currentEntity.value == null && storageRepository.getRecordList().isNotEmpty()) {
            currentEntity.value = getRecordList().fromRecordEntityListToAnyList().first()
        }
        _currentPosLoopAdapter.value = 0
        _currentPosRecordAdapter.value = 0
    }

    val loopsList: LiveData<List<LooperEntity>> get() = _loopsList
    val recordsList: LiveData<List<RecordEntity>> get() = _recordsList
    val progress: LiveData<Int> get() = _progress
    val progressToText: LiveData<String> get() = _progressToText
    val isPlaying: LiveData<Boolean> get() = _isPlaying
    val isCheckedTogglePlayButton: LiveData<Boolean> get() = _isCheckedTogglePlayButton
    val isEnabledTogglePlayButton: LiveData<Boolean> get() = _isEnabledTogglePlayButton
    val currentEntityVisibility: LiveData<Int> get() = _currentEntityVisibility
    val name: LiveData<String> get() = _name
    val path: LiveData<String> get() = _path
    val duration: LiveData<Int> get() = _duration
    val durationT: LiveData<String> get() = _durationT
    val currentPosLoopAdapter: LiveData<Int> get() = _currentPosLoopAdapter
    val currentPosRecordAdapter: LiveData<Int> get() = _currentPosRecordAdapter
    val selectedSong: LiveData<Int> get() = _selectedSong
    val uri: LiveData<Uri> get() = _uri

    /**
     * Non-null exactly while the polling runnable is scheduled. onPlayClick checks it so that a
     * second polling loop is never started.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    fun initializeEngine() = audioManager.initializeEngine()

    /**
     * Reloads loops after a storage change, and previous and next walk the reloaded list. If the
     * selected entity's id is gone, the newest loop is selected; if the list is empty, the
     * selection is cleared. A non-empty list enables the play toggle, shows the entity views and
     * moves the selected position to the selected entity.
     */
    fun updateLooperList() {
        _loopsList.value = getLoopsList()
        currentList.value = loopsList.value?.fromLooperEntityListToAnyList()
        if (loopsList.value?.isEmpty() == true) {
            setCurrentEntity(null)
            _currentEntityVisibility.value = View.INVISIBLE
        } else {
            if (loopsList.value?.any {
                    it.id == currentEntity.value?.id
                } == false) {
                setCurrentEntity(getLoopsList().fromLooperEntityListToAnyList().first())
            }
            _selectedSong.value = currentList.value?.indexOfFirst { it.id == currentEntity.value?.id }
            _isEnabledTogglePlayButton.value = true
            _currentEntityVisibility.value = View.VISIBLE
        }
    }

    fun updateRecordList() {
        _recordsList.value = getRecordList()
        currentList.value = recordsList.value?.fromRecordEntityListToAnyList()
        if (recordsList.value?.isEmpty() == true) {
            setCurrentEntity(null)
            _currentEntityVisibility.value = View.INVISIBLE
        } else {
            if (recordsList.value?.any {
                it.id == currentEntity.value?.id
                } == false) {
                setCurrentEntity(getRecordList().fromRecordEntityListToAnyList().first())
            }
            _selectedSong.value = currentList.value?.indexOfFirst { it.id == currentEntity.value?.id }
            _isEnabledTogglePlayButton.value = true
            _currentEntityVisibility.value = View.VISIBLE
        }
    }

    /**
     * Sorts newest first. Paths without a parsable timestamp give a null date, and because Kotlin
     * ranks null below any value, those entries end up last.
     */
    private fun getRecordList(): List<RecordEntity> = storageRepository.getRecordList().sortedByDescending { extractDateAsDate(it) }

    private fun getLoopsList(): List<LooperEntity> = storageRepository.getLooperList().sortedByDescending { extractDateAsDate(it) }

    /**
     * find searches anywhere in the path, so leading directories are ignored. For a name shaped
     * Record_DD-MM-YYYY_hh-mm-ss.wav, group 1 is the DD-MM-YYYY_hh-mm-ss part, and its digit
     * layout matches the format pattern. The result is null if nothing matches.
     */
    private fun extractDateAsDate(entity: RecordEntity): Date? {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy_HH-mm-ss", Locale.getDefault())
        val regex = """Record_(\d{2}-\d{2}-\d{4}_\d{2}-\d{2}-\d{2})\.wav""".toRegex()
        val matchResult = regex.find(entity.path)
        return matchResult?.groups?.get(1)?.value?.let { dateString ->
            dateFormat.parse(dateString)
        }
    }

    /**
     * Same parsing as the record version, but it only matches names with the Looper_ prefix.
     */
    private fun extractDateAsDate(entity: LooperEntity): Date? {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy_HH-mm-ss", Locale.getDefault())
        val regex = """Looper_(\d{2}-\d{2}-\d{4}_\d{2}-\d{2}-\d{2})\.wav""".toRegex()
        val matchResult = regex.find(entity.path)
        return matchResult?.groups?.get(1)?.value?.let { dateString ->
            dateFormat.parse(dateString)
        }
    }

    /**
     * Does nothing when the entity is unchanged. Otherwise it publishes name, path and duration
     * text first, so a running playback is handed to onPlayClick with the new path already set.
     * Progress goes back to 0.
     */
    fun setCurrentEntity(entity: AnyEntity?) {
        if (currentEntity.value != entity) {
            currentEntity.value = entity

            _name.value = entity?.name
            _path.value = entity?.path
            _durationT.value = entity?.durationT

            if (entity == null) _isEnabledTogglePlayButton.value = false
            if (audioManager.isRecordsPlaying()) onPlayClick()
            _progress.value = 0
        }
    }

    /**
     * Makes recordings the active list. Any playback is stopped first, while path still holds the
     * old entry, because onPlayClick reads path. Then the player path is cleared. Unlike
     * setCurrentEntity, currentEntity is assigned directly, so the fields below are published
     * every time.
     */
    fun setCurrentRecord() {
        currentList.value = recordsList.value?.fromRecordEntityListToAnyList()

        if (audioManager.isRecordsPlaying()) {
            onPlayClick()
            _isCheckedTogglePlayButton.value = false
        }

        audioManager.clearPath()
        _progress.value = 0

        if (currentList.value?.isNotEmpty() == true) {
            currentEntity.value = currentList.value?.first()
            _isEnabledTogglePlayButton.value = true
        } else {
            currentEntity.value = null
            _isEnabledTogglePlayButton.value = false
        }
        // The first entry of the new list is selected
        _selectedSong.value = 0

        // The entity views are visible only when the new list has at least one entry.
        if (currentEntity.value == null) _currentEntityVisibility.value = View.INVISIBLE
        else _currentEntityVisibility.value = View.VISIBLE

        _name.value = currentEntity.value?.name
        _path.value = currentEntity.value?.path
        _durationT.value = currentEntity.value?.durationT

    }

    /**
     * Mirror of setCurrentRecord for loops, step for step. A change to one usually needs the same
     * change in the other.
     */
    fun setCurrentLoop() {
        currentList.value = loopsList.value?.fromLooperEntityListToAnyList()

        if (audioManager.isRecordsPlaying()) {
            onPlayClick()
            _isCheckedTogglePlayButton.value = false
        }

        audioManager.clearPath()
        _progress.value = 0

        if (currentList.value?.isNotEmpty() == true) {
            currentEntity.value = currentList.value?.first()
            _isEnabledTogglePlayButton.value = true
        } else {
            currentEntity.value = null
            _isEnabledTogglePlayButton.value = false
        }
        // The first entry of the new list is selected
        _selectedSong.value = 0

        if (currentEntity.value == null) _currentEntityVisibility.value = View.INVISIBLE
        else _currentEntityVisibility.value = View.VISIBLE

        _name.value = currentEntity.value?.name
        _path.value = currentEntity.value?.path
        _durationT.value = currentEntity.value?.durationT
    }

    /**
     * Steps back and wraps to the end. For example, with size 3 and index 0 you get -1, which
     * becomes 2. A single-entry list is left untouched. setCurrentEntity has already handed a
     * running playback to the new entry; otherwise the player path is cleared.
     */
    fun previousClick() {
        if (currentList.value?.isNotEmpty() == true) {
            if (currentList.value?.size!! > 1) {
                var i = selectedSong.value?.minus(1)!!
                if (i < 0) i = currentList.value?.size!! - 1
                _selectedSong.value = i
                setCurrentEntity(currentList.value!![selectedSong.value!!])
                _progress.value = 0
                if (!audioManager.isRecordsPlaying()) audioManager.clearPath()
            }
        }
    }

    /**
     * Hands the current path to the player, then reads the duration so it refers to that entry.
     * _isPlaying reflects the state after the call.
     */
    fun onPlayClick() {
        audioManager.play(path.value)
        /**
         * This needs to set the duration of current entity when we press play button.
         */
        _duration.value = audioManager.getDuration()?.toInt() ?: 0


        _isPlaying.value = audioManager.isRecordsPlaying()

        // Polling starts only if no loop is already scheduled.
        if (handler == null) {
            runnable = object : Runnable {
                override fun run() {

                    /**
                     * Sets progress from player progress value int to LiveData<Int> progress.
                     */

                    _progress.value = audioManager.getProgressMs().toInt()

                    /**
                     * Sets duration text from player progress value int to LiveData<String> progressToText (formatted).
                     */

                    _progressToText.value = createDurationAsString(audioManager.getProgressS().toInt())

                    // Once the player stops, this unchecks the toggle, marks playback as not
                    // running, turns the effects back on and drops the handler. That ends the
                    // polling loop.
                    if (!audioManager.isRecordsPlaying()) {
                        _isCheckedTogglePlayButton.value = audioManager.isRecordsPlaying()
                        _isPlaying.value = false
                        setEnabledEffect()
                        handler?.removeCallbacks(runnable!!)
                        handler = null
                    }

                    // Reschedules itself every 50 ms. After the stop branch, handler is null, so
                    // this call does nothing.
                    handler?.postDelayed(this, TIME_TO_REFRESH)
                }

            }

            // The main looper is used because LiveData.value may only be set on the main thread. A
            // delay of 0 runs the first update on the next pass of the loop.
            handler = Handler(Looper.getMainLooper()).apply {
                postDelayed(runnable!!, 0)
            }
        }


        // When this press left nothing playing, polling is cancelled at once instead of waiting
        // for the runnable to notice.
        if (!audioManager.isRecordsPlaying()) {
            if (handler != null) {
                handler?.removeCallbacks(runnable!!)
                handler = null
            }
        }

        // Runs last so that the effect state matches the player state after play.
        setEnabledEffect()
    }

    /**
     * Steps forward and wraps to the start. For example, with size 3 and index 2 you get 3, which
     * becomes 0. The rest behaves like previousClick.
     */
    fun nextClick() {
        if (currentList.value?.isNotEmpty() == true) {
            if (currentList.value?.size!! > 1) {
                var i = selectedSong.value?.plus(1)!!
                if (i == currentList.value?.size!!) i = 0
                _selectedSong.value = i
                setCurrentEntity(currentList.value!![selectedSong.value!!])
                _progress.value = 0
                if (!audioManager.isRecordsPlaying()) audioManager.clearPath()
            }
        }
    }

    /**
     * Requires a selected entity. The Uri that converterWav returns through the callback is
     * published to uri.
     */
    fun shareClick() {
        if (currentEntity.value != null) {
            converterWav.getUri(currentEntity.value?.path!!) { uri ->
                _uri.value = uri
            }
        }
    }

    /**
     * Stops playback when the screen pauses and unchecks the toggle to match.
     */
    fun onPause() {
        if (audioManager.isRecordsPlaying()) {
            onPlayClick()
            _isCheckedTogglePlayButton.value = false
        }
    }

    /**
     * Only changes flagged as coming from the user move the player. Values fed back from the
     * polling updates are ignored, so they never seek.
     */
    fun onSeekBarChanged(progress: Int, isUser: Boolean) {
        if (isUser) {
            audioManager.setPosition(progress)
        }
    }

    /**
     * Loop and record adapters keep separate positions, so each list keeps its own highlight.
     */
    fun setCurrentPosLoopAdapter(pos: Int) {
        _currentPosLoopAdapter.value = pos
        _selectedSong.value = pos
    }

    fun setCurrentPosRecordAdapter(pos: Int) {
        _currentPosRecordAdapter.value = pos
        _selectedSong.value = pos
    }

    /**
     * Effects are switched off while playing. When stopped, they are switched back on with the
     * saved EQ flag, delay and reverb.
     */
    private fun setEnabledEffect() {
        if (audioManager.isRecordsPlaying()) audioManager.offEffect()
        else audioManager.onEffect(sharedPref.isEqChecked(), sharedPref.getDelayValue(), sharedPref.getReverbValue())
    }

}
