/*
 * Offers a static method that takes a LocationTypeListener; its body contains no statements.
 */
package app.location6;

public final class LocationListeners {
    public static void attachLocationListener(LocationTypeListener locationTypeListener) {
    }

}
