package usecase

import lj.o_2
import story.StoriesModel

/** The stories the app is told to show, each handed to the listener as it comes. */
interface StoryStreamUseCase {
    fun observe(listener: (StoriesModel) -> Unit): o_2<Unit>
}
