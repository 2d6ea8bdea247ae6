/*
 * Turns updates from observeShowStory into the stream that observe returns. The listener is
 * wrapped with this instance in DispatchingConsumer inside the chain. The final step gives every
 * value as Unit, so subscribers get a signal and not a payload.
 */
package app.mapping3

import app.FilterPredicate
import camera.CallbackDispatcher
import app.runtime.dispatch.DispatchingConsumer
import app.mapper.common.MapperFunction
import app.settings.contract.SettingsStore
import app.stories.mapping.StoriesMapper
import lj.o_2
import qj.a_2
import schedulers.SchedulerProvider
import story.StoriesModel
import usecase.StoryStreamUseCase
import xj.v_2

class ShowStoryStream(
        @JvmField val observeShowStory: SettingsStore,
        @JvmField val storyMapper: StoriesMapper,
        private val schedulerProvider: SchedulerProvider
) : StoryStreamUseCase {

    override fun observe(listener: (StoriesModel) -> Unit): o_2<Unit> {
        // Settings updates go through FILTER_8, optionalPayloadCast and
        // schedulerProvider.trampoline(). DispatchingConsumer, which carries the listener, is
        // attached before CallbackDispatcher, so keep that order.
        return v_2(observeShowStory.observe(), FilterPredicate.FILTER_8)
                .R(MapperFunction.optionalPayloadCast)
                .W(schedulerProvider.trampoline())
                .z(DispatchingConsumer(this, listener), a_2.d, a_2.c, a_2.c)
                .z(CallbackDispatcher(this), a_2.d, a_2.c, a_2.c)
                .R { Unit }
    }
}
