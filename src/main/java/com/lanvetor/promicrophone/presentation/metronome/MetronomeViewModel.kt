/*
 * Bridges `SharedPref` and the metronome screen. On creation it reads the three stored settings
 * into LiveData, and each save writes straight to preferences. Only the on/off save also pushes
 * its new value into LiveData; the BPM and sound LiveData keep their initial values, which the
 * view's own controls already reflect after the user changes them.
 */
package com.lanvetor.promicrophone.presentation.metronome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvetor.promicrophone.data.preferences.SharedPref
import javax.inject.Inject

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
     * This only persists; `_metronomeValue` is not updated, because the slider already holds the
     * value.
     */
    fun saveMetronomeValue(value: Float) {
        sharedPref.saveMetronomeValue(value)
    }

    private fun readMetronomeValue(): Float {
        return sharedPref.getMetronomeValue()
    }

    /**
     * Writes to preferences first, then updates LiveData, so the fragment's observers refresh the
     * switch, the icon and the host callback.
     */
    fun saveMetronomeChecked(b: Boolean) {
        sharedPref.saveMetronomeChecked(b)
        _isMetronomeChecked.value = b
    }

    private fun readMetronomeChecked(): Boolean {
        return sharedPref.isMetronomeChecked()
    }

    /**
     * Like the BPM save, this only persists and leaves `_isMetronomeSoundChecked` at its initial
     * value.
     */
    fun saveMetronomeSoundChecked(b: Boolean) {
        sharedPref.saveMetronomeSoundChecked(b)
    }

    private fun readMetronomeSoundChecked(): Boolean {
        return sharedPref.isMetronomeSoundChecked()
    }
}
