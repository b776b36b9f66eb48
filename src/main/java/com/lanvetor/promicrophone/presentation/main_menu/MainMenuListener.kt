/*
 * Callbacks the main menu uses to ask its host to open the info or library screens.
 */
package com.lanvetor.promicrophone.presentation.main_menu

interface MainMenuListener {
    fun showInfoFragment(position: Int)

    fun showLibraryFragment()
}
