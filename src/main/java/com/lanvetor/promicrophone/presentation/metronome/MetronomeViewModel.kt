/*
 * Bridges `SharedPref` and the metronome screen. On creation it reads the three stored settings
 * into LiveData, and each save writes straight to preferences and pushes its new value into
 * LiveData, so a view rebuilt while this ViewModel lives on shows the user's latest choices.
 */
package com.lanvetor.promicrophone.presentation.metronome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvetor.promicrophone.data.preferences.SharedPref
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MetronomeViewModel @Inject constructor(
    private val sharedPref: SharedPref
): ViewModel() {

    private val _metronomeValue = MutableLiveData<Float>()
    val metronomeValue: LiveData<Float>
        get() {
            return _metronomeValue
        }

    private val _isMetronomeSoundChecked = MutableLiveData<Boolean>()
    val isMetronomeSoundChecked: LiveData<Boolean>
        get() = _isMetronomeSoundChecked

    private val _isMetronomeChecked = MutableLiveData<Boolean>()
    val isMetronomeChecked: LiveData<Boolean>
        get() = _isMetronomeChecked
    /**
     * The `init` block runs once per ViewModel instance, so preferences are read when the instance
     * is created, not each time a view observes.
     */
    init {
        _metronomeValue.value = readMetronomeValue()
        _isMetronomeSoundChecked.value = readMetronomeSoundChecked()
        _isMetronomeChecked.value = readMetronomeChecked()
    }

    /**
     * Persists and updates `_metronomeValue`, so the slider of a rebuilt view starts from it.
     */
    fun saveMetronomeValue(value: Float) {
        sharedPref.saveMetronomeValue(value)
        _metronomeValue.value = value
    }

    private fun readMetronomeValue(): Float {
        return sharedPref.getMetronomeValue()
    }

    /**
     * Writes to preferences first, then updates LiveData, so the fragment's observers refresh the
     * switch, the icon and the host callback.
     */
    fun saveMetronomeChecked(isChecked: Boolean) {
        sharedPref.saveMetronomeChecked(isChecked)
        _isMetronomeChecked.value = isChecked
    }

    private fun readMetronomeChecked(): Boolean {
        return sharedPref.isMetronomeChecked()
    }

    /**
     * Like the BPM save, this persists and updates `_isMetronomeSoundChecked`.
     */
    fun saveMetronomeSoundChecked(isChecked: Boolean) {
        sharedPref.saveMetronomeSoundChecked(isChecked)
        _isMetronomeSoundChecked.value = isChecked
    }

    private fun readMetronomeSoundChecked(): Boolean {
        return sharedPref.isMetronomeSoundChecked()
    }
}
