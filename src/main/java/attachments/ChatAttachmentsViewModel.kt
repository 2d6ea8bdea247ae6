package attachments

import androidx.lifecycle.ViewModel

/**
 * The registration chat's attachments view model, as the registration component maps it for the
 * chat's screens (RegistrationComponent); no screen in the tree reads a member of it yet.
 */
class ChatAttachmentsViewModel : ViewModel()
