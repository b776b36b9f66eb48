/*
 * Keeps the equalizer screen's state: whether the equalizer is on, which band layout is chosen,
 * the stored band presets and the gain. All of it is read from SharedPref once at construction and
 * exposed as LiveData. Slider moves go through the setters, which keep the value in a private
 * field and push it straight to AudioManager. Nothing is persisted until a save method copies
 * those fields into SharedPref. enabledEqView only changes what the LiveData shows, swapping
 * between a flat preset and the stored one, and never touches the audio or the private fields.
 */
package com.lanvetor.promicrophone.presentation.eq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvetor.promicrophone.data.manager.audio.AudioManager
import com.lanvetor.promicrophone.data.model.EqEightBand
import com.lanvetor.promicrophone.data.model.EqFiveBand
import com.lanvetor.promicrophone.data.model.EqThreeBand
import com.lanvetor.promicrophone.data.preferences.SharedPref
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EqViewModel @Inject constructor(
    private val sharedPref: SharedPref,
    private val audio: AudioManager,
): ViewModel() {

    /**
     * These mutable holders are written only by this class. The screen sees them through the
     * read-only LiveData properties below.
     */
    private val _isEqChecked = MutableLiveData<Boolean>()
    private val _selectedEq = MutableLiveData<Int>()
    private val _eqThreeBand = MutableLiveData<EqThreeBand>()
    private val _eqFiveBand = MutableLiveData<EqFiveBand>()
    private val _eqEightBand = MutableLiveData<EqEightBand>()
    private val _gainValue = MutableLiveData<Float>()

    /**
     * These hold the last values passed to the band setters. They start at 1.0 and are never
     * loaded from SharedPref, so a band that was not moved since construction is saved as 1.0 by
     * the matching save method.
     */
    private var eqThreeBandOneValue: Float = 1.0F
    private var eqThreeBandTwoValue: Float = 1.0F
    private var eqThreeBandThreeValue: Float = 1.0F

    private var eqFiveBandOneValue: Float = 1.0F
    private var eqFiveBandTwoValue: Float = 1.0F
    private var eqFiveBandThreeValue: Float = 1.0F
    private var eqFiveBandFourValue: Float = 1.0F
    private var eqFiveBandFiveValue: Float = 1.0F

    private var eqEightBandOneValue: Float = 1.0F
    private var eqEightBandTwoValue: Float = 1.0F
    private var eqEightBandThreeValue: Float = 1.0F
    private var eqEightBandFourValue: Float = 1.0F
    private var eqEightBandFiveValue: Float = 1.0F
    private var eqEightBandSixValue: Float = 1.0F
    private var eqEightBandSevenValue: Float = 1.0F
    private var eqEightBandEightValue: Float = 1.0F


    val isEqChecked: LiveData<Boolean>
        get() = _isEqChecked

    val selectedEq: LiveData<Int>
        get() = _selectedEq

    val eqThreeBand: LiveData<EqThreeBand>
        get() = _eqThreeBand

    val eqFiveBand: LiveData<EqFiveBand>
        get() = _eqFiveBand

    val eqEightBand: LiveData<EqEightBand>
        get() = _eqEightBand

    val gainValue: LiveData<Float>
        get() = _gainValue

    /**
     * Setting LiveData.value is only allowed on the main thread, so the ViewModel must be created
     * there. The preference reads also run synchronously here.
     */
    init {
        _isEqChecked.value = readEqChecked()
        _selectedEq.value = readSelectedEq()
        _eqThreeBand.value = readEqThreeBand()
        _eqFiveBand.value = readEqFiveBand()
        _eqEightBand.value = readEqEightBand()
        _gainValue.value = readGainValue()
    }

    private fun readEqChecked() : Boolean = sharedPref.isEqChecked()

    private fun readSelectedEq() : Int = sharedPref.getSelectedEq()

    /**
     * This only persists the gain. The gain sent to AudioManager by setGainValue and the gainValue
     * LiveData are separate, so callers that want all three must call each.
     */
    fun saveGainValue(value: Float) = sharedPref.saveGainValue(value)

    private fun readGainValue() : Float = sharedPref.getGainValue()

    fun saveEqThreeBand() {
        sharedPref.saveEqThreeBand(
            EqThreeBand(
                eqThreeBandOneValue,
                eqThreeBandTwoValue,
                eqThreeBandThreeValue
            )
        )
    }

    fun saveEqFiveBand() {
        sharedPref.saveEqFiveBand(
            EqFiveBand(
                eqFiveBandOneValue,
                eqFiveBandTwoValue,
                eqFiveBandThreeValue,
                eqFiveBandFourValue,
                eqFiveBandFiveValue
            )
        )
    }

    fun saveEqEightBand() {
        sharedPref.saveEqEightBand(
            EqEightBand(
                eqEightBandOneValue,
                eqEightBandTwoValue,
                eqEightBandThreeValue,
                eqEightBandFourValue,
                eqEightBandFiveValue,
                eqEightBandSixValue,
                eqEightBandSevenValue,
                eqEightBandEightValue
            )
        )
    }

    private fun readEqThreeBand() = sharedPref.getEqThreeBand()

    private fun readEqFiveBand() = sharedPref.getEqFiveBand()

    private fun readEqEightBand() = sharedPref.getEqEightBand()

    /**
     * When unchecked, the screen shows a flat preset with every band at 1.0 and gain 0.6, and
     * nothing is saved. When checked, it reloads the stored presets and gain.
     */
    fun enabledEqView(checked: Boolean) {
        if (!checked) {
            _eqThreeBand.value = EqThreeBand(
                1.0F,
                1.0F,
                1.0F
            )

            _eqFiveBand.value = EqFiveBand(
                1.0F,
                1.0F,
                1.0F,
                1.0F,
                1.0F
            )

            _eqEightBand.value = EqEightBand(
                1.0F,
                1.0F,
                1.0F,
                1.0F,
                1.0F,
                1.0F,
                1.0F,
                1.0F
            )

            _gainValue.value = 0.6F
        } else {
            _eqThreeBand.value = readEqThreeBand()
            _eqFiveBand.value = readEqFiveBand()
            _eqEightBand.value = readEqEightBand()
            _gainValue.value = readGainValue()
        }
    }

    /**
     * The flag is persisted first, then the LiveData and AudioManager are updated, so the stored
     * flag, the screen and the audio agree after one call.
     */
    fun eqChecked(checked: Boolean) {
        sharedPref.saveEqChecked(checked)
        _isEqChecked.value = checked
        audio.setEqEnabled(checked)
    }

    /**
     * The layout index is 0 for three bands, 1 for five and 2 for eight. eqFiveBandChecked and
     * eqEightBandChecked below use the same mapping.
     */
    fun eqThreeBandChecked() {
        sharedPref.saveSelectedEq(0)
        _selectedEq.value = 0
    }

    fun eqFiveBandChecked() {
        sharedPref.saveSelectedEq(1)
        _selectedEq.value = 1
    }

    fun eqEightBandChecked() {
        sharedPref.saveSelectedEq(2)
        _selectedEq.value = 2
    }

    /**
     * Each band setter stores the value for a later save and sends it to AudioManager with a fixed
     * first argument for that band. For example, moving the second three-band slider to 0.8 stores
     * 0.8 in eqThreeBandTwoValue and calls setEq(3200, 0.8).
     */
    fun setEqThreeBandOneValue(value: Float) {
        eqThreeBandOneValue = value
        audio.setEq(325, value)
    }

    fun setEqThreeBandTwoValue(value: Float) {
        eqThreeBandTwoValue = value
        audio.setEq(3200, value)
    }

    fun setEqThreeBandThreeValue(value: Float) {
        eqThreeBandThreeValue = value
        audio.setEq(11000, value)
    }

    fun setEqFiveBandOneValue(value: Float) {
        eqFiveBandOneValue = value
        audio.setEq(225, value)
    }

    fun setEqFiveBandTwoValue(value: Float) {
        eqFiveBandTwoValue = value
        audio.setEq(1500, value)
    }

    fun setEqFiveBandThreeValue(value: Float) {
        eqFiveBandThreeValue = value
        // This setter passes the same first argument, 3200, to AudioManager as the second
        // three-band setter and the eighth eight-band setter.
        audio.setEq(3200, value)
    }

    fun setEqFiveBandFourValue(value: Float) {
        eqFiveBandFourValue = value
        audio.setEq(6100, value)
    }

    fun setEqFiveBandFiveValue(value: Float) {
        eqFiveBandFiveValue = value
        audio.setEq(12000, value)
    }

    fun setEqEightBandOneValue(value: Float) {
        eqEightBandOneValue = value
        audio.setEq(50, value)
    }

    fun setEqEightBandTwoValue(value: Float) {
        eqEightBandTwoValue = value
        audio.setEq(100, value)
    }

    fun setEqEightBandThreeValue(value: Float) {
        eqEightBandThreeValue = value
        audio.setEq(200, value)
    }

    fun setEqEightBandFourValue(value: Float) {
        eqEightBandFourValue = value
        audio.setEq(400, value)
    }

    fun setEqEightBandFiveValue(value: Float) {
        eqEightBandFiveValue = value
        audio.setEq(800, value)
    }

    fun setEqEightBandSixValue(value: Float) {
        eqEightBandSixValue = value
        audio.setEq(1600, value)
    }

    fun setEqEightBandSevenValue(value: Float) {
        eqEightBandSevenValue = value
        audio.setEq(2400, value)
    }

    fun setEqEightBandEightValue(value: Float) {
        eqEightBandEightValue = value
        audio.setEq(3200, value)
    }

    /**
     * This only forwards to AudioManager. It neither records the value nor updates gainValue, so
     * saveGainValue must be called to keep it.
     */
    fun setGainValue(value: Float) = audio.setGain(value)
}
