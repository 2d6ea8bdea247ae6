/*
 * Declares how story content settings are applied, reset and observed as a stream.
 */
package app.settings.contract

import app.common.Optional
import lj.o_2
import story.StoryContent

interface SettingsStore {
    fun applySettings(content: StoryContent?): Unit

    fun resetSettings(): Unit

    fun observe(): o_2<Optional<StoryContent?>?>?
}
