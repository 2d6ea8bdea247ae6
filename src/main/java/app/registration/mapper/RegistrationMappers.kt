/*
 * Groups the per-action helpers that RegistrationActionGroupMapper reads while it maps each
 * action.
 */
package app.registration.mapper

import app.registration.helper.LockTimerActionHelper

class RegistrationMappers(
    val stubMessageMapper: SimpleRegistrationMessageMapper,
    val extraMessageDataMapper: ActionCameraMapper,
    val lockTimerActionHelper: LockTimerActionHelper
)
