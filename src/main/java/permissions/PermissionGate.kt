package permissions

import app.registration.chat.ChatClearAction
import app.registration.chat.ChatDistanceCalculator
import app.registration.chat.ChatFileProvider
import imageupload.UploadImageInteractor
import schedulers.SchedulerProvider

/**
 * The registration chat's image upload interactor: the registration component builds it from the
 * chat's file use cases and the schedulers, memoizes it, and hands it to ImageMessagesProcessor.
 */
class PermissionGate(
    val fileProvider: ChatFileProvider,
    val distanceCalculator: ChatDistanceCalculator,
    val clearAction: ChatClearAction,
    val schedulerProvider: SchedulerProvider
) : UploadImageInteractor
