/*
 * Declares paired start and stop callbacks for an observer to implement.
 */
package lifecycle.listeners

public interface LifecycleListener {

    public fun onStart()

    public fun onStop()
}
