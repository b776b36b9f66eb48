/*
 * Host-activity contract for banner, auto-tune reset, rate-us and listener registration.
 */
package com.lanvetor.promicrophone.common

interface ProMicrophoneActivity {
    fun showAutoTuneBanner()
    fun resetAutoTune()
    fun rateUsAction()

    fun setAiVoiceProcessListener(listener: AiVoiceProcessListener)
}
