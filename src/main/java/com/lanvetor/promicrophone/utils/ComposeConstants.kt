/*
 * Holds reference width/height pairs for phone, tablet and long layouts; the long layout differs
 * from the default only in height.
 */
package com.lanvetor.promicrophone.utils

object ComposeConstants {

    const val DEFAULT_SCREEN_WIDTH = 360
    const val DEFAULT_SCREEN_HEIGHT = 640

    const val TABLET_SCREEN_WIDTH = 768
    const val TABLET_SCREEN_HEIGHT = 900

    const val LONG_SCREEN_WIDTH = 360
    const val LONG_SCREEN_HEIGHT = 720

}
