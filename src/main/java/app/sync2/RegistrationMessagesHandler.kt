package app.sync2

/** A lock that guards the storage's computations: each lock() is paired with one unlock(). */
public interface RegistrationMessagesHandler {
    public fun lock()

    public fun unlock()
}
