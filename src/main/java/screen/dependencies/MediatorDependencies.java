package screen.dependencies;

import app.listeners.CombinedListener;

/** The feature mediator, as ScreenDependencies hands it to a screen. */
public interface MediatorDependencies {
    CombinedListener getCombinedListener();
}
