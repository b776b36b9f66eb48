/*
 * Checks HorizontalSlider's double tap outside any activity. On an enabled slider, two quick taps
 * put the value back to its defValue and the delegate's last report is that value; on a disabled
 * one the value stays put and the delegate is never called. Each test lays the view out by hand
 * and feeds it raw touch events through doubleTap.
 */
package com.lanvetor.promicrophone.presentation.custom;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain Application keeps the app's own Application class from starting up for these view-only
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SliderViewTest {

    @Test
    public void doubleTapResetsToDefValueAndNotifiesDelegate() {
        HorizontalSlider slider = new HorizontalSlider(RuntimeEnvironment.getApplication());
        // The slider has no parent, so the layout call gives it its 300×100 size; without it the
        // tap point would fall outside the view.
        slider.layout(0, 0, 300, 100);
        slider.setDefValue(0.5f);
        slider.setValue(0.9f);
        List<Float> reported = new ArrayList<>();
        // The delegate receives the slider and records its value each time it is called.
        slider.setSliderDelegate(s -> reported.add(s.getValue()));

        doubleTap(slider);

        assertEquals(0.5f, slider.getValue(), 0f);
        assertEquals(0.5f, reported.get(reported.size() - 1), 0f);
    }

    @Test
    public void doubleTapOnADisabledSliderChangesNothing() {
        HorizontalSlider slider = new HorizontalSlider(RuntimeEnvironment.getApplication());
        slider.layout(0, 0, 300, 100);
        slider.setDefValue(0.5f);
        slider.setValue(0.9f);
        slider.setEnabled(false);
        List<Float> reported = new ArrayList<>();
        slider.setSliderDelegate(s -> reported.add(s.getValue()));

        doubleTap(slider);

        assertEquals(0.9f, slider.getValue(), 0f);
        assertEquals(0, reported.size());
    }

    private static void doubleTap(HorizontalSlider slider) {
        float x = 60, y = 50;
        // Two taps of 10 ms each, starting at 0 and 100 ms, so the second DOWN comes 90 ms after
        // the first UP, at the same point.
        for (long t : new long[] {0, 100}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        }
    }
}
