/*
 * Implements RegistrationMessagesHandler's lock and unlock by delegating to a Lock, a fresh
 * ReentrantLock unless one is passed.
 */
package app.sync2

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

public open class LockAdapter(
    private val lock: Lock = ReentrantLock()
) : RegistrationMessagesHandler {
    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }
}
