package coredeps

import app.common.CommonDependencies

/** What the application component hands a feature component first (BlockingDialog): its common bindings. */
interface CoreDependencies {
    fun commonDependencies(): CommonDependencies
}
