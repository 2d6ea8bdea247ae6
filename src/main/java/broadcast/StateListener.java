package broadcast;

/** Hears each state that a {@link ReceiverStateManager} reads from its broadcasts. */
public interface StateListener<StateT> {
    void onChange(StateT state);
}
