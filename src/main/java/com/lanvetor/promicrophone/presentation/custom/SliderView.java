/*
 * Provides a ViewGroup base for sliders. It builds four child views (a back image, off and on
 * track views and a thumb image) and keeps a float value clamped to a min–max range, notifying a
 * delegate each time the value is set. During construction, either XML attributes or fixed
 * defaults set the range, default and center values, colors, images, thumb size and enabled state.
 * Touches pass first through a gesture detector that resets the value to the default on a double
 * tap. Events it does not consume reach onTouchEvent, which routes DOWN, MOVE and UP to the hooks
 * isPointInside and changeThumbPositionWithPoint. Here those hooks accept every point and do
 * nothing.
 */
package com.lanvetor.promicrophone.presentation.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.lanvetor.promicrophone.R;

public class SliderView extends ViewGroup {

    // properties
    protected float minValue, maxValue, defValue, centerValue, value, thumbSize;
    protected int sliderOnColor, sliderOnColorLess, sliderOffColor, thumbImageId, backImageId;
    /**
     * thumbSize converted from dp to px.
     */
    protected int pointSize;

    /**
     * Children are added in init in the order back image, off track, on track, thumb, so each
     * later child draws above the earlier ones.
     */
    protected ImageView backImage;
    protected View offSliderView, onSliderView;
    protected ImageView thumbView;

    /**
     * Gates both the double-tap detector and onTouchEvent; init sets it from attributes and
     * setEnabled updates it.
     */
    private boolean isEnable;
    /**
     * The on color from the attributes (blue by default), which setEnabled(true) brings back.
     */
    private int enabledOnColor;

    public SliderView(Context context) {
        super(context);
        init(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    // method

    private void init(Context context, AttributeSet attrs) {
        // Create Slider components
        // Back image
        backImage = new ImageView(context);
        backImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(backImage);

        // Off slider view
        offSliderView = new View(context);
        addView(offSliderView);

        // On slider view
        onSliderView = new View(context);
        addView(onSliderView);

        // Thumb view
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbView);

        // Get properties
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SliderView);
            // Min and max must be set before center and value so their clamps use the configured
            // range: with maxValue still at its initial 0, setValue(0.5) would be clamped to 0.
            setMinValue(ta.getFloat(R.styleable.SliderView_minValue, 0));
            setMaxValue(ta.getFloat(R.styleable.SliderView_maxValue, 1));
            setDefValue(ta.getFloat(R.styleable.SliderView_defValue, 0.5f));
            setCenterValue(ta.getFloat(R.styleable.SliderView_centerValue, 0));
            setValue(ta.getFloat(R.styleable.SliderView_value, 0.5f));

            setSliderOnColor(ta.getColor(R.styleable.SliderView_sliderOnColor, getColorWithId(R.color.blue)));
            // Defaults to the on color just resolved, so the two colors match unless the attribute
            // supplies its own.
            setSliderOnColorLess(ta.getColor(R.styleable.SliderView_sliderOnColorLess, sliderOnColor));

            setSliderOffColor(ta.getColor(R.styleable.SliderView_sliderOffColor, getColorWithId(R.color.seek_bar_bg)));

            setThumbImageId(ta.getResourceId(R.styleable.SliderView_thumbImage, 0));
            setBackImageId(ta.getResourceId(R.styleable.SliderView_backImage, 0));

            // Read as a plain float rather than a dimension, so it is converted from dp to px
            // further down.
            thumbSize = ta.getFloat(R.styleable.SliderView_thumbSize, 25);

            isEnable = ta.getBoolean(R.styleable.SliderView_isEnable, true);
        } else {
            setMinValue(0);
            setMaxValue(1);
            setDefValue(0.5f);
            setCenterValue(0);
            setValue(0.5f);

            setSliderOnColor(getColorWithId(R.color.blue));
            setSliderOnColorLess(sliderOnColor);

            setSliderOffColor(getColorWithId(R.color.black));

            setThumbImageId(0);
            setBackImageId(0);

            thumbSize = 25;

            isEnable = true;
        }

        // Captured only here, after the colors are final, so that setEnabled(true) can restore it
        // after setEnabled(false) replaces the on color.
        enabledOnColor = sliderOnColor;

        // At density 2.0, 25 dp gives 50 px; the cast truncates, so at density 1.5 the 37.5
        // becomes 37.
        pointSize = (int) dipToPixels(getContext(), thumbSize);

        // Init double tap 
        doubleTapGestureDetector = new GestureDetector(context, onDoubleTapListener);

