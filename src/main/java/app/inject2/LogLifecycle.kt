/*
 * Single start() entry point for a logging component, implemented by LogStarter.
 */
package app.inject2

interface LogLifecycle {
    fun start()
}
