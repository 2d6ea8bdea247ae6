/*
 * Folds a float's raw bits into a hash step; int overflow wraps.
 */
package app.util;

public final class FloatHashing {
    public static int combineHash(float value, int seed, int multiplier) {
        return ((Float.floatToIntBits(value) + seed) * multiplier);
    }
}
