package app.stories

import lj.o_2

/** Story deep links: send hands one on, observe gives each one sent after subscribing. */
interface ObserveStoriesDeeplinkUseCase {
    fun send(deepLink: String)

    fun observe(): o_2<String>
}
