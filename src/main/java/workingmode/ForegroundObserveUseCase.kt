package workingmode

import lj.o_2

/** The working mode repository's visible flag: whether the main screen is resumed (ForegroundObserver). */
interface ForegroundObserveUseCase {
    fun observe(): o_2<Boolean>
}
