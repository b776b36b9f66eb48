/*
 * Holds the values for the settings screen and loads each one once from SharedPref into LiveData
 * when it is constructed. Save calls write straight to SharedPref and never update the LiveData,
 * so after loading, the widgets hold the current state. Only the output level is also sent to
 * AudioManager.
 */
package com.lanvetor.promicrophone.presentation.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvetor.promicrophone.data.manager.audio.AudioManager
import com.lanvetor.promicrophone.data.preferences.SharedPref
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val sharedPref: SharedPref,
    private val audioManager: AudioManager,
) : ViewModel() {

    private val _outputValue = MutableLiveData<Float>()
    val outputValue: LiveData<Float> get() = _outputValue

    private val _inputValue = MutableLiveData<Float>()
    val inputValue: LiveData<Float> get() = _inputValue

    private val _isDubbing = MutableLiveData<Boolean>()
    val isDubbing: LiveData<Boolean> get() = _isDubbing

    private val _isTimer = MutableLiveData<Boolean>()
    val isTimer: LiveData<Boolean> get() = _isTimer

    private val _isSound = MutableLiveData<Boolean>()
    val isSound: LiveData<Boolean> get() = _isSound

    /**
     * Values are read only here, so changes made elsewhere are not seen until a new view model is
     * created.
     */
    init {
        _outputValue.value = getAudioOutputValue()
        _inputValue.value = getAudioInputValue()

        _isDubbing.value = isDubbingInHeadphones()
        _isTimer.value = isTimerSaved()
        _isSound.value = isSoundSaved()
    }

    fun saveAudioOutputValue(value: Float) {
        sharedPref.saveAudioOutputValue(value)
        // The level is truncated for the audio manager, so a slider value of 7.9 is applied as 7
        // while 7.9 is stored.
        audioManager.setSoundOutputValue(value.toInt())
    }

    private fun getAudioOutputValue(): Float = sharedPref.getAudioOutputValue()

    /**
     * The input level is only saved, and nothing is applied to audio here.
     */
    fun saveAudioInputValue(value: Float) {
        sharedPref.saveAudioInputValue(value)
    }

    private fun getAudioInputValue(): Float = sharedPref.getAudioInputValue()

    fun saveDubbingInHeadphones(isDubbing: Boolean) {
        sharedPref.saveDubbingInHeadphones(isDubbing)
    }

    private fun isDubbingInHeadphones(): Boolean = sharedPref.isDubbingInHeadphones()

    fun saveTimer(isTimer: Boolean) {
        sharedPref.saveTimer(isTimer)
    }

    private fun isTimerSaved(): Boolean = sharedPref.isTimer()

    fun saveSound(isSound: Boolean) {
        sharedPref.saveSound(isSound)
    }

    private fun isSoundSaved(): Boolean = sharedPref.isSound()

}
