package actions

/** A UI action a stream hands on; Update asks the screen to refresh. */
sealed class UiAction {
    object Update : UiAction()
}
