package navigation

/** Moves a screen's flow on: opens the given screen, or goes back. */
interface Router {
    fun navigate(screen: Any)

    fun back()
}
