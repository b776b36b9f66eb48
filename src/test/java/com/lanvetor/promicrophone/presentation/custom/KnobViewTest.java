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
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KnobViewTest {

    @Test
    public void circularDragMapsAngleToValueWithinLimits() {
        KnobView knob = new KnobView(RuntimeEnvironment.getApplication(), null);
        knob.layout(0, 0, 200, 200);
        knob.setAnglesLimit(120f, 60f);
        knob.setValueLimit(0, 50);
        List<Integer> values = new ArrayList<>();
        knob.setOnRotationListener(v -> {
            values.add(v);
            return Unit.INSTANCE;
        });
        knob.setProgress(0);

        // Quarter turns clockwise from the top: 90° of the 300° sweep is 15; the last one would
        // pass the 60° limit and stops at the maximum.
        touch(knob, MotionEvent.ACTION_DOWN, 100, 0);
        touch(knob, MotionEvent.ACTION_MOVE, 200, 100);
        touch(knob, MotionEvent.ACTION_MOVE, 100, 200);
        touch(knob, MotionEvent.ACTION_MOVE, 0, 100);
        touch(knob, MotionEvent.ACTION_UP, 100, 0);
        knob.setProgress(10);

        assertEquals(Arrays.asList(15, 30, 45, 50), values);
    }

    private static void touch(KnobView knob, int action, float x, float y) {
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
}
