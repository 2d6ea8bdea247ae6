/*
 * Abstract RuntimeException whose message is the permission string, with an optional cause.
 */
package ru.zennomex.driver.common.permissions.domain.error

abstract class PermissionException(permission: String, cause: Exception? = null) : RuntimeException(permission, cause)
