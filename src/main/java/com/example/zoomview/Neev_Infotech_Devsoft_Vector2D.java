package com.example.zoomview;

import android.graphics.PointF;

public class Neev_Infotech_Devsoft_Vector2D extends PointF {

    /**
     * Construct a vector from (x, y)
     */
    public Neev_Infotech_Devsoft_Vector2D(float x, float y) {
        super(x, y);
    }


    /**
     * Calculate the angle between 2 vectors in degrees
     */
    public static float getAngle(Neev_Infotech_Devsoft_Vector2D vectorA, Neev_Infotech_Devsoft_Vector2D vectorB) {
        vectorA.normalize();
        vectorB.normalize();
        return (float) Math.toDegrees(Math.atan2(vectorB.y, vectorB.x) - Math.atan2(vectorA.y, vectorA.x));
    }

    /**
     * Normalize the vector to unit length
     */
    public void normalize() {
        // A zero-length vector makes both components NaN (0/0).
        float length = (float) Math.sqrt(x * x + y * y);
        x /= length;
        y /= length;
    }

}
