package registration.chat

import registration.extras.BaseRegistrationModel

/**
 * The registration chat's feedback title row: while the chat's list holds one, the screen header
 * shows its back icon (TorsaNoFragment2). Nothing in the tree builds one yet.
 */
class FeedbackTitleItem : BaseRegistrationModel()
