/*
 * Wraps an injected SharedPreferences store with typed getters and setters for app settings, each
 * pair sharing one key constant from SharedPrefKt and a fixed default returned when nothing is
 * stored yet. Values are written with apply, so a write is visible to the next read at once while
 * the disk write happens in the background. Equalizer presets are stored as Gson JSON strings and
 * rebuilt on read, falling back to presets with every band at 1f. The three metronome keys can
 * also be observed: registerMetronomeListener installs one change listener that re-reads the
 * changed value and forwards it to a callback, and unregisterSharedListener removes it.
 */
package com.lanvetor.promicrophone.data.preferences

import android.content.SharedPreferences

import com.google.gson.Gson
import com.lanvetor.promicrophone.data.model.EqEightBand
import com.lanvetor.promicrophone.data.model.EqFiveBand
import com.lanvetor.promicrophone.data.model.EqThreeBand

import javax.inject.Inject

class SharedPref @Inject constructor(private val sharedPreferences: SharedPreferences) {

    /**
     * Receives fresh metronome values read back through the getters after a change, not the raw
     * listener arguments.
     */
    interface SharedCallback {
        fun bpm(value: Float)
        fun isMetronome(value: Boolean)

        fun isMetronomeSound(value: Boolean)
    }

    /**
     * Holds the one listener currently registered so it can be removed later; SharedPreferences
     * keeps listeners only weakly, so this strong reference is what keeps the registered listener
     * alive.
     */
    private var sharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener? =
        null

    fun registerMetronomeListener(callback: SharedCallback) {
        // Removes any earlier listener first, so repeated registrations never leave two listeners
        // firing callbacks for the same change.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
        sharedPreferenceChangeListener =
            SharedPreferences.OnSharedPreferenceChangeListener { sharedPrefs, key ->
                when (key) {
                    KEY_BPM -> {
                        callback.bpm(getMetronomeValue())
                    }

                    KEY_METRONOME -> {
                        callback.isMetronome(isMetronomeChecked())
                    }

                    KEY_METRONOME_SOUND -> {
                        callback.isMetronomeSound(isMetronomeSoundChecked())
                    }
                }
            }
        // The field was assigned just above, so registration always happens; let only satisfies
        // the nullable type.
        sharedPreferenceChangeListener?.let { listener ->
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        }
    }

