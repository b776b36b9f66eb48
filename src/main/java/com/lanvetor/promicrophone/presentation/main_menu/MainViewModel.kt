/*
 * Keeps the main screen's state: the microphone choice, the mix, delay and reverb effect values,
 * and a playlist of tracks. Each change is saved to SharedPref or StorageRepository and sent to
 * AudioManager. Whenever the playlist is not empty, index 0 holds a placeholder entry that has
 * only a generated id. The constructor and addAudio insert it, saveAudioList strips it before
 * storing, and deleteAudio clears the whole list once only the placeholder is left. Visibility
 * states are View constants in LiveData. The playlist, hint and add-button values are recomputed
 * after every list change. Every write uses value, so calls must come from the main thread.
 */
package com.lanvetor.promicrophone.presentation.main_menu

import android.os.Handler
import android.os.Looper
import android.view.View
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
import com.lanvetor.promicrophone.utils.createDurationAsString
import java.util.UUID
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    private val sharedPref: SharedPref,
    private val audioManager: AudioManager,
    private val storage: StorageRepository,
    private val billingInteractor: BillingContract,
    private val fileManager: FileManager,
) : ViewModel() {

    /**
     * Loaded once in init. saveSelectedMicrophone writes only the preference, so this value does
     * not follow later saves.
     */
    private val _selectedMicrophone = MutableLiveData<Int>()
    val selectedMicrophone: LiveData<Int>
        get() = _selectedMicrophone

    private val _mixValue = MutableLiveData<Int>()
    val mixValue: LiveData<Int>
        get() = _mixValue

    private val _delayValue = MutableLiveData<Int>()
    val delayValue: LiveData<Int>
        get() = _delayValue

    private val _reverbValue = MutableLiveData<Int>()
    val reverbValue: LiveData<Int>
        get() = _reverbValue

    private val _isVisibleAddButton = MutableLiveData<Int>()
    val isVisibleAddButton: LiveData<Int>
        get() = _isVisibleAddButton

    private val _isVisibleSaveDoneButton = MutableLiveData<Int>()

    private val _isVisibleSaveView = MutableLiveData<Int>()
    val isVisibleSaveView: LiveData<Int>
        get() = _isVisibleSaveView

    private val _isVisiblePlaylist = MutableLiveData<Int>()
    val isVisiblePlaylist: LiveData<Int>
        get() = _isVisiblePlaylist

    private val _isVisibleHint = MutableLiveData<Int>()
    val isVisibleHint: LiveData<Int>
        get() = _isVisibleHint

    private val _isVisibleInfo = MutableLiveData<Int>()
    val isVisibleInfo: LiveData<Int>
        get() = _isVisibleInfo

    private val _info = MutableLiveData<String>()
    val info: LiveData<String>
        get() = _info

    private val _audioList = MutableLiveData<List<AudioEntity>>()
    val audioList: LiveData<List<AudioEntity>>
        get() = _audioList

    private val _isVisibleBottomPanelView = MutableLiveData<Int>()
    val isVisibleBottomPanelView: LiveData<Int>
        get() = _isVisibleBottomPanelView

    /**
     * Set only by playAudio. setCurrentAudio and deleteAudio compare ids against the track last
     * passed there, not the last one shown.
     */
    private val _currentAudio = MutableLiveData<AudioEntity>()
    private val currentAudio: LiveData<AudioEntity>
        get() = _currentAudio

    /**
     * Read from preferences once in init. setBottomPanelView changes only the stored preference,
     * not this value.
     */
    private val _bottomPanel = MutableLiveData<Int>()
    val bottomPanel: LiveData<Int>
        get() = _bottomPanel

    private val _alpha = MutableLiveData<Float>()
    val alpha: LiveData<Float>
        get() = _alpha

    private val _isVisiblePremium = MutableLiveData<Int>()
    val isVisiblePremium: LiveData<Int>
        get() = _isVisiblePremium

    private val _isVisibleLooperView = MutableLiveData<Int>()
    val isVisibleLooperView: LiveData<Int>
        get() = _isVisibleLooperView

    private val _isVisibleBlockView = MutableLiveData<Int>()
    val isVisibleBlockView: LiveData<Int>
        get() = _isVisibleBlockView

    /**
     * Publishing the stored effect values alone would not change the sound. The set calls below
     * write them back and also push them into audioManager, so the engine starts with the saved
     * settings.
     */
    init {
        audioManager.initializeEngine()
        _selectedMicrophone.value = loadSelectedMicrophone()
        _mixValue.value = loadMixValue()
        _delayValue.value = loadDelayValue()
        _reverbValue.value = loadReverbValue()
        setMixValue(loadMixValue())
        setDelayValue(loadDelayValue())
        setReverbValue(loadReverbValue())
        _isVisibleAddButton.value = View.VISIBLE
        _isVisibleSaveDoneButton.value = View.INVISIBLE
        _isVisibleSaveView.value = View.INVISIBLE
        _isVisiblePlaylist.value = View.INVISIBLE
        _isVisibleHint.value = View.INVISIBLE
        _isVisibleInfo.value = View.INVISIBLE
        _bottomPanel.value = sharedPref.getBottomPanelView()
        // loadAudioList reads storage again on each call, so the check and the copy each do a
        // separate read.
        if (loadAudioList().isNotEmpty()) {
            val newList: ArrayList<AudioEntity> = arrayListOf()
            newList.addAll(loadAudioList())
            // Placeholder entry at the head of the playlist
            newList.add(0, AudioEntity(id = generateId()))
            _audioList.value = newList
            if (audioList.value?.isNotEmpty() == true) {
                _isVisiblePlaylist.value = View.VISIBLE
                _isVisibleHint.value = View.VISIBLE
                _isVisibleAddButton.value = View.INVISIBLE
            } else {
                _isVisiblePlaylist.value = View.INVISIBLE
                _isVisibleHint.value = View.INVISIBLE
                _isVisibleAddButton.value = View.VISIBLE
            }
        }
    }

    val scroll get() = sharedPref.getScroll()

    fun saveScroll(value: Boolean) {
        sharedPref.saveScroll(value)
    }

    fun saveSelectedMicrophone(value: Int) {
        sharedPref.saveSelectedMicrophone(value)
    }

    /**
     * The mix is applied together with the stored audio input value, so the input setting must
     * already be saved before this is called.
     */
    fun setMixValue(value: Int) {
        sharedPref.saveMixValue(value)
        audioManager.setMix(value, sharedPref.getAudioInputValue())
    }

    fun setDelayValue(value: Int) {
        sharedPref.saveDelayValue(value)
        audioManager.setDelay(value)
    }

    fun setReverbValue(value: Int) {
        sharedPref.saveReverbValue(value)
        audioManager.setReverb(value)
    }

    private fun loadSelectedMicrophone(): Int = sharedPref.getSelectedMicrophone()
    private fun loadMixValue(): Int = sharedPref.getMixValue()
    private fun loadDelayValue(): Int = sharedPref.getDelayValue()
    private fun loadReverbValue(): Int = sharedPref.getReverbValue()

    /**
     * Works as a toggle. If the tapped track matches the playing track's id and its info is
     * showing, the info hides and the hint returns. Otherwise the info shows the text "title -
     * artist (duration)", for example "Song - Band (…)", with the duration formatted by
     * createDurationAsString.
     */
    fun setCurrentAudio(audio: AudioEntity) {
        if (audio.id == currentAudio.value?.id && isVisibleInfo.value == View.VISIBLE) {
            _isVisibleHint.value = View.VISIBLE
            _isVisibleInfo.value = View.INVISIBLE
        } else {
            _isVisibleHint.value = View.INVISIBLE
            _isVisibleInfo.value = View.VISIBLE
            _info.value =
                audio.title + " - " + audio.artist + " (" + audio.duration.createDurationAsString() + ")"
        }
    }

    fun playAudio(audio: AudioEntity) {
        audioManager.playTracks(audio.path)
        _currentAudio.value = audio
    }

    /**
     * Works on a copy so that observers receive a new list instance. Any id the caller set is
     * replaced by a fresh UUID. If the copy has size 1 after the append, the list was empty, so
     * the placeholder goes in front. For example, [] becomes [placeholder, audio], and the first
     * real track lands at index 1. The hint shows only while no track info is displayed. The
     * result is then saved without the placeholder.
     */
    fun addAudio(audio: AudioEntity) {
        val newList: ArrayList<AudioEntity> = arrayListOf()
        _audioList.value?.let { newList.addAll(it) }
        audio.id = generateId()
        newList.add(audio)
        if (newList.size == 1) {
            newList.add(0, AudioEntity(id = generateId()))
        }
        _audioList.value = newList
        if (audioList.value?.isNotEmpty() == true) {
            _isVisiblePlaylist.value = View.VISIBLE
            if (isVisibleInfo.value == View.VISIBLE) {
                _isVisibleHint.value = View.INVISIBLE
            } else {
                _isVisibleHint.value = View.VISIBLE
            }
            _isVisibleAddButton.value = View.INVISIBLE
        } else {
            _isVisiblePlaylist.value = View.INVISIBLE
            _isVisibleHint.value = View.INVISIBLE
            _isVisibleInfo.value = View.INVISIBLE
            _isVisibleAddButton.value = View.VISIBLE
            audioManager.playTracks(audio.path)
        }
        saveAudioList()
    }

    /**
     * Removal uses AudioEntity equality, and storage deletion uses the id. If only one entry
     * remains, it is the placeholder, so its id is deleted too and the list is emptied. For
     * example, [placeholder, a] minus a gives [], and the add button shows again. The list is not
     * re-saved here, so storage relies on the per-id deletes.
     */
    fun deleteAudio(audio: AudioEntity) {
        val newList: ArrayList<AudioEntity> = arrayListOf()
        _audioList.value?.let { newList.addAll(it) }
        newList.remove(audio)
        storage.deleteAudio(audio.id)
        if (newList.size == 1) {
            storage.deleteAudio(newList[0].id)
            newList.clear()
        }
        // Deleting the playing track hides its info before visibility is recomputed, so the hint
        // takes the info's place.
        if (currentAudio.value?.id == audio.id) {
            _isVisibleInfo.value = View.INVISIBLE
        }
        _audioList.value = newList
        if (audioList.value?.isNotEmpty() == true) {
            _isVisiblePlaylist.value = View.VISIBLE
            if (isVisibleInfo.value == View.VISIBLE) {
                _isVisibleHint.value = View.INVISIBLE
            } else {
                _isVisibleHint.value = View.VISIBLE
            }
            _isVisibleAddButton.value = View.INVISIBLE
        } else {
            _isVisiblePlaylist.value = View.INVISIBLE
            _isVisibleHint.value = View.INVISIBLE
            _isVisibleAddButton.value = View.VISIBLE
        }
        // While tracks are playing, playTracks is called again with the deleted track's path.
        if (audioManager.isTracksPlaying()) {
            audioManager.playTracks(audio.path)
        }
    }

    /**
     * Random UUID strings give each playlist entry, the placeholder included, an id that does not
     * depend on its path. The same file added twice still gets two ids.
     */
    private fun generateId() = UUID.randomUUID().toString()

    /**
     * Created by saveLooper for the delayed restore of the bottom panel.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    /**
     * Shows the save view in place of the bottom panel. After 2000 ms on the main looper, the
     * runnable swaps them back and drops the handler reference; a save within those 2000 ms
     * drops the earlier restore, so the view stays 2000 ms after the last save.
     */
    fun saveLooper() {
        runnable?.let { handler?.removeCallbacks(it) }
        _isVisibleBottomPanelView.value = View.INVISIBLE
        _isVisibleSaveView.value = View.VISIBLE
        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {
            _isVisibleBottomPanelView.value = View.VISIBLE
            _isVisibleSaveView.value = View.INVISIBLE
            handler?.removeCallbacks(runnable!!)
            handler = null
        }
        handler?.postDelayed(runnable!!, 2000)
    }

    /**
     * Plays the tap sound only when sound is enabled in preferences. The engine is initialised
     * first so playRaw has something to play through.
     */
    fun playTapSelected() {
        if (sharedPref.isSound()) {
            audioManager.initializeEngine()
            audioManager.playRaw(R.raw.microphone_tap)
        }
    }

    fun setBottomPanelView(value: Int) {
        sharedPref.setBottomPanelView(value)
    }

    /**
     * Precondition: index 0 is the placeholder. It is removed so that only real tracks reach
     * storage. For example, [placeholder, a, b] stores [a, b]. An empty list stores nothing.
     */
    private fun saveAudioList() {
        val newList: ArrayList<AudioEntity> = arrayListOf()
        if (audioList.value?.isNotEmpty() == true) {
            _audioList.value?.let { newList.addAll(it) }
            // The head entry is a placeholder and is not stored
            newList.removeAt(0)
            storage.saveAudioList(newList)
        }
    }

    /**
     * Keeps only entries whose path ends in .mp3 or .wav, ignoring case. "song.MP3" is kept and
     * "clip.ogg" is dropped.
     */
    private fun loadAudioList(): List<AudioEntity> {
        return storage.getAudioList().filter { item ->
            item.path.endsWith(".mp3", ignoreCase = true)
                .or(item.path.endsWith(".wav", ignoreCase = true))
        }
    }

    /**
     * Positions 0 to 2 show the looper view and 3 to 5 show the block view instead. Any other
     * position leaves both values unchanged.
     */
    fun isVisibleBlockView(position: Int) {
        when (position) {
            3, 4, 5 -> {
                _isVisibleLooperView.value = View.INVISIBLE
                _isVisibleBlockView.value = View.VISIBLE
            }
            0, 1, 2 -> {
                _isVisibleLooperView.value = View.VISIBLE
                _isVisibleBlockView.value = View.INVISIBLE
            }
        }
    }

    /**
     * While tracks are playing and a current track path exists, playTracks is called with that
     * path. A recording in progress is stopped first, then its track file is deleted.
     */
    fun clearAudio() {
        if (audioManager.isTracksPlaying()) {
            if (currentAudio.value?.path != null) {
                audioManager.playTracks(currentAudio.value?.path!!)
            }
        }
        if (audioManager.isRecording()) {
            audioManager.stopRecord()
            fileManager.deleteFile(fileManager.getTrackPath())
        }
    }

    /**
     * Premium state comes straight from the billing contract on each read and is not cached.
     */
    val isPurchased: Boolean get() = billingInteractor.isPremiumActivated()
}
