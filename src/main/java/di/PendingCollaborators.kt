package di

import android.util.Log
import host.HostScreen
import logger.Logger2
import snapshot.Snapshot

/**
 * What the infrastructure initializer is built with where no class does the job in the graph yet: the host
 * screen (app.component2.AppComponentImpl, which the graph does not build yet), and the snapshot, which no
 * class implements yet. The initializer only keeps them; each is replaced by its class when that comes in.
 */
internal object PendingCollaborators : HostScreen, Snapshot {
    override val navigation get() = TODO("app.component2.AppComponentImpl is not built by the graph")
    override val overlay get() = TODO("app.component2.AppComponentImpl is not built by the graph")
    override val dialogHost get() = TODO("app.component2.AppComponentImpl is not built by the graph")
    override fun dismiss() {}
}

/** The log's Android sink: each line goes to the system log under its tag. */
internal object LogcatSink : Logger2.Sink() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "App", if (t == null) message else message + "\n" + Log.getStackTraceString(t))
    }
}
