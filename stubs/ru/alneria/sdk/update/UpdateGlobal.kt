// Stand-in for the map SDK's native update service (not served): hands the wrapper its package
// manager object; the engine hands the update status.
package ru.alneria.sdk.update

import ru.alneria.sdk.Context

object UpdateGlobal {
    @Suppress("UNUSED_PARAMETER")
    fun getPackageManager(context: Context): PackageManager = PackageManager(0L)
}

enum class PackageUpdateStatus
