/*
 * Formats durations as zero-padded mm:ss.
 */
package com.lanvetor.promicrophone.utils

fun String.convertToTimeDuration(): String {
    // The input is milliseconds; toInt throws on non-numeric text, and integer division drops the
    // remainder, so "125999" becomes 125 seconds and then "02:05".
    val timeInSeconds = this.toInt() / 1000
    val minutes = timeInSeconds / 60
    val seconds = timeInSeconds % 60
    val endTime = StringBuilder()
    if (minutes < 10) {
        endTime.append("0$minutes:")
    } else endTime.append("$minutes:")

    if (seconds < 10) {
        endTime.append("0$seconds")
    } else endTime.append(seconds)
    return endTime.toString()
}

fun Int.createDurationAsString(): String {
    // The input is seconds, and minutes are never folded into hours: 3725 gives 62 minutes and 5
    // seconds, so "62:05".
    val minutes = this / 60
    val seconds = this % 60
    val endTime = StringBuilder()
    if (minutes < 10) {
        endTime.append("0$minutes:")
    } else endTime.append("$minutes:")

    if (seconds < 10) {
        endTime.append("0$seconds")
    } else endTime.append(seconds)
    return endTime.toString()
}

/**
 * The same text for callers that pass the seconds as an argument.
 */
@JvmName("createDurationAsStringOf")
fun createDurationAsString(seconds: Int): String = seconds.createDurationAsString()