    fun saveScroll(value: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_SAVE_SCROLL, value).apply()
    }

    fun getScroll(): Boolean {
        return sharedPreferences.getBoolean(KEY_SAVE_SCROLL, false)
    }

    fun getBottomPanelView(): Int {
        return sharedPreferences.getInt(KEY_BOTTOM_PANEL, 0)
    }

    fun setBottomPanelView(value: Int) {
        sharedPreferences.edit().putInt(KEY_BOTTOM_PANEL, value).apply()
    }

    /**
     * Removes the current listener but keeps the reference; a later registerMetronomeListener
     * unregisters it again before installing a new one.
     */
    fun unregisterSharedListener() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    /**
     * Defaults to true, so the tutorial counts as pending until disableStartTutorial stores false.
     */
    fun isFirstStartTutorial(): Boolean {
        return sharedPreferences.getBoolean(KEY_TUTORIAL, true)
    }

    fun disableStartTutorial() {
        sharedPreferences.edit().putBoolean(KEY_TUTORIAL, false).apply()
    }

    fun saveAudioOutputValue(value: Float) {
        sharedPreferences.edit().putFloat(KEY_AUDIO_OUTPUT, value).apply()
    }

    /**
     * Output and input levels both default to 5f when never saved.
     */
    fun getAudioOutputValue(): Float {
        return sharedPreferences.getFloat(KEY_AUDIO_OUTPUT, 5f)
    }

    fun saveAudioInputValue(value: Float) {
        sharedPreferences.edit().putFloat(KEY_AUDIO_INPUT, value).apply()
    }

    fun getAudioInputValue(): Float {
        return sharedPreferences.getFloat(KEY_AUDIO_INPUT, 5f)
    }

    fun saveDubbingInHeadphones(value: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_DUBBING, value).apply()
    }

    fun isDubbingInHeadphones(): Boolean {
        return sharedPreferences.getBoolean(KEY_DUBBING, false)
    }

    fun saveTimer(value: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_TIMER, value).apply()
    }

    fun isTimer(): Boolean {
        return sharedPreferences.getBoolean(KEY_TIMER, false)
    }

    fun saveSound(value: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_SOUND, value).apply()
    }

    fun isSound(): Boolean {
        return sharedPreferences.getBoolean(KEY_SOUND, false)
    }

    fun saveSelectedMicrophone(value: Int) {
        sharedPreferences.edit().putInt(KEY_MICROPHONE, value).apply()
    }

    fun getSelectedMicrophone(): Int {
        return sharedPreferences.getInt(KEY_MICROPHONE, 0)
    }

    fun saveMetronomeValue(value: Float) {
        sharedPreferences.edit().putFloat(KEY_BPM, value).apply()
    }

    /**
     * BPM defaults to 80f; the change listener also uses this getter to report new values.
     */
    fun getMetronomeValue(): Float {
        return sharedPreferences.getFloat(KEY_BPM, 80f)
    }

    fun saveMetronomeChecked(value: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_METRONOME, value).apply()
    }

    fun isMetronomeChecked(): Boolean {
        return sharedPreferences.getBoolean(KEY_METRONOME, false)
    }

    fun saveMetronomeSoundChecked(value: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_METRONOME_SOUND, value).apply()
    }

    fun isMetronomeSoundChecked(): Boolean {
        return sharedPreferences.getBoolean(KEY_METRONOME_SOUND, false)
    }

    fun saveEqChecked(value: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_EQ, value).apply()
    }

    fun isEqChecked(): Boolean {
        return sharedPreferences.getBoolean(KEY_EQ, false)
    }

    fun saveSelectedEq(value: Int) {
        sharedPreferences.edit().putInt(KEY_SELECTED_EQ, value).apply()
    }

    fun getSelectedEq(): Int {
        return sharedPreferences.getInt(KEY_SELECTED_EQ, 0)
    }

    fun saveGainValue(value: Float) {
        sharedPreferences.edit().putFloat(KEY_GAIN, value).apply()
    }

    /**
     * Gain defaults to 0.6f when never saved.
     */
    fun getGainValue(): Float {
        return sharedPreferences.getFloat(KEY_GAIN, 0.6f)
    }

    /**
     * Each preset is serialized whole to JSON under its own key, replacing any earlier preset with
     * the same band count.
     */
    fun saveEqThreeBand(eq: EqThreeBand) {
        saveEq(KEY_EQ_THREE_BAND, eq)
    }

    fun saveEqFiveBand(eq: EqFiveBand) {
        saveEq(KEY_EQ_FIVE_BAND, eq)
    }

    fun saveEqEightBand(eq: EqEightBand) {
        saveEq(KEY_EQ_EIGHT_BAND, eq)
    }

    fun getEqThreeBand(): EqThreeBand {
        return getEqThreeB()
    }

    fun getEqFiveBand(): EqFiveBand {
        return getEqFiveB()
    }

    fun getEqEightBand(): EqEightBand {
        return getEqEightB()
    }

    /**
     * Takes Any so all three preset types share one writer; Gson serializes the runtime object's
     * fields, giving the JSON shape that the matching typed reader parses back.
     */
    private fun saveEq(key: String, eq: Any) {
        val gson = Gson()
        val bandsEq: String = gson.toJson(eq)
        sharedPreferences.edit().putString(key, bandsEq).apply()
    }

    /**
     * Serializes a default EqThreeBand(1f, 1f, 1f) and passes it as the getString fallback, so a
     * never-saved preset goes through the same Gson parse as a stored one and comes back with all
     * three bands at 1f.
     */
    private fun getEqThreeB(): EqThreeBand {
        val gson = Gson()
        val defaultJson =
            gson.toJson(EqThreeBand(1f, 1f, 1f))
        val bandsEq = gson.fromJson(
            sharedPreferences.getString(
                KEY_EQ_THREE_BAND,
                defaultJson
            ).toString(), EqThreeBand::class.java
        )
        return bandsEq
    }

    /**
     * Same fallback scheme as the three-band reader, with five bands at 1f.
     */
    private fun getEqFiveB(): EqFiveBand {
        val gson = Gson()
        val defaultJson =
            gson.toJson(EqFiveBand(1f, 1f, 1f, 1f, 1f))
        val bandsEq = gson.fromJson(
            sharedPreferences.getString(
                KEY_EQ_FIVE_BAND,
                defaultJson
            ).toString(), EqFiveBand::class.java
        )
        return bandsEq
    }

    /**
     * Same fallback scheme, with eight bands at 1f.
     */
    private fun getEqEightB(): EqEightBand {
        val gson = Gson()
        val defaultJson =
            gson.toJson(EqEightBand(1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f))
        val bandsEq = gson.fromJson(
            sharedPreferences.getString(
                KEY_EQ_EIGHT_BAND,
                defaultJson
            ).toString(), EqEightBand::class.java
        )
        return bandsEq
    }

    fun saveMixValue(value: Int) {
        sharedPreferences.edit().putInt(KEY_MIX, value).apply()
    }

    fun saveDelayValue(value: Int) {
        sharedPreferences.edit().putInt(KEY_DELAY, value).apply()
    }

    fun saveReverbValue(value: Int) {
        sharedPreferences.edit().putInt(KEY_REVERB, value).apply()
    }

    /**
     * Mix defaults to 25, while delay and reverb default to 0.
     */
    fun getMixValue(): Int {
        return sharedPreferences.getInt(KEY_MIX, 25)
    }

    fun getDelayValue(): Int {
        return sharedPreferences.getInt(KEY_DELAY, 0)
    }

    fun getReverbValue(): Int {
        return sharedPreferences.getInt(KEY_REVERB, 0)
    }

    fun saveCountLoop(count: Int) {
        sharedPreferences.edit().putInt(KEY_LOOP, count).apply()
    }

    /**
     * Loop count defaults to 6 when never saved.
     */
    fun getCountLoop(): Int {
        return sharedPreferences.getInt(KEY_LOOP, 6)
    }
}
