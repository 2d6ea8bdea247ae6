/*
 * Open subclass passing the permission and an optional cause upward.
 */
package ru.zennomex.driver.common.permissions.domain.error

open class PermissionDeniedException(permission: String, cause: Exception? = null) : PermissionException(permission, cause)
