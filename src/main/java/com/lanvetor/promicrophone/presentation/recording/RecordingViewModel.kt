/*
 * Drives a recording screen: LiveData fields holding View.VISIBLE or INVISIBLE tell the UI which
 * controls to show, while the methods pass recording, playback and effect calls to AudioManager.
 * The playlist in audioList always begins with a placeholder AudioEntity that carries only a
 * generated id. That placeholder is added when the list is first filled and removed again before
 * the list is persisted, so storage sees only real entries. Recording runs through onClickRecord,
 * then onClickToggleRecord to pause or stop, then onClickSave, which stores the record and briefly
 * shows a save confirmation. Scroll and microphone choices are read from and written to
 * SharedPref.
 */
package com.lanvetor.promicrophone.presentation.recording

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View.INVISIBLE
import android.view.View.VISIBLE

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.data.manager.audio.AudioManager
import com.lanvetor.promicrophone.data.manager.file.FileManager
import com.lanvetor.promicrophone.data.preferences.SharedPref
import com.lanvetor.promicrophone.data.repository_impl.StorageRepository
import com.lanvetor.promicrophone.domain.entity.AudioEntity
import com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract.BillingContract
import com.lanvetor.promicrophone.utils.logEvent
import com.lanvetor.promicrophone.utils.createDurationAsString

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.UUID

