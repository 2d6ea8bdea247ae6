package app.mapping3

import jk.c_2
import lj.o_2
import app.stories.ObserveStoriesDeeplinkUseCase
import xj.f0_2

/**
 * Works as a relay for send story and subscribe to it
 */
class StoryEventRelay: ObserveStoriesDeeplinkUseCase {
    private val storyRelay = c_2<String>()

    /**
     * Every deep link goes into the single relay shared by all observers of this instance.
     */
    override fun send(deepLink: String) {
        storyRelay.f(deepLink)
    }

    override fun observe(): o_2<String> = f0_2(storyRelay)
}
