/*
 * Lays out a slider vertically: a thin track (offSliderView) is inset by half the thumb size at
 * top and bottom, a square thumb is centered across it, and a fill bar (onSliderView) spans from
 * the center value's position to the current value's position. onSizeChanged sizes the track,
 * thumb and back image, and every setter that changes value, range, center or colors then calls
 * updateSlider to move the thumb and fill. A touch maps its y to a value through
 * changeThumbPositionWithPoint, which goes through setValue and so redraws. Larger values sit
 * higher, because screen y grows downward.
 */
package com.lanvetor.promicrophone.presentation.custom;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

public class VerticalSlider extends SliderView {
    public VerticalSlider(Context context) {
        super(context);
    }

    public VerticalSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSlider(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.thumbView.layout(0, 0, pointSize, pointSize);
        // The thumb is a pointSize square centered across the width: w=100 and pointSize=40 give
        // x=30.
        this.thumbView.setX(((w - pointSize) * 0.5f));
        float pixels = dipToPixels(this.getContext(),2f);
        // The track is 2dp plus one pixel wide and h - pointSize tall, starting pointSize/2 down,
        // so the thumb center can reach both ends: h=300 and pointSize=40 give a 260-pixel track
        // at y=20.
        this.offSliderView.layout(0, 0, (int)(pixels + 1.0f), h - pointSize);
        this.offSliderView.setX((w - (pixels + 1.0f)) * 0.5f);
        this.offSliderView.setY(pointSize * 0.5f);

        this.backImage.layout(0, 0, this.pointSize, this.offSliderView.getHeight());
        // This reads the thumb x set above, so the thumb must be placed before the back image.
        this.backImage.setX(this.thumbView.getX());
        this.backImage.setY(this.offSliderView.getY());
        // This runs after the layout because updateSlider reads the track's y and height.
        this.updateSlider();
    }

    @Override
    public void setMinValue(float minValue) {
        super.setMinValue(minValue);
        this.updateSlider();
    }

    @Override
    public void setMaxValue(float maxValue) {
        super.setMaxValue(maxValue);
        this.updateSlider();
    }

    @Override
    public void setDefValue(float defValue) {
        // Unlike the other setters, this one does not redraw.
        super.setDefValue(defValue);
    }

    @Override
    public void setCenterValue(float centerValue) {
        super.setCenterValue(centerValue);
        this.updateSlider();
    }

    @Override
    public void setValue(float value) {
        super.setValue(value);
        this.updateSlider();
    }

    @Override
    public void setSliderOnColor(int sliderOnColor) {
        super.setSliderOnColor(sliderOnColor);
        this.updateSlider();
    }

    @Override
    public void setSliderOnColorLess(int sliderOnColorLess) {
        super.setSliderOnColorLess(sliderOnColorLess);
        this.updateSlider();
    }

    private void updateSlider() {
        // The value fraction is inverted and scaled over the track: min 0, max 10 and value 7.5 on
        // a 260-pixel track at y=20 give 20 + 0.25*260 = 85.
        float valueOff =  this.offSliderView.getY() + ( 1 - ((value - minValue) / (maxValue - minValue)))  * this.offSliderView.getHeight();
        // With the same track, a center value of 5 maps to 20 + 0.5*260 = 150.
        float centerOff = this.offSliderView.getY() + ( 1 - ((this.centerValue - minValue) / (this.maxValue - minValue)))  * this.offSliderView.getHeight();

        this.thumbView.setY(valueOff - pointSize * 0.5f);
        // The fill is as wide as the track and as tall as the gap between the value and the
        // center, 65 pixels in the example.
        this.onSliderView.layout(0, 0, this.offSliderView.getWidth(), (int) Math.abs(valueOff - centerOff));
        this.onSliderView.setX(this.offSliderView.getX());

        // A value above the center starts the fill at the value and uses sliderOnColor. Otherwise
        // the fill starts at the center and uses sliderOnColorLess, and equal positions give a
        // zero-height fill.
        if(valueOff < centerOff) {
            this.onSliderView.setY(valueOff);
            this.onSliderView.setBackgroundColor(sliderOnColor);
        }else{
            this.onSliderView.setY(centerOff);
            this.onSliderView.setBackgroundColor(this.sliderOnColorLess);
        }
    }

    @Override
    protected Boolean isPointInside(Point point) {
        // Only x is tested, with strict bounds, so a touch anywhere in the thumb's column counts.
        if(point.x > this.thumbView.getX() && point.x < this.thumbView.getX() + this.thumbView.getWidth()) {
            return true;
        }
        return false;
    }

    @Override
    protected void changeThumbPositionWithPoint(Point point) {
        // The touch y is taken relative to the track top and inverted: y=85 gives 65, then 1 -
        // 65/260 = 0.75 and a value of 7.5. No limit is applied here.
        float positionY = (point.y - this.offSliderView.getY());

        float positionProgress = 1 - (positionY / this.offSliderView.getHeight());
        float progress = this.minValue + ((this.maxValue - this.minValue) * positionProgress);
        this.setValue(progress);

        // setValue has already redrawn by the time the parent gets the point.
        super.changeThumbPositionWithPoint(point);
    }
}
