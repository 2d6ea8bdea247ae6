// Stand-in: SLF4J's LoggingEvent under its shortened name (app.log.b_2): the event that
// DelegatingLogger's delegate may log and LogRecord is. No caller reads a member of it.
package app.log

interface b_2
