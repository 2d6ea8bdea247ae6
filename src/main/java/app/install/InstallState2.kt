/*
 * Models installation as done, in progress, or failed, with Failed built from a throwable.
 */
package app.install

sealed class InstallState2 {
    object Done : InstallState2()
    object InProgress : InstallState2()
    class Failed(throwable: Throwable) : InstallState2()
}
