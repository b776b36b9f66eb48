/*
 * One line that FFmpeg logged while it ran.
 */
package com.lanvetor.promicrophone.data.mpegVideoOperation

class LogMessage(val text: String)
