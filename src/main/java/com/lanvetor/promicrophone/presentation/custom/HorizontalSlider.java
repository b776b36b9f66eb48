/*
 * Lays out a horizontal slider over SliderView's track, back image, thumb and colored bar.
 * onSizeChanged sizes these views and centers them vertically, then updateSlider maps the value
 * onto the track. Every value, range and color setter calls updateSlider so the view follows the
 * change.
 */
package com.lanvetor.promicrophone.presentation.custom;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

public class HorizontalSlider extends SliderView {

    public HorizontalSlider(Context context) {
        super(context);
    }

    public HorizontalSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
        super.onSizeChanged(width, height, oldwidth, oldheight);
        thumbView.layout(0, 0, pointSize, pointSize);

        // Centers the square thumb vertically; for example, a height of 60 and a pointSize of 20
        // give y = 20.
        thumbView.setY((height - pointSize) * 0.5f);

        // The track's thickness is one pixel plus dipToPixels of 2.
        float offSliderHeight = 1 + dipToPixels(getContext(), 2);

        offSliderView.layout(
                0,
                0,
                width - pointSize,
                (int) offSliderHeight
        );

        // Starting the track half a thumb in and making it pointSize narrower keeps the thumb's
        // center on the track at both ends.
        offSliderView.setX(pointSize * 0.5f);
        offSliderView.setY((height - offSliderHeight) * 0.5f);

        backImage.layout(
                0,
                0,
                offSliderView.getWidth(),
                pointSize
        );

        backImage.setX(offSliderView.getX());
        backImage.setY(thumbView.getY());

        updateSlider();
    }

    @Override
    public void setMinValue(float minValue) {
        super.setMinValue(minValue);
        updateSlider();
    }

    @Override
    public void setMaxValue(float maxValue) {
        super.setMaxValue(maxValue);
        updateSlider();
    }

    @Override
    public void setDefValue(float defValue) {
        super.setDefValue(defValue);
    }

    @Override
    public void setCenterValue(float centerValue) {
        super.setCenterValue(centerValue);
        updateSlider();
    }

    @Override
    public void setValue(float value) {
        super.setValue(value);
        updateSlider();
    }

    @Override
    public void setSliderOnColor(int sliderOnColor) {
        super.setSliderOnColor(sliderOnColor);
        updateSlider();
    }

    @Override
    public void setSliderOnColorLess(int sliderOnColorLess) {
        super.setSliderOnColorLess(sliderOnColorLess);
        updateSlider();
    }

    private void updateSlider() {
        // Maps the value linearly onto the track. With a track at x 10 and width 100, a range of 0
        // to 10, a center of 5 and a value of 2, this gives valueX = 30 and centerX = 60.
        float valueX = offSliderView.getX() +
                (value - minValue) / (maxValue - minValue) * offSliderView.getWidth();
        float centerX = offSliderView.getX() +
                (centerValue - minValue) / (maxValue - minValue) * offSliderView.getWidth();
        thumbView.setX(
                valueX - pointSize * 0.5f);
        // The "on" bar spans between the center value and the current value
        onSliderView.layout(
                0,
                0,
                (int) Math.abs(valueX - centerX),
                offSliderView.getHeight());

        onSliderView.setY(offSliderView.getY());

        // In that example valueX lies left of centerX, so the 30-pixel bar starts at valueX and
        // takes sliderOnColorLess.
        if (valueX < centerX) {
            onSliderView.setX(valueX);
            onSliderView.setBackgroundColor(sliderOnColorLess);
        } else {
            onSliderView.setX(centerX);
            onSliderView.setBackgroundColor(sliderOnColor);
        }
    }

    @Override
    protected void changeThumbPositionWithPoint(Point location) {
        float x = location.x;

        // Turns the touch x into a fraction of the track width, then scales it into the range; x =
        // 60 on the track above gives 0.5 and a value of 5.
        float positionProgress = (x - offSliderView.getX()) / offSliderView.getWidth();

        setValue((minValue + (maxValue - minValue) * positionProgress));

        super.changeThumbPositionWithPoint(location);
    }

    @Override
    protected Boolean isPointInside(Point location) {
        // Only the thumb's vertical band is tested, so a touch at any x inside that strip counts
        // as inside, and both edges are excluded.
        if (location.y > thumbView.getY() && location.y < (thumbView.getY() + thumbView.getHeight())) {
            return true;
        } else {
            return false;
        }

    }


}
