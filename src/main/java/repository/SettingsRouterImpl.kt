package repository

import app.message.SocketMessageEnvelope
import app.network.message.JsonMessageDeserializer
import app.settings.contract.SettingsRouter
import app.settings.contract.SettingsStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.zennomex.api.v3.model.Story
import story.StoryContent

/**
 * The app socket's story to show (triggerStoryShow, app.driver.WsMessageRouter's SHOW_STORY; di20.AppComponent builds
 * it over the stories' store): the message's story becomes the story to show next, which app.mapping3.ShowStoryStream
 * shows over the screen in front.
 */
class SettingsRouterImpl(gson: Gson, private val storyStore: SettingsStore) : JsonMessageDeserializer(gson), SettingsRouter {

    override fun actionUpdated(message: String) {
        // An empty or unparsable message is only logged by the deserializer.
        val story = deserializeMessage<Story>(message, StoryTypeToken().type) ?: return
        storyStore.applySettings(StoryContent.StoryModel(story))
    }

    override fun startActions() = Unit

    override fun stopActions() = Unit

    private class StoryTypeToken : TypeToken<SocketMessageEnvelope<Story>>()
}
