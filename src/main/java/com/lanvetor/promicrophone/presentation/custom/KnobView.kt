/*
 * Rotary knob: shows its drawable rotated to the current value. Angles follow the gauge
 * convention (0° = right, 90° = bottom, clockwise); the knob turns clockwise from angleMin to
 * angleMax, e.g. 120° to 60° is a 300° sweep with the gap at the bottom. A circular drag turns it
 * by the angle the finger moves about the centre, within those limits, and the angle maps
 * linearly to an Int in min..max. The rotation listener fires only on a change made by the user.
 */
package com.lanvetor.promicrophone.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.lanvetor.promicrophone.R
import kotlin.math.atan2
import kotlin.math.roundToInt

class KnobView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val knobImageView = ImageView(context)
    private var angleMin = 120f
    private var angleMax = 60f
    private var minValue = 0
    private var maxValue = 100
    private var progress = 0

    /** Degrees turned from angleMin, 0..sweep. */
    private var turned = 0f
    private var lastTouchAngle = 0f
    private var onRotationListener: ((Int) -> Unit)? = null

    init {
        addView(knobImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val ta = context.obtainStyledAttributes(attrs, R.styleable.KnobView)
        angleMin = ta.getFloat(R.styleable.KnobView_angleMin, angleMin)
        angleMax = ta.getFloat(R.styleable.KnobView_angleMax, angleMax)
        minValue = ta.getInt(R.styleable.KnobView_min_Value, minValue)
        maxValue = ta.getInt(R.styleable.KnobView_max_Value, maxValue)
        knobImageView.setImageResource(
            ta.getResourceId(R.styleable.KnobView_rotaryKnobDrawable, R.drawable.ic_knob)
        )
        val start = ta.getInt(R.styleable.KnobView_progress, minValue)
        ta.recycle()
        setProgress(start)
    }

    /** Positions the knob without notifying the listener. */
    fun setProgress(value: Int) {
        progress = value.coerceIn(minValue, maxValue)
        turned = if (maxValue == minValue) 0f else sweep() * (progress - minValue) / (maxValue - minValue)
        rotateKnob()
    }

    fun setAnglesLimit(angleMin: Float, angleMax: Float) {
        this.angleMin = angleMin
        this.angleMax = angleMax
        setProgress(progress)
    }

    /** The marks are part of the knob drawable; the counts are accepted and not drawn. */
    @Suppress("UNUSED_PARAMETER")
    fun setMarkAmount(big: Int, small: Int) {
    }

    fun setValueLimit(min: Int, max: Int) {
        minValue = min
        maxValue = max
        setProgress(progress)
    }

    fun setOnRotationListener(listener: (Int) -> Unit) {
        onRotationListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val touchAngle = Math.toDegrees(
            atan2((event.y - height / 2f).toDouble(), (event.x - width / 2f).toDouble())
        ).toFloat()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // The shorter way round, so crossing 180° / -180° is a small step.
                var delta = (touchAngle - lastTouchAngle) % 360f
                if (delta > 180f) delta -= 360f
                if (delta < -180f) delta += 360f
                turned = (turned + delta).coerceIn(0f, sweep())
                val value = minValue + (turned / sweep() * (maxValue - minValue)).roundToInt()
                rotateKnob()
                if (value != progress) {
                    progress = value
                    onRotationListener?.invoke(value)
                }
            }
        }
        lastTouchAngle = touchAngle
        return true
    }

    private fun sweep(): Float {
        val sweep = ((angleMax - angleMin) % 360f + 360f) % 360f
        return if (sweep == 0f) 360f else sweep
    }

    /** The drawable points up (270°) unrotated. */
    private fun rotateKnob() {
        knobImageView.rotation = angleMin + turned - 270f
    }
}
