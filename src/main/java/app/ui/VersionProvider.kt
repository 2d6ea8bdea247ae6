/*
 * Supplies a version name string, which PackageVersionProvider reads from the package manager.
 */
package app.ui

interface VersionProvider {
    fun getVersionName(): String
}
