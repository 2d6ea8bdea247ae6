package orders.events;

/** Confirms to the server that a push (by its "id") was received. */
public interface PushConfirmer {
    void confirm(String pushId);
}
