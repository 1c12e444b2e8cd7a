/*
 * Checks two pure helpers against hand-worked values.
 */
package com.example;

import static org.junit.Assert.assertEquals;

import com.example.uCrop.util.Neev_Infotech_CubicEasing;
import com.example.zoomview.Neev_Infotech_Devsoft_Vector2D;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Neev_Infotech_HelpersTest {

    @Test
    public void easingRunsFromStartToStartPlusEnd() {
        // With start 10, change 5 and duration 2, every curve gives 10 at time 0 and 15 at time 2.
        // Halfway, easeIn gives 10 + 5·(1/2)³ = 10.625, easeOut mirrors it to 14.375, and
        // easeInOut passes the midpoint 12.5.
        assertEquals(10f, Neev_Infotech_CubicEasing.easeIn(0, 10, 5, 2), 1e-5f);
        assertEquals(10.625f, Neev_Infotech_CubicEasing.easeIn(1, 10, 5, 2), 1e-5f);
        assertEquals(15f, Neev_Infotech_CubicEasing.easeIn(2, 10, 5, 2), 1e-5f);
        assertEquals(10f, Neev_Infotech_CubicEasing.easeOut(0, 10, 5, 2), 1e-5f);
        assertEquals(14.375f, Neev_Infotech_CubicEasing.easeOut(1, 10, 5, 2), 1e-5f);
        assertEquals(15f, Neev_Infotech_CubicEasing.easeOut(2, 10, 5, 2), 1e-5f);
        assertEquals(10f, Neev_Infotech_CubicEasing.easeInOut(0, 10, 5, 2), 1e-5f);
        assertEquals(12.5f, Neev_Infotech_CubicEasing.easeInOut(1, 10, 5, 2), 1e-5f);
        assertEquals(15f, Neev_Infotech_CubicEasing.easeInOut(2, 10, 5, 2), 1e-5f);
    }

    @Test
    public void vectorAngleAndNormalize() {
        // (1, 0) to (0, 1) is 90 degrees; (3, 4) has length 5, so it normalises to (0.6, 0.8).
        assertEquals(90f, Neev_Infotech_Devsoft_Vector2D.getAngle(new Neev_Infotech_Devsoft_Vector2D(1, 0),
                new Neev_Infotech_Devsoft_Vector2D(0, 1)), 1e-4f);
        Neev_Infotech_Devsoft_Vector2D v = new Neev_Infotech_Devsoft_Vector2D(3, 4);
        v.normalize();
        assertEquals(0.6f, v.x, 1e-6f);
        assertEquals(0.8f, v.y, 1e-6f);
    }
}
