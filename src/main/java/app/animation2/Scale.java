/*
 * Holds mutable x and y scale factors, both 1 when built with no arguments, and prints them like
 * 1.0x2.0.
 */
package app.animation2;

/**
 * Holder class for x/y scaling values
 */

public class Scale {
    public float scaleX;
    public float scaleY;

    public Scale() {
        scaleX = 1f;
        scaleY = 1f;
    }

    public Scale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public String toString() {
        return scaleX + "x" + scaleY;
    }
}
