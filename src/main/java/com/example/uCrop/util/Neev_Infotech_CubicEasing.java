/*
 * Cubic easing curves: each method maps time elapsed within duration to start plus a cubic share
 * of end. At time == duration each one yields start + end, so end acts as the total change.
 */
package com.example.uCrop.util;

public final class Neev_Infotech_CubicEasing {

    public static float easeOut(float time, float start, float end, float duration) {
        return end * ((time = time / duration - 1) * time * time + 1) + start;
    }

    public static float easeIn(float time, float start, float end, float duration) {
        return end * (time /= duration) * time * time + start;
    }

    public static float easeInOut(float time, float start, float end, float duration) {
        if ((time /= duration / 2) < 1) return end / 2 * time * time * time + start;
        return end / 2 * ((time -= 2) * time * time + 2) + start;
    }

}
