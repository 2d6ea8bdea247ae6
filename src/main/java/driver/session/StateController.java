package driver.session;

/** Holds a mode, switched between its enabled and disabled values (DriverNotifier.setPollingMode). */
public abstract class StateController<M> {
    public M enabledMode;
    public M disabledMode;

    public abstract void setMode(M mode);
}
