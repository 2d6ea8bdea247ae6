/*
 * Holds the outcome of an operation backed by a native handle and delivers it to callbacks on
 * their executors. setValue or setError release the handle, store the outcome and schedule each
 * waiting listener; onComplete after that schedules the callback right away. close moves it to
 * CANCELED, after which scheduled callbacks skip themselves and later outcomes are ignored. All
 * state is guarded by the object's monitor.
 */
package ru.alneria.sdk

import androidx.annotation.Keep
import java.util.concurrent.Executor

public class FutureImpl<T>(private val nativePtr: Long) : Future<T> {
    public companion object {
        @JvmStatic
        public external fun dispose(nativePtr: Long)
    }

    public enum class Status {
        RUNNING, READY, ERROR, CANCELED
    }

    /**
     * Filled only while RUNNING; each listener is scheduled once an outcome is set.
     */
    private val listeners = ArrayList<FutureListener<T>>(0)
    private var status : Status = Status.RUNNING

    private var _value: T? = null
    private var error: Exception? = null

    private fun disposeNative() {
        dispose(nativePtr)
    }

    @Keep
    @Synchronized
    private fun setNativeException(message: String) {
        setError(NativeException(message))
    }

    @Synchronized
    override fun close() {
        // The handle is disposed here only if no outcome has arrived, since setValue and setError
        // dispose it themselves.
        if (status == Status.RUNNING) {
            disposeNative()
        }
        error = null
        _value = null
        status = Status.CANCELED
    }

    @Synchronized
    public fun setError(error: Exception) {
        if (status == Status.CANCELED)
            return

        status = Status.RUNNING
        disposeNative()

        this.error = error
        status = Status.ERROR

        for (listener in listeners) {
            listener.executor.execute {
                // Each callback takes the monitor and rechecks CANCELED, so closing after
                // scheduling but before running suppresses it; the callback runs while holding the
                // lock.
                synchronized(this) {
                    if (status == Status.CANCELED)
                        return@execute
                    listener.errorCallback(this.error!!)
                }
            }
        }
    }

    @Synchronized
    public fun setValue(value: T) {
        if (status == Status.CANCELED)
            return

        status = Status.RUNNING
        disposeNative()

        this._value = value
        status = Status.READY

        for (listener in listeners) {
            listener.executor.execute {
                synchronized(this) {
                    if (status == Status.CANCELED)
                        return@execute
                    listener.resultCallback(this._value as T)
                }
            }
        }
    }

    /**
     * In CANCELED state both callbacks are dropped without being called.
     */
    @Synchronized
    override fun onComplete(executor: Executor, resultCallback: (T) -> Unit, errorCallback: (Exception) -> Unit) {
        when (status) {
            Status.READY -> {
                executor.execute {
                    synchronized(this) {
                        if (status == Status.CANCELED)
                            return@execute
                        resultCallback(this._value as T)
                    }
                }
            }

            Status.ERROR -> {
                executor.execute {
                    synchronized(this) {
                        if (status == Status.CANCELED)
                            return@execute
                        errorCallback(this.error!!)
                    }
                }
            }

            Status.RUNNING -> {
                listeners.add(FutureListener(executor, resultCallback, errorCallback))
            }
            else -> {}
        }
    }
}