import javax.inject.Inject

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class RecordingViewModel @Inject constructor(
    private val sharedPref: SharedPref,
    val audioManager: AudioManager,
    private val storage: StorageRepository,
    private val fileManager: FileManager,
    private val billingInteractor: BillingContract
) : ViewModel() {

    /**
     * onClickSave creates these to hide the save view after a delay; the runnable sets handler
     * back to null once it has run.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    /**
     * Apart from the String, Boolean and list holders, each Int LiveData here holds VISIBLE or
     * INVISIBLE from android.view.View, ready for the UI to apply directly.
     */
    private val _selectedMicrophone = MutableLiveData<Int>()
    val selectedMicrophone: LiveData<Int> = _selectedMicrophone

    private val _isVisibleRecButton = MutableLiveData<Int>()
    val isVisibleRecButton: LiveData<Int> = _isVisibleRecButton

    private val _isVisibilityRecToggleButton = MutableLiveData<Int>()
    val isVisibilityRecToggleButton: LiveData<Int> = _isVisibilityRecToggleButton

    private val _isVisibleSaveButton = MutableLiveData<Int>()
    val isVisibleSaveButton: LiveData<Int> = _isVisibleSaveButton

    private val _isCheckedToggleRecButton = MutableLiveData<Boolean>()
    val isCheckedToggleRecButton: LiveData<Boolean> = _isCheckedToggleRecButton

    private val _isVisibleAddButton = MutableLiveData<Int>()
    val isVisibleAddButton: LiveData<Int> = _isVisibleAddButton

    private val _isVisibleSaveView = MutableLiveData<Int>()
    val isVisibleSaveView: LiveData<Int> = _isVisibleSaveView

    private val _isVisibleTrackView = MutableLiveData<Int>()
    val isVisibleTrackView: LiveData<Int> = _isVisibleTrackView

    private val _durationTime = MutableLiveData<String>()
    val durationTime: LiveData<String> = _durationTime

    private val _isVisibleDuration = MutableLiveData<Int>()
    val isVisibleDuration: LiveData<Int> = _isVisibleDuration

    private val _isVisiblePlaylist = MutableLiveData<Int>()
    val isVisiblePlaylist: LiveData<Int> = _isVisiblePlaylist

    private val _isVisibleHint = MutableLiveData<Int>()
    val isVisibleHint: LiveData<Int> = _isVisibleHint

    private val _isVisibleInfo = MutableLiveData<Int>()
    val isVisibleInfo: LiveData<Int> = _isVisibleInfo

    private val _audioList = MutableLiveData<List<AudioEntity>>()
    val audioList: LiveData<List<AudioEntity>> = _audioList

    private val _currentAudio = MutableLiveData<AudioEntity>()
    /**
     * Only playAudio sets this, so setCurrentAudio, deleteAudio and clearAudio compare against the
     * audio that was last played, not the one last tapped.
     */
    private val currentAudio: LiveData<AudioEntity> = _currentAudio

    private val _info = MutableLiveData<String>()
    val info: LiveData<String> = _info

    private val _isVisibleBlockView = MutableLiveData<Int>()
    val isVisibleBlockView: LiveData<Int> = _isVisibleBlockView

    init {
        _selectedMicrophone.value = savedMicrophone()
        _isVisibleRecButton.value = VISIBLE
        _isVisibilityRecToggleButton.value = INVISIBLE
        _isVisibleSaveButton.value = INVISIBLE
        _isCheckedToggleRecButton.value = false
        _isVisibleAddButton.value = VISIBLE
        _isVisibleSaveView.value = INVISIBLE
        _isVisibleTrackView.value = VISIBLE
        _isVisibleDuration.value = INVISIBLE
        _isVisiblePlaylist.value = INVISIBLE
        _isVisibleHint.value = INVISIBLE
        // storedAudioList() is called twice, once for the check and once for the copy, so storage
        // is read twice.
        if (storedAudioList().isNotEmpty()) {
            val list = mutableListOf<AudioEntity>()
            list.addAll(storedAudioList())
            // Index 0 is the placeholder entry, which saveAudioList strips off again; a stored
            // list of two tracks becomes [placeholder, t1, t2].
            list.add(0, AudioEntity(id = generateId()))
            _audioList.value = list
            if (audioList.value!!.isNotEmpty()) {
                _isVisiblePlaylist.value = VISIBLE
                _isVisibleHint.value = VISIBLE
                _isVisibleAddButton.value = INVISIBLE
            } else {
                _isVisiblePlaylist.value = INVISIBLE
                _isVisibleHint.value = INVISIBLE
                _isVisibleAddButton.value = VISIBLE
            }
        }

    }

    /**
     * A getter, so every read goes back to SharedPref instead of returning a cached value.
     */
    val scroll
        get() = sharedPref.getScroll()

    fun saveScroll(value: Boolean) {
        sharedPref.saveScroll(value)
    }


    /**
     * This toggles the info line for the same audio: tapping the audio that was last played while
     * its info shows brings the hint back, and any other tap shows title, artist and formatted
     * duration.
     */
    fun setCurrentAudio(audio: AudioEntity) {
        if (audio.id == currentAudio.value?.id && isVisibleInfo.value == VISIBLE) {
            _isVisibleHint.value = VISIBLE
            _isVisibleInfo.value = INVISIBLE
        } else {
            _isVisibleHint.value = INVISIBLE
            _isVisibleInfo.value = VISIBLE
            _info.value =
                "${audio.title} - ${audio.artist} (${createDurationAsString(audio.duration)})"
        }
    }

    /**
     * The engine is initialized before every play, and setEnabledEffect runs after playTracks, so
     * the effect choice sees the playing state that the call leaves behind.
     */
    fun playAudio(audio: AudioEntity) {
        initializeEngine()
        _currentAudio.value = audio
        audioManager.playTracks(audio.path)
        setEnabledEffect()
    }

    /**
     * Acts only while tracks are playing and an audio has been played, by sending the current
     * audio back through playAudio.
     */
    fun stopPlaying() {
        if (audioManager.isTracksPlaying() && currentAudio.value != null) {
            playAudio(currentAudio.value!!)
        }
    }

    fun addAudio(audio: AudioEntity) {
        val list = mutableListOf<AudioEntity>()
        _audioList.value?.let { list.addAll(it) }
        // The caller's entity is changed in place: any id it had is replaced by a fresh UUID.
        audio.id = generateId()
        list.add(audio)
        // A size of 1 means the list was empty before this add, so the placeholder goes in front:
        // adding A to [] gives [placeholder, A].
        if (list.size == 1) {
            list.add(0, AudioEntity(id = generateId()))
        }
        _audioList.value = list
        if (audioList.value!!.isNotEmpty()) {
            _isVisiblePlaylist.value = VISIBLE
            _isVisibleHint.value = if (isVisibleInfo.value == VISIBLE) INVISIBLE else VISIBLE
            _isVisibleAddButton.value = INVISIBLE
        } else {
            _isVisiblePlaylist.value = INVISIBLE
            _isVisibleHint.value = INVISIBLE
            _isVisibleAddButton.value = VISIBLE
        }
        saveAudioList()
    }

    /**
     * Removal relies on AudioEntity equality, while storage is cleared by id; this method persists
     * through storage.deleteAudio and does not call saveAudioList.
     */
    fun deleteAudio(audio: AudioEntity) {
        val list = mutableListOf<AudioEntity>()
        audioList.value?.let { list.addAll(it) }
        list.remove(audio)
        storage.deleteAudio(audio.id)
        // Only the placeholder is left, so it is also deleted and the list becomes empty: deleting
        // A from [placeholder, A] leaves [].
        if (list.size == 1) {
            storage.deleteAudio(list[0].id)
            list.clear()
        }
        if (currentAudio.value?.id == audio.id) {
            _isVisibleInfo.value = INVISIBLE
        }
        _audioList.value = list
        if (audioList.value!!.isNotEmpty()) {
            _isVisiblePlaylist.value = VISIBLE
            _isVisibleHint.value = if (isVisibleInfo.value == VISIBLE) INVISIBLE else VISIBLE
            _isVisibleAddButton.value = INVISIBLE
        } else {
            _isVisiblePlaylist.value = INVISIBLE
            _isVisibleHint.value = INVISIBLE
            _isVisibleInfo.value = INVISIBLE
            _isVisibleAddButton.value = VISIBLE
        }
        // While tracks play, playTracks is called with the deleted audio's path.
        if (audioManager.isTracksPlaying()) {
            audioManager.playTracks(audio.path)
        }
    }

    fun saveSelectedMicrophone(value: Int) {
        sharedPref.saveSelectedMicrophone(value)
    }

    private fun savedMicrophone() = sharedPref.getSelectedMicrophone()

    /**
     * Swaps the record button for the pause toggle and save button, then starts recording through
     * onClickToggleRecord(true).
     */
    fun onClickRecord() {
        _isVisibleRecButton.value = INVISIBLE
        _isVisibilityRecToggleButton.value = VISIBLE
        _isVisibleSaveButton.value = VISIBLE
        onClickToggleRecord(true)
        _isCheckedToggleRecButton.value = true
        logEvent("Record")
    }

    /**
     * checked=true starts or resumes recording and shows the duration. checked=false pauses if a
     * recording is running and otherwise stops it; the scroll flag is cleared only on pause.
     */
    fun onClickToggleRecord(
        checked: Boolean,
        onResumeListener: () -> Unit = {}
    ) {
        _isCheckedToggleRecButton.value = checked
        if (checked) {
            val listener = object : AudioManager.RecordProgressUpdateListener {
                override fun onRecordProgressUpdate(progress: Float) {
                    // The progress value is truncated toward zero before formatting, so 12.9 is
                    // formatted as 12.
                    _durationTime.value = createDurationAsString(progress.toInt())
                    saveScroll(true)
                }
            }
            audioManager.startRecord(
                listener,
                onResumeListener
            )
            _isVisibleDuration.value = VISIBLE
        } else {
            if (audioManager.isRecording()) {
                audioManager.pauseRecord()
                saveScroll(false)
            } else {
                audioManager.stopRecord()
                saveScroll(true)
            }
        }
    }

    /**
     * A record with zero duration is not saved and leaves the save view hidden, but the controls
     * below are still reset to the idle layout.
     */
    fun onClickSave() {
        if (audioManager.getRecord().duration > 0) {
            storage.saveRecord(audioManager.getRecord())
            fileManager.clearPaths()
            _isVisibleTrackView.value = INVISIBLE
            _isVisibleSaveView.value = VISIBLE
        }
        if (isCheckedToggleRecButton.value == true) {
            _isCheckedToggleRecButton.value = false
        }
        _isVisibilityRecToggleButton.value = INVISIBLE
        _isVisibleSaveButton.value = INVISIBLE
        _isVisibleDuration.value = INVISIBLE
        _isVisibleRecButton.value = VISIBLE

        // A fresh main-looper handler brings back the track view 2000 ms (2 s) after saving; the
        // runnable also removes its own callback and clears handler.
        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {
            _isVisibleTrackView.value = VISIBLE
            _isVisibleSaveView.value = INVISIBLE
            runnable?.let { handler?.removeCallbacks(it) }
            handler = null
        }
        handler?.postDelayed(runnable!!, 2000)
    }

    fun initializeEngine() {
        audioManager.initializeEngine()
    }

    private fun generateId(): String = UUID.randomUUID().toString()

    /**
     * Drops index 0, the placeholder, before saving, so [placeholder, A, B] is stored as [A, B]; a
     * null or empty list saves nothing.
     */
    private fun saveAudioList() {
        if (audioList.value != null && audioList.value!!.isNotEmpty()) {
            val list = mutableListOf<AudioEntity>()
            _audioList.value?.let { list.addAll(it) }
            list.removeAt(0)
            storage.saveAudioList(list)
        }
    }

    private fun storedAudioList() = storage.getAudioList()

    /**
     * The tap sound plays only when the sound preference is on, and the engine is initialized
     * first.
     */
    fun playTapSelected() {
        if (sharedPref.isSound()) {
            audioManager.initializeEngine()
            audioManager.playRaw(R.raw.microphone_tap)
        }
    }

    /**
     * Positions 3 to 5 hide the record controls behind the block view. Positions 0 to 2 bring back
     * the toggle if the save button is showing, since a recording session is active, and otherwise
     * the record button. Any other position changes nothing.
     */
    fun isVisibleBlockView(position: Int) {
        when (position) {
            3, 4, 5 -> {
                _isVisibleRecButton.value = INVISIBLE
                _isVisibilityRecToggleButton.value = INVISIBLE
                _isVisibleBlockView.value = VISIBLE
            }

            0, 1, 2 -> {
                if (isVisibleSaveButton.value == VISIBLE) {
                    _isVisibilityRecToggleButton.value = VISIBLE
                } else {
                    _isVisibleRecButton.value = VISIBLE
                }
                _isVisibleBlockView.value = INVISIBLE
            }

        }
    }

    /**
     * Needs an audio set by playAudio when tracks are playing, because the path is read with !!
     * and a null currentAudio would throw.
     */
    fun clearAudio() {
        if (audioManager.isTracksPlaying()) {
            audioManager.playTracks(currentAudio.value?.path!!)
        }
        if (audioManager.isRecording()) {
            audioManager.stopRecord()
        }
    }

    /**
     * Effects stay off while tracks are playing; otherwise the EQ, delay and reverb values are
     * loaded from SharedPref.
     */
    private fun setEnabledEffect() {
        if (audioManager.isTracksPlaying()) {
            audioManager.offEffect()
        } else {
            audioManager.onEffect(
                sharedPref.isEqChecked(),
                sharedPref.getDelayValue(),
                sharedPref.getReverbValue()
            )
        }
    }

    /**
     * Rebuilt on every read from the current voice and track paths held by FileManager, with
     * "Record" as the first argument.
     */
    val query: Array<String>
        get() = audioManager.mergeAudioProcess(
            "Record",
            fileManager.getChangeVolumeVoicePath(),
            fileManager.getTrackPath()
        )

    /**
     * Built on every read from the audio input value saved in SharedPref.
     */
    val volumeQuery: Array<String>
        get() = audioManager.volumeAudioProcess(sharedPref.getAudioInputValue())

    fun stopRecord() {
        audioManager.stopRecord()
    }

    /**
     * Asks the billing contract each time, so the value follows the latest premium state.
     */
    val isPurchased: Boolean
        get() = billingInteractor.isPremiumActivated()

    val voicePath: String
        get() = audioManager.getVoicePath()

    val trackPath: String
        get() = audioManager.getTrackPath()

    var autoTunePath: String?
        get() = audioManager.getAutoTunePath()
        set(value) = audioManager.setAutoTunePath(value)

    fun resetVoicePath() {
        audioManager.resetVoicePath()
    }

    fun resetTrackPath() {
        audioManager.resetTrackPath()
    }

    fun enableAutoTune() {
        audioManager.setAutoTuneActivated(true)
    }

    fun disableAutoTune() {
        audioManager.setAutoTuneActivated(false)
    }

}
