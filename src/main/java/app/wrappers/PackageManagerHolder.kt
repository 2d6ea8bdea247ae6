/*
 * Holds a PackageChecker, not an Android PackageManager, in one read-only property.
 */
package app.wrappers

import app.packages.PackageChecker

class PackageManagerHolder(val packageManager: PackageChecker)
