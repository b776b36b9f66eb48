/*
 * Stand-in for the CircleProgressView of the Circle-Progress-View library (at.grabner.circleprogress),
 * which Maven Central does not serve. Own code, written from its callers (LooperFragment,
 * RecordCountDownTimer, item_loop / fragment_looper layouts): only setValue / getValue,
 * get/setMaxValue and get/setBlockCount. It reads no XML attributes. It draws a ring, clockwise
 * from the top, filled value / maxValue and split into blockCount segments.
 */
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    private static final float GAP_DEGREES = 6f;

    private float value;
    private float maxValue = 100f;
    private int blockCount = 1;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(0x33FFFFFF);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(Color.RED);
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setBlockCount(int blockCount) {
        this.blockCount = blockCount;
        invalidate();
    }

    public int getBlockCount() {
        return blockCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float stroke = size * 0.08f;
        rimPaint.setStrokeWidth(stroke);
        barPaint.setStrokeWidth(stroke);
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + stroke / 2f, top + stroke / 2f, left + size - stroke / 2f, top + size - stroke / 2f);

        // A block count below 1 (e.g. a loop shorter than 1.25 s) draws one block.
        int blocks = Math.max(blockCount, 1);
        float gap = blocks > 1 ? GAP_DEGREES : 0f;
        float block = 360f / blocks;
        float filled = maxValue > 0 ? 360f * Math.min(Math.max(value / maxValue, 0f), 1f) : 0f;
        for (int i = 0; i < blocks; i++) {
            float start = -90f + i * block + gap / 2f;
            float sweep = block - gap;
            canvas.drawArc(oval, start, sweep, false, rimPaint);
            float part = Math.min(Math.max(filled - i * block - gap / 2f, 0f), sweep);
            if (part > 0) canvas.drawArc(oval, start, part, false, barPaint);
        }
    }
}
