package logdi

import app.analytics5.EventSink

/** What a screen reads from the application's component to write the support log (the map page's). */
interface SupportLogDependencies {
    fun supportLog(): EventSink
}
