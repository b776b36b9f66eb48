package com.lanvetor.promicrophone.presentation.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CustomGaugeTest {

    @Test
    public void keepsItsValueAndDrawsItsShare() {
        CustomGauge gauge = new CustomGauge(RuntimeEnvironment.getApplication());
        gauge.layout(0, 0, 100, 100);
        gauge.setValue(250);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        gauge.draw(canvas);

        // Defaults: 0..1000 over 360°, so 250 fills a quarter; arc 0 is the background.
        assertEquals(250, gauge.getValue());
        assertEquals(90f, shadowOf(canvas).getDrawnArc(1).sweepAngle, 0.01f);
    }
}
