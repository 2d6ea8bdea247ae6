package app.state

/** The outcome of a fetch as a stream hands it on; Failed replaces an error that was logged. */
sealed class FetchState {
    object Failed : FetchState()
}
