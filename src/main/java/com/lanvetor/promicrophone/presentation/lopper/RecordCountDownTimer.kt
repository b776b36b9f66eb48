/*
 * Runs a three-second count-in with one-second ticks before loop recording, showing the seconds
 * left in the fragment's timer text and playing a tick sound when isSound() is set. On finish it
 * shows the checked record button and starts recording through the view model, passing the index
 * of this view's parent in viewList. It then starts a 50 ms main-thread poll that drives the
 * circular progress from durationLoopTime. The fragment's handler and runnable are shared state: a
 * non-null handler means a poll is already running, and the poll clears it once the loop passes 5
 * seconds.
 */
package com.lanvetor.promicrophone.presentation.lopper

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import at.grabner.circleprogress.CircleProgressView
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.utils.toInvisible
import com.lanvetor.promicrophone.utils.toVisible
import kotlin.jvm.internal.Ref

class RecordCountDownTimer(
    private val fragment: LooperFragment,
    private val recordButton: ToggleButton, private val imageButton: ImageButton, private val view: View,
    private val loopId: Int, private val progressRecordLoop: CircleProgressView, private val count: Ref.IntRef,
    private val playButton: ToggleButton
) :
    CountDownTimer(3_000, 1_000) {

    override fun onTick(millisUntilFinished: Long) {
        // Adding 900 and taking the first digit shows the rounded-up second, for example
        // 2990+900=3890 gives "3" and 1990+900=2890 gives "2".
        fragment.binding.timerText.text = (((millisUntilFinished + 900)).toString()[0]).toString()
        if (fragment.viewModel.isSound()) {
            fragment.viewModel.playTimerTick()
        }
    }

    override fun onFinish() {
        recordButton.toVisible()
        recordButton.isChecked = true
        imageButton.toInvisible()
        fragment.viewModel.onClickRecordLoop(fragment.viewList.indexOf(view.parent as View), loopId)
        progressRecordLoop.toVisible()
        if (fragment.handler == null) {
            // Polls the recorded loop duration every 50 ms until it exceeds 5 seconds
            fragment.runnable = object : Runnable {
                override fun run() {
                    val value = fragment.viewModel.durationLoopTime.value ?: 0f
                    progressRecordLoop.value = value

                    if (value <= 5f) {

                        // Each time the duration passes the next 1.25 s step, count and blockCount
                        // go up and maxValue grows by 1.25. For example, with count at 2, a value
                        // of 2.6 crosses 2.5.
                        if (value > count.element * 1.25f) {
                            count.element++
                            progressRecordLoop.blockCount = count.element
                            progressRecordLoop.maxValue = progressRecordLoop.maxValue + 1.25f
                        }

                    } else {
                        recordButton.toInvisible()
                        playButton.toVisible()
                        fragment.volumeLoopCallback()
                        fragment.handler?.removeCallbacks(fragment.runnable ?: Runnable { })
                        fragment.handler = null
                        progressRecordLoop.value = 0f
                    }
                    // After the else branch the handler is null, so no new post is made and the
                    // poll stops.
                    fragment.handler?.postDelayed(this, 50)
                }
            }
            fragment.handler = Handler(Looper.getMainLooper())
            fragment.handler?.postDelayed(fragment.runnable!!, 0)
        }


        // Every loop's loader is hidden and its play button is enabled again.
        fragment.viewList.forEach {
            val loopLayout = it.findViewById<ConstraintLayout>(R.id.loop_layout)
            val loader = loopLayout.findViewById<ProgressBar>(R.id.loader)
            val playButton = loopLayout.findViewById<ToggleButton>(R.id.loop_play)
            loader.toInvisible()
            playButton.isEnabled = true
        }
    }

}
