package map.usecase

import android.graphics.Point
import app.chatbutton.FloatingButtonState
import app.tooltip.position.ScreenOrientation
import lj.o_2

// The floating button presenter's use cases; the presenter only holds them.

interface ButtonShownCounter

/** The icon center saved for an orientation, or null when none was saved. */
interface GetButtonPositionUseCase {
    fun getPosition(orientation: ScreenOrientation): Point?
}

/** The button's state (message, unread count, avatar, logo) as it changes. */
interface ObserveFloatingButtonStateUseCase {
    fun observe(): o_2<FloatingButtonState>
}

interface SaveButtonPositionUseCase

/** Replaces the button's state, which observe() then emits. */
interface SetFloatingButtonStateUseCase {
    fun accept(state: FloatingButtonState)
}

interface ShouldShowHideForeverDialogUseCase

/** The button's state as it was last replaced; it starts as the presenter's default state. */
class FloatingButtonStateStore : ObserveFloatingButtonStateUseCase, SetFloatingButtonStateUseCase {
    private val state = io.reactivex.subjects.BehaviorSubject.createDefault(map.widget.FloatingButtonPresenter.defaultState)

    override fun observe(): o_2<FloatingButtonState> = o_2.of(state)

    override fun accept(state: FloatingButtonState) = this.state.onNext(state)
}
