/*
 * Runs one FFmpeg argument array in the background and reports to the callback on the activity's
 * main thread: each logged line, then success for exit code 0, cancel when FFmpeg was interrupted,
 * failed otherwise.
 */
package com.lanvetor.promicrophone.data.mpegVideoOperation

import androidx.appcompat.app.AppCompatActivity
import com.example.stubs.FFmpeg

class CallBackOfQuery {

    fun callQuery(activity: AppCompatActivity, query: Array<String>, fFmpegCallBack: FFmpegCallBack) {
        FFmpeg.executeAsync(query, { line ->
            activity.runOnUiThread { fFmpegCallBack.process(LogMessage(line)) }
        }) { returnCode ->
            activity.runOnUiThread {
                when (returnCode) {
                    FFmpeg.RETURN_CODE_SUCCESS -> fFmpegCallBack.success()
                    FFmpeg.RETURN_CODE_CANCEL -> fFmpegCallBack.cancel()
                    else -> fFmpegCallBack.failed()
                }
            }
        }
    }
}
