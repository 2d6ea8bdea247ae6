package app.chat.story

import registration.extras.RegistrationDocument

/**
 * The registration chat's first messages, shown as stub messages when the chat first loads
 * (app.chat2.ChatStreamMapper mode 0 reads them). It starts empty; the chat's own code fills it.
 */
class StoryHolder {
    @JvmField val items: MutableList<RegistrationDocument> = java.util.Collections.synchronizedList(ArrayList())

    companion object {
        @JvmField val instance = StoryHolder()
    }
}
