/*
 * Shared-preferences keys and a save-action identifier used across the app.
 */
package com.lanvetor.promicrophone.common

const val SHARED_PREFS_KEY = "calendar_settings"
const val SHARED_PREFS_IS_AUTO_TUNE_BANNER_SHOWED = "is_sticker_generation_banner_showed"
const val SHARED_PREFS_AUTO_TUNE_CLICK = "auto_tune_click"
const val ACTION_SAVE = "action_save"
