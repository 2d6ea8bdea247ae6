package screen

/** What a screen shows; Loading while its content is fetched. */
sealed class ScreenState {
    object Loading : ScreenState()
}
