package com.lanvetor.promicrophone.data.preferences

import android.view.LayoutInflater
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.data.model.EqThreeBand
import com.lanvetor.promicrophone.databinding.DialogDeleteBinding
import com.lanvetor.promicrophone.di.SharedPrefModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings store as the DI module builds it, and a committed layout binding over res/. */
@RunWith(RobolectricTestRunner::class)
class SharedPrefTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun sharedPref() = SharedPrefModule().let { it.providesSharedPref(it.providesSharedPreferences(app)) }

    @Test
    fun metronomeBpmReachesTheListenerAndEqPresetsReadBack() {
        val bpms = mutableListOf<Float>()
        sharedPref().registerMetronomeListener(object : SharedPref.SharedCallback {
            override fun bpm(value: Float) { bpms += value }
            override fun isMetronome(value: Boolean) {}
            override fun isMetronomeSound(value: Boolean) {}
        })
        sharedPref().saveMetronomeValue(120f)
        sharedPref().saveEqTheeBand(EqThreeBand(1.5f, 0.5f, 2f))

        assertEquals(listOf(120f), bpms)
        assertEquals(EqThreeBand(1.5f, 0.5f, 2f), sharedPref().getEqThreeBand())
    }

    @Test
    fun committedBindingInflatesTheLayoutWithTheCommittedIds() {
        val binding = DialogDeleteBinding.inflate(LayoutInflater.from(app))

        assertEquals(R.id.ok_button, binding.okButton.id)
        assertEquals("com.lanvetor.promicrophone:id/cancel_button", app.resources.getResourceName(binding.cancelButton.id))
        assertEquals(app.getString(R.string.delete_file_title), binding.dialogTitle.text.toString())
    }
}
