/*
 * Provides a ToggleButton that measures normally, then sets its height equal to the measured
 * width, so the button stays square regardless of the requested height.
 */
package com.lanvetor.promicrophone.presentation.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class SquareToggleButton extends ToggleButton {
    public SquareToggleButton(Context context)
    {
        super(context);
    }
    public SquareToggleButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    public SquareToggleButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        // The height from super's pass is discarded; a measured width of 96 px yields a 96×96
        // button.
        setMeasuredDimension(width, width);
    }
}
