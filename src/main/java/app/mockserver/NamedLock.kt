/*
 * Pairs a string key with a ReentrantLock, new by default, and an enabled flag that defaults to
 * true.
 */
package app.mockserver

import java.util.concurrent.locks.ReentrantLock

class NamedLock(val key: String, val locker: ReentrantLock = ReentrantLock(), val enabled: Boolean = true)
