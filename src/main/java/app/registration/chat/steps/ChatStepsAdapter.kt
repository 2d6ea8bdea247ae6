package app.registration.chat.steps

/**
 * The registration chat's steps: how many it counts. Closing the referral-code sheet takes one
 * step off, down to one (app.dashboard.ui.CallbackDispatcher).
 */
class ChatStepsAdapter {
    var itemCount: Int = 0
}
