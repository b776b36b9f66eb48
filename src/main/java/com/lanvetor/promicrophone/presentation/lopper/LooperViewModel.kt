/*
 * Drives the looper screen. It holds the recorded loop slots, the main looper recording, a
 * metronome and premium gating, and publishes all screen state as LiveData for the view to
 * observe. Loop entries live in the in-memory pathLoops list, which is seeded from storage at
 * start and written back by saveLoopList, while recording and playback go through the audio
 * manager, whose callbacks feed the progress values. A loop slot is recorded by onClickRecordLoop,
 * ended by onClickStopRecordLoop, which captures the duration, and then kept by addPathLoops, in
 * that order. The metronome runs on a main-thread Handler that reposts itself until
 * deleteMetronomeHandler clears it, and initMetronome must be called for preference changes to
 * reach the LiveData.
 */
package com.lanvetor.promicrophone.presentation.lopper

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.data.manager.asset.AssetsManager
import com.lanvetor.promicrophone.data.manager.asset.model.Loops
import com.lanvetor.promicrophone.data.manager.audio.AudioManager
import com.lanvetor.promicrophone.data.manager.file.FileManager
import com.lanvetor.promicrophone.data.preferences.SharedPref
import com.lanvetor.promicrophone.data.repository_impl.StorageRepository
import com.lanvetor.promicrophone.domain.entity.LoopEntity
import com.lanvetor.promicrophone.presentation.offer.billing_utils.billing_contract.BillingContract
import com.lanvetor.promicrophone.utils.logEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LooperViewModel @Inject constructor(
    val audio: AudioManager,
    private val assetsManager: AssetsManager,
    private val sharedPref: SharedPref,
    private val storage: StorageRepository,
    private val fileManager: FileManager,
    private val billingInteractor: BillingContract
) : ViewModel() {

    /**
     * Loop slots recorded or loaded so far, used for playback, deletion and saving; entries are
     * matched by their index for playback and by their id for deletion.
     */
    private val pathLoops = ArrayList<LoopEntity>()
    private val _durationTime = MutableLiveData<Float>()
    private val _countLoops = MutableLiveData<Int>()
    private val _arrangementLoops = MutableLiveData<List<Loops>>()
    private val _durationLoopTime = MutableLiveData<Float>()
    private val _isDelete = MutableLiveData<Boolean>()
    private val _isOnAdd = MutableLiveData<Boolean>()
    private val _isOnRemove = MutableLiveData<Boolean>()
    private val _isTimerVisible = MutableLiveData<Int>()
    private val _isCheckedToggleRecButton = MutableLiveData<Boolean>()
    private val _isVisibleRecorder = MutableLiveData<Int>()
    private val _isVisibleRecButton = MutableLiveData<Int>()
    private val _isVisibilityRecToggleButton = MutableLiveData<Int>()
    private val _loops = MutableLiveData<List<LoopEntity>>()
    private val _isVisibleSaveButton = MutableLiveData<Int>()
    private val _isSaveClick = MutableLiveData<Boolean>()
    private val _isSound = MutableLiveData<Boolean>()
    private val _isMetronome = MutableLiveData<Boolean>()
    private val _isMetronomeTick = MutableLiveData<Boolean>()
    private val _bpm = MutableLiveData<Long>()
    private val _isVisibleAddLoop = MutableLiveData<Int>()
    private val _isVisibleAddLoopBlock = MutableLiveData<Int>()
    private val _isPurchased = MutableLiveData<Boolean>()

    val durationTime: LiveData<Float> = _durationTime
    val countLoops: LiveData<Int> = _countLoops
    val arrangementLoops: LiveData<List<Loops>> = _arrangementLoops
    val durationLoopTime: LiveData<Float> = _durationLoopTime
    val isDelete: LiveData<Boolean> = _isDelete
    val isOnAdd: LiveData<Boolean> = _isOnAdd
    val isOnRemove: LiveData<Boolean> = _isOnRemove
    val isTimerVisible: LiveData<Int> = _isTimerVisible
    val isCheckedToggleRecButton: LiveData<Boolean> = _isCheckedToggleRecButton
    val isVisibleRecorder: LiveData<Int> = _isVisibleRecorder
    val isVisibleRecButton: LiveData<Int> = _isVisibleRecButton
    val isVisibilityRecToggleButton: LiveData<Int> = _isVisibilityRecToggleButton
    val loops: LiveData<List<LoopEntity>> = _loops
    val isVisibleSaveButton: LiveData<Int> = _isVisibleSaveButton
    val isSaveClick: LiveData<Boolean> = _isSaveClick
    val isSound: LiveData<Boolean> = _isSound
    val isMetronome: LiveData<Boolean> = _isMetronome
    val isMetronomeTick: LiveData<Boolean> = _isMetronomeTick
    val bpm: LiveData<Long> = _bpm
    val isVisibleAddLoop: LiveData<Int> = _isVisibleAddLoop
    val isVisibleAddLoopBlock: LiveData<Int> = _isVisibleAddLoopBlock
    val isPurchased: LiveData<Boolean> = _isPurchased

    private var runnable: Runnable? = null
    private var handler: Handler? = null
    private var isMetronomeStarted = false
    private var index: Int = 0
    private var loopId: Int = 0
    private var path = ""
    private var currentDuration: Float = 0F
    private var countTick = 0

    private var progressCircle = 0F
    private var countCircle = 0f


    /**
     * Publishes the starting state before any observer attaches. The add and remove flags come
     * from the stored slot count, which addLoop and removeLoop keep between 5 and 9, so a stored
     * count of 9 starts with add off and remove on.
     */
    init {
        _isCheckedToggleRecButton.value = false
        _isTimerVisible.value = View.INVISIBLE
        _countLoops.value = getCountLoop()
        _arrangementLoops.value = assetsManager.getArrangementLoopsList()
        _isOnAdd.value = getCountLoop() != 9
        _isOnRemove.value = getCountLoop() != 5
        _isVisibleRecorder.value = View.INVISIBLE
        _isVisibleRecButton.value = View.VISIBLE
        _isVisibilityRecToggleButton.value = View.INVISIBLE
        _loops.value = getLoopList()
        _isVisibleSaveButton.value = View.INVISIBLE
        if (getLoopList().isNotEmpty()) {
            pathLoops.addAll(getLoopList())
            _isVisibleRecorder.value = View.VISIBLE
        }
        _isMetronome.value = sharedPref.isMetronomeChecked()
        _isSound.value = sharedPref.isMetronomeSoundChecked()
        // beat interval in milliseconds
        _bpm.value = 60000L / sharedPref.getMetronomeValue().toLong()
        _isMetronomeTick.value = false

        if (isSound()) {
            audio.initializeEngine()
        }

        // Premium users see the add-loop control and others see the blocking overlay instead, so
        // exactly one of the two is visible.
        if (billingInteractor.isPremiumActivated()) {
            _isVisibleAddLoop.value = View.VISIBLE
            _isVisibleAddLoopBlock.value = View.INVISIBLE
        } else {
            _isVisibleAddLoop.value = View.INVISIBLE
            _isVisibleAddLoopBlock.value = View.VISIBLE
        }

        _isPurchased.value = billingInteractor.isPremiumActivated()
    }

    private fun getCountLoop(): Int = sharedPref.getCountLoop()

    fun getLoopsIsEmpty(): Boolean = pathLoops.isEmpty()

    fun isMetronomeStarted(): Boolean {
        return isMetronomeStarted
    }

    fun setMetronomeStarted(isMetronomeStarted: Boolean) {
        this.isMetronomeStarted = isMetronomeStarted
    }

    private fun saveCountLoop(count: Int) {
        sharedPref.saveCountLoop(count)
    }

    /**
     * Reloads the stored list into both the LiveData and pathLoops; when the stored list is not
     * empty it replaces what pathLoops already holds.
     */
    fun getLoops() {
        _loops.value = getLoopList()
        if (getLoopList().isNotEmpty()) {
            pathLoops.clear()
            pathLoops.addAll(getLoopList())
            _isVisibleRecorder.value = View.VISIBLE
        }
    }

    fun saveScroll(value: Boolean) {
        sharedPref.saveScroll(value)
    }

    fun getScroll() = sharedPref.getScroll()

    /**
     * Registers the preferences callback that keeps the metronome, sound and bpm LiveData in sync,
     * and saveLoopList unregisters it. Any change to the metronome setting first cancels the
     * running tick loop.
     */
    fun initMetronome() {
        if (sharedPref.isMetronomeChecked()) {
            audio.initializeEngine()
        }
        sharedPref.registerMetronomeListener(object : SharedPref.SharedCallback {
            override fun isMetronome(value: Boolean) {
                deleteMetronomeHandler()
                _isMetronome.value = value
                if (value) {
                    audio.initializeEngine()
                }
            }

            override fun isMetronomeSound(value: Boolean) {
                _isSound.value = value
            }

            override fun bpm(value: Float) {
                // The float from preferences is truncated before dividing, so 120.7 becomes 120
                // and gives 60000 / 120 = 500 ms between ticks.
                _bpm.value = 60000L / value.toLong()
            }
        })
    }

    fun isTimer(): Boolean = sharedPref.isTimer()

    @JvmName("isSoundSetting")
    fun isSound(): Boolean = sharedPref.isSound()

    /**
     * Raises the stored slot count by one up to 9, re-enabling remove and disabling add once 9 is
     * reached; for example 8 becomes 9 and isOnAdd turns false, while at 9 nothing changes.
     */
    fun addLoop() {
        if (getCountLoop() != 9) {
            saveCountLoop(getCountLoop() + 1)
            _countLoops.value = getCountLoop()

            if (isOnRemove.value == false) {
                _isOnRemove.value = true
            }
            if (getCountLoop() == 9) {
                _isOnAdd.value = false
            }
        }
    }

    /**
     * Mirror of addLoop with a floor of 5: 6 becomes 5 and isOnRemove turns false, while at 5 the
     * call does nothing.
     */
    fun removeLoop() {
        if (getCountLoop() != 5) {
            saveCountLoop(getCountLoop() - 1)
            _countLoops.value = getCountLoop()

            if (isOnAdd.value == false) {
                _isOnAdd.value = true
            }
            if (getCountLoop() == 5) {
                _isOnRemove.value = false
            }
        }
    }

    fun initializeEngine() {
        audio.initializeEngine()
    }

    fun showTimer() {
        _isTimerVisible.value = View.VISIBLE
    }

    /**
     * Starts recording one loop slot from a durationLoopTime of 0, and the progress listener
     * streams elapsed time into it for onClickStopRecordLoop to read later. The completion
     * callback stores the file path, slot index and id, which addPathLoops and getQueryLoop use
     * afterwards.
     */
    fun onClickRecordLoop(index: Int, id: Int) {

        logEvent("loop")


        _isTimerVisible.value = View.INVISIBLE
        _durationLoopTime.value = 0f
        audio.startRecordLoop(object : AudioManager.RecordProgressUpdateListener {
            override fun onRecordProgressUpdate(progress: Float) {
                _durationLoopTime.value = progress
            }
        }) {
            path = it
            this.index = index
            this.loopId = id
        }
        saveScroll(true)
    }

    fun getCurrentDuration(): Float {
        return currentDuration
    }

    fun setCurrentDuration(duration: Float) {
        currentDuration = duration
    }

    /**
     * Captures the last reported progress as the loop duration, or 0 if none arrived, before
     * stopping; addPathLoops must run after this call to store the right length.
     */
    fun onClickStopRecordLoop() {
        currentDuration = durationLoopTime.value ?: 0F
        audio.stopRecord()
        _isVisibleRecorder.value = View.VISIBLE
        saveScroll(false)
    }

    /**
     * Builds the entry from the index and id of the last onClickRecordLoop and the duration
     * from onClickStopRecordLoop, while the file path comes from the file manager rather than the
     * stored path field.
     */
    fun addPathLoops() {
        pathLoops.add(LoopEntity(index, loopId, fileManager.getRecordPath(), currentDuration))
    }

    /**
     * Looks up the slot's file by index. If several entries share the index the last one wins, and
     * with no match a null path is passed to the audio manager.
     */
    fun onClickPlayLoop(index: Int) {
        var path: String? = null
        for (loop in pathLoops) {
            if (loop.index == index) {
                path = loop.path
            }
        }
        audio.playLoop(path, index)
    }

    fun getPlayerIsPlaying(index: Int): Boolean {
        return audio.isLoopPlaying(index)
    }

    fun getPlayerProgress(index: Int): Float {
        return audio.getProgressS(index)
    }

    /**
     * Swaps the plain record button for the toggle and starts recording through it; a new take
     * shows its progress from an empty window.
     */
    fun onClickRecord() {
        countCircle = 0f
        _isVisibleRecButton.value = View.INVISIBLE
        _isVisibilityRecToggleButton.value = View.VISIBLE
        onClickToggleRecord(true)

    }

    fun onClickToggleRecord(checked: Boolean) {
        _isCheckedToggleRecButton.value = checked

        if (checked) {
            // Progress is shown in a window that restarts every ten units, with countCircle
            // holding the amount already wrapped. For progress 10.5 the value shown is 10.5 and
            // countCircle becomes 10, so a next update of 10.6 shows 0.6.
            audio.startRecordLooper(object : AudioManager.RecordProgressUpdateListener {
                override fun onRecordProgressUpdate(progress: Float) {
                    progressCircle = progress.minus(countCircle)
                    _durationTime.value = progressCircle
                    if (progressCircle > 10F) {
                        countCircle += 10F
                    }
                }
            })
            // Logs an event only when every loop slot is already playing as this recording starts.
            isAllLoopsPlaying()
        } else {
            audio.pauseRecord()
            _isVisibleSaveButton.value = View.VISIBLE
        }
    }

    /**
     * Stops at the first slot that is not playing; with no slots the flag stays false and nothing
     * is logged.
     */
    private fun isAllLoopsPlaying() {
        var allPlaying: Boolean = false
        for (loop in pathLoops) {
            allPlaying = audio.isLoopPlaying(loop.index)
            if (!allPlaying) break
        }
        if (allPlaying) {
            logEvent("all.loops.record")
        }
    }

    /**
     * Resets the recording controls, removes every slot from storage and from disk, then empties
     * pathLoops and signals isDelete.
     */
    fun onClickDeleteRecord() {
        if (isCheckedToggleRecButton.value == true) {
            _isCheckedToggleRecButton.value = false
        }
        _isVisibleRecButton.value = View.VISIBLE
        _isVisibilityRecToggleButton.value = View.INVISIBLE
        _isVisibleSaveButton.value = View.INVISIBLE
        _isVisibleRecorder.value = View.INVISIBLE
        for (loop in pathLoops) {
            storage.deleteLoop(loop.id)
            fileManager.deleteFile(loop.path)
        }
        pathLoops.clear()
        _isDelete.value = true
    }

    /**
     * Persists the slots only when there are any, but always unregisters the preferences listener,
     * so initMetronome has to be called again before preference changes reach this model.
     */
    fun saveLoopList() {
        if (pathLoops.isNotEmpty()) {
            storage.saveListLoop(pathLoops)
        }
        sharedPref.unregisterSharedListener()
    }

    private fun getLoopList(): List<LoopEntity> {
        return storage.getLoopList()
    }

    /**
     * Finds the position of the last entry with this id. When none matches, the position stays -1,
     * getOrNull yields null and only the storage record is deleted.
     */
    fun deleteLoop(id: Int) {
        var position: Int = -1
        for (loop in pathLoops) {
            if (loop.id == id) {
                position = pathLoops.indexOf(loop)
            }
        }
        try {
            pathLoops.getOrNull(position)?.let {
                fileManager.deleteFile(it.path)
                pathLoops.removeAt(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        storage.deleteLoop(id)
    }

    /**
     * Saves the looper recording only when it has a positive duration, and then restores the
     * record button; the toggle is unchecked in both cases.
     */
    fun onClickSave() {
        if (audio.getLoop().duration > 0) {
            storage.saveLooper(audio.getLoop())
            _isSaveClick.value = true
            _isVisibleRecButton.value = View.VISIBLE
            _isVisibilityRecToggleButton.value = View.INVISIBLE
            _isVisibleSaveButton.value = View.INVISIBLE
        }
        if (isCheckedToggleRecButton.value == true) {
            _isCheckedToggleRecButton.value = false
        }
    }

    fun setLoopStartPosition(index: Int) {
        audio.setPosition(index, 0.0)
    }

    fun playTimerTick() {
        audio.initializeEngine()
        audio.playRaw(R.raw.timer_click)
    }

    /**
     * Schedules a repeating tick every interval milliseconds on the main thread, cancelling any
     * previous one first. Each run sets isMetronomeTick true, false again half an interval later,
     * and reposts itself only while handler is set, so clearing handler ends the cycle.
     */
    fun metronome(interval: Long) {
        deleteMetronomeHandler()
        runnable = object : Runnable {
            override fun run() {
                _isMetronomeTick.value = true
                handler?.postDelayed({ _isMetronomeTick.value = false }, interval / 2)

                // Sound plays only while the sound setting is on. countTick runs 0, 1, 2 with
                // plain ticks and on 3 plays the accent and resets, giving tick, tick, tick,
                // accent.
                if (isSound.value!!) {
                    // accented tick on every fourth beat
                    if (countTick == 3) {
                        audio.playRaw(R.raw.metronome_quarter_tick)
                        countTick = 0
                    } else {
                        audio.playRaw(R.raw.metronome_tick)
                        countTick += 1
                    }
                }
                if (handler != null) {
                    handler!!.postDelayed(this, interval)
                }
            }
        }
        handler = Handler(Looper.getMainLooper())
        handler!!.postDelayed(runnable!!, interval)
    }

    fun deleteMetronome() {
        deleteMetronomeHandler()
        _isMetronomeTick.value = false
    }

    /**
     * Removes the pending tick and drops the handler, so a run already in progress finds handler
     * null and does not repost.
     */
    fun deleteMetronomeHandler() {
        if (handler != null) {
            if (handler != null) {
                handler!!.removeCallbacks(runnable!!)
            }
            handler = null
        }
    }

    /**
     * Pauses each slot that is playing and stops an active recording, leaving the stored loops and
     * their files untouched.
     */
    fun clearAudio() {
        for (loop in pathLoops) {
            if (audio.isLoopPlaying(loop.index)) {
                audio.pauseLoop(loop.index)
            }
        }
        if (audio.isRecording()) {
            audio.stopRecord()
        }
    }

    /**
     * Returns the audio manager's merge command for the looper track together with the
     * volume-adjusted voice file.
     */
    fun getQuery(): Array<String> {
        return audio.mergeAudioProcess(
            "Looper",
            fileManager.getChangeVolumeVoicePath(),
            fileManager.getTrackPath()
        )
    }

    /**
     * Same merge for a single loop, using the path stored by the last onClickRecordLoop callback.
     */
    fun getQueryLoop(): Array<String> {
        return audio.mergeAudioProcess("Loop", fileManager.getChangeVolumeVoicePath(), path)
    }

    /**
     * The return inside the inline apply block returns from this function with the command built
     * from the audio manager's current volume.
     */
    fun getVolumeQuery(): Array<String> {
        audio.apply {
            return volumeAudioProcess(getVolume())
        }
    }

    fun getVolumeLoopQuery(): Array<String> {
        audio.apply {
            return volumeAudioProcess(getVolume())
        }
    }

    fun stopRecord() {
        audio.stopRecord()
    }

    @JvmName("isPurchasedNow")
    fun isPurchased(): Boolean = billingInteractor.isPremiumActivated()

    fun setAutoTunePath(path: String?) {
        fileManager.setAutoTunePath(path)
    }

    fun getVoicePath(): String = fileManager.getVoicePath()
    fun getTrackPath(): String = fileManager.getTrackPath()
    fun getAutoTunePath(): String? = audio.getAutoTunePath()

    fun resetVoicePath() {
        audio.resetVoicePath()
    }

    fun resetTrackPath() {
        audio.resetTrackPath()
    }

    fun enableAutoTune() {
        audio.setAutoTuneActivated(true)
    }

    fun disableAutoTune() {
        audio.setAutoTuneActivated(false)
    }
}
