/*
 * Linear map, for example lerp(5, 1, 2, 3) = (5−1)·2+3 = 11.
 */
package app.util;

public final class FloatMath {
    public static float lerp(float value, float origin, float scale, float offset) {
        return ((value - origin) * scale) + offset;
    }
}
