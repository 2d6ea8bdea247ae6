/*
 * Denied subtype built from a permission alone, with no cause.
 */
package ru.zennomex.driver.common.permissions.domain.error

class PermissionDeniedInSystemDialogException(permission: String) : PermissionDeniedException(permission)