        // Add double tap listener
        setOnTouchListener(new OnTouchListener() {
            // When the detector reports an event as handled, onTouchEvent is not called for it. A
            // DOWN inside an enabled slider (onDown returns true) and the events of a double tap
            // are taken here; a disabled slider gives the detector nothing.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                     return isEnable && doubleTapGestureDetector.onTouchEvent(event);
        }});
    }

    protected static float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For DIP units this multiplies the value by the display density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    private int getColorWithId(int id) {
        return ResourcesCompat.getColor(getResources(), id, null);
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        // Pulls value and centerValue up to the new minimum but leaves defValue alone and does not
        // compare against maxValue.
        if (value < minValue) {
            value = minValue;
        }

        if (centerValue < minValue) {
            centerValue = minValue;
        }
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        // Mirrors setMinValue: lowers value and centerValue to the new maximum, never touching
        // defValue.
        if (value > maxValue) {
            value = maxValue;
        }

        if (centerValue > maxValue) {
            centerValue = maxValue;
        }
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setDefValue(float defValue) {
        this.defValue = defValue;
    }

    public float getDefValue() {
        return defValue;
    }

    @Override
    public void setEnabled(boolean isEnable) {
        super.setEnabled(isEnable);
        this.isEnable = isEnable;
        // While disabled, the on color becomes the track background color; enabling restores the
        // color captured in init.
        if (isEnable) {
            setSliderOnColor(enabledOnColor);
        } else {
            setSliderOnColor(getColorWithId(R.color.seek_bar_bg));
        }
    }

    public void setCenterValue(float centerValue) {
        this.centerValue = centerValue;
        // With a range of 0..1, setCenterValue(-2) stores 0 and setCenterValue(3) stores 1.
        if (this.centerValue < minValue)  {
            this.centerValue = minValue;
        }

        if (this.centerValue > maxValue) {
            this.centerValue = maxValue;
        }
    }

    public float getCenterValue() {
        return centerValue;
    }

    public void setValue(float value) {
        this.value = value;

        // Clamping happens before notification, so with a range of 0..1, setValue(1.5) stores 1
        // and the delegate reads 1.
        if (this.value < minValue)  {
            this.value = minValue;
        }

        if (this.value > maxValue) {
            this.value = maxValue;
        }

        // The delegate is notified on every call, even when the clamped value is unchanged; during
        // init no delegate is set yet.
        if (sliderDelegate != null) {
            sliderDelegate.sliderValueChanged(this);
        }
    }

    public float getValue() {
        return value;
    }

    public void setSliderOnColor(int sliderOnColor) {
        this.sliderOnColor = sliderOnColor;
    }

    public int getSliderOnColor() {
        return sliderOnColor;
    }

    public void setSliderOnColorLess(int sliderOnColorLess) {
        this.sliderOnColorLess = sliderOnColorLess;
    }

    public int getSliderOnColorLess() {
        return sliderOnColorLess;
    }

    public void setSliderOffColor(int sliderOffColor) {
        this.sliderOffColor = sliderOffColor;
        // Of the color setters, only this one pushes the color to a child view immediately.
        offSliderView.setBackgroundColor(sliderOffColor);
    }

    public int getSliderOffColor() {
        return sliderOffColor;
    }

    public void setThumbImageId(int thumbImageId) {
        this.thumbImageId = thumbImageId;
        // A transparent background leaves only the thumb image visible.
        thumbView.setBackgroundColor(getColorWithId(R.color.transparent));
        thumbView.setImageResource(thumbImageId);
    }

    public int getThumbImageId() {
        return thumbImageId;
    }

    public void setBackImageId(int backImageId) {
        this.backImageId = backImageId;
        backImage.setImageResource(backImageId);
    }

    public int getBackImageId() {
        return backImageId;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Check for enable
        if (!isEnable) {
            // Returning false leaves the event unconsumed so it can propagate to parents.
            return false;
        }

        // Init point
        Point p = new Point((int) event.getX(), (int) event.getY());

        // Handle touch
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return touchDown(p);

            case MotionEvent.ACTION_UP:
                return touchUp(p);

            case MotionEvent.ACTION_MOVE:
                return touchMove(p);

            // Other actions, such as ACTION_CANCEL, return false and leave the value as it is.
            default:
                return false;
       }
    }

    // MARK: - Touch event

    protected Boolean touchDown(Point point) {
        // Point inside to change thumb position
        if (isPointInside(point)) {
            changeThumbPositionWithPoint(point);
            // Claiming DOWN keeps the following MOVE and UP events coming to this view.
            return true;
        }

        return false;
    }

    protected Boolean touchMove(Point point) {
        // MOVE and UP skip the hit test, so a drag that leaves the hit area still reaches
        // changeThumbPositionWithPoint.
        changeThumbPositionWithPoint(point);

        return true;
    }

    protected Boolean touchUp(Point point) {
        changeThumbPositionWithPoint(point);

        return true;
    }

    // MARK: - Actions

    protected void changeThumbPositionWithPoint(Point p) {
        // Standard change thumb in vertical or horizontal slider
    }

    /**
     * Because the base accepts every point, the detector's onDown claims every DOWN while the
     * slider is enabled.
     */
    protected Boolean isPointInside(Point point) {
        // Standard return true
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    // MARK: - Double tap

    private GestureDetector doubleTapGestureDetector;

    GestureDetector.SimpleOnGestureListener onDoubleTapListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Change to default value
            setValue(defValue);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            Point p = new Point((int) e.getX(), (int) e.getY());

            // Claiming DOWN only inside the hit area lets touches outside fall through to
            // onTouchEvent and to parents.
            return isPointInside(p);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            // Consuming every event of a double tap, including the second UP, stops onTouchEvent
            // from also moving the thumb for them.
            return true;
        }

    };

    // MARK: - Slider delegate

    public interface SliderDelegate {
        /**
         * Called after each setValue; getValue on the passed view returns the clamped value.
         */
        void sliderValueChanged(SliderView sliderView);
    }

    private SliderView.SliderDelegate sliderDelegate;

    public void setSliderDelegate(SliderDelegate sliderDelegate) {
        // Passing null stops notifications, and setting a delegate does not replay the current
        // value.
        this.sliderDelegate = sliderDelegate;
    }
}
