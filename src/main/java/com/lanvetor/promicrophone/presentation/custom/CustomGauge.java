/*
 * Arc gauge. A background arc (stroke colour, width and cap) runs from gaugeStartAngle over
 * gaugeSweepAngle, clockwise from 3 o'clock. Over it the value is drawn from gaugeStartValue up to
 * the value, or, when gaugePointSize > 0, as a pointer that many degrees wide, painted with a
 * gaugePointStartColor -> gaugePointEndColor gradient. It is Java so that Kotlin can call both
 * setValue(v) and value = v.
 */
package com.lanvetor.promicrophone.presentation.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.lanvetor.promicrophone.R;

public class CustomGauge extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * The shader stays null until the first onSizeChanged; until then onDraw sets a null shader
     * and the value arc is plain white.
     */
    private Shader pointShader;

    private float strokeWidth;
    private int strokeColor, pointStartColor, pointEndColor;
    private int startAngle, sweepAngle, startValue, endValue, pointSize;
    /**
     * Any int is stored here; onDraw clamps it to the start..end range only when it computes the
     * fraction.
     */
    private int value;

    public CustomGauge(Context context) {
        this(context, null);
    }

    public CustomGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomGauge);
        // The default of 10 is raw pixels, because getDimension returns pixels.
        strokeWidth = ta.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 10);
        strokeColor = ta.getColor(R.styleable.CustomGauge_gaugeStrokeColor, Color.LTGRAY);
        // Only the exact string "ROUND" gives round caps; a missing or other value gives butt
        // caps.
        String cap = ta.getString(R.styleable.CustomGauge_gaugeStrokeCap);
        startAngle = ta.getInt(R.styleable.CustomGauge_gaugeStartAngle, 0);
        sweepAngle = ta.getInt(R.styleable.CustomGauge_gaugeSweepAngle, 360);
        startValue = ta.getInt(R.styleable.CustomGauge_gaugeStartValue, 0);
        endValue = ta.getInt(R.styleable.CustomGauge_gaugeEndValue, 1000);
        pointSize = ta.getInt(R.styleable.CustomGauge_gaugePointSize, 0);
        pointStartColor = ta.getColor(R.styleable.CustomGauge_gaugePointStartColor, Color.WHITE);
        pointEndColor = ta.getColor(R.styleable.CustomGauge_gaugePointEndColor, Color.WHITE);
        ta.recycle();
        // Starting at startValue makes the fraction 0, so the gauge first shows an empty value
        // arc, or a pointer at startAngle.
        value = startValue;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap("ROUND".equals(cap) ? Paint.Cap.ROUND : Paint.Cap.BUTT);
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    public int getValue() {
        return value;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The arc is inset by half the stroke width, so a thick stroke's outer edge stays inside
        // the padding instead of being clipped at the view edge.
        float half = strokeWidth / 2f;
        rect.set(getPaddingLeft() + half, getPaddingTop() + half,
                w - getPaddingRight() - half, h - getPaddingBottom() - half);
        // The gradient is horizontal across the arc's box, so the colour depends on x, not on
        // angle; CLAMP repeats the end colours beyond the box.
        pointShader = new LinearGradient(rect.left, 0, rect.right, 0,
                pointStartColor, pointEndColor, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One paint draws both arcs, so width, shader and colour are reset on every draw.
        paint.setStrokeWidth(strokeWidth);
        paint.setShader(null);
        paint.setColor(strokeColor);
        canvas.drawArc(rect, startAngle, sweepAngle, false, paint);

        // Example: start 0, end 1000, value 250 gives 0.25. Equal start and end give 0, which
        // avoids dividing by zero.
        float fraction = endValue == startValue ? 0f : (value - startValue) / (float) (endValue - startValue);
        // A value below the start draws nothing, and a value above the end fills the whole sweep.
        fraction = Math.max(0f, Math.min(1f, fraction));
        paint.setColor(Color.WHITE);
        paint.setShader(pointShader);
        if (pointSize > 0) {
            // The pointer is centred on the value's angle. With start 135, sweep 270, fraction
            // 0.25 and pointSize 10, it runs from 197.5° over 10°.
            canvas.drawArc(rect, startAngle + sweepAngle * fraction - pointSize / 2f, pointSize, false, paint);
        } else {
            // The value arc fills from startAngle; with sweep 270 and fraction 0.25, it covers
            // 67.5°.
            canvas.drawArc(rect, startAngle, sweepAngle * fraction, false, paint);
        }
    }
}
