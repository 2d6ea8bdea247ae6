/*
 * Holds one SharedState, created when this class is initialized and shared through a static field.
 */
package app.device2;

public abstract class SharedInstance {

    public static final SharedState instance = new SharedState();

}
