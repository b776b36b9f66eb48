/*
 * Receives the progress and the outcome of one FFmpeg run started by CallBackOfQuery, on the main
 * thread: process for each line FFmpeg logs, then exactly one of success, cancel or failed.
 */
package com.lanvetor.promicrophone.data.mpegVideoOperation

interface FFmpegCallBack {
    fun process(logMessage: LogMessage)
    fun success()
    fun cancel()
    fun failed()
}
