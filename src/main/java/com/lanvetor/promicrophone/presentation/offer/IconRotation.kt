/*
 * Two fixed float angles for turning an icon up or down.
 */
package com.lanvetor.promicrophone.presentation.offer

object IconRotation {

    const val ICON_UP = 90F
    const val ICON_DOWN = 270F
}
