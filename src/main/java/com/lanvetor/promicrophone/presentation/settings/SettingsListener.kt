/*
 * Lets the settings panel ask its host to open the tutorial.
 */
package com.lanvetor.promicrophone.presentation.settings

// Implemented by the host activity to react to actions from the settings screen
interface SettingsListener {
    fun showTutorialFragment()
}
