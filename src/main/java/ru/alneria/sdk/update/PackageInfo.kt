package ru.alneria.sdk.update

/** Package info.
 *
 * @property installed if the package is currently installed
 * @property hasUpdate if an update is available
 */
public data class PackageInfo(
    public val name: String,
    public val installed: Boolean = false,
    public val incomplete: Boolean = false,
    public val preinstalled: Boolean = false,
    public val compatible: Boolean = true,
    public val hasUpdate: Boolean = false,
    public val updateStatus: PackageUpdateStatus,
) {
    public companion object
}
