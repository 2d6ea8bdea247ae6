package broadcast;

/**
 * Told each new state that a ReceiverStateManager reads from its broadcasts.
 */
public interface StateListener<StateT> {
    void onChange(StateT state);
}
