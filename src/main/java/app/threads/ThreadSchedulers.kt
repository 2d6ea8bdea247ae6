package app.threads

/**
 * The schedulers that component2.AppDependencies exposes; no member of it is called in the tree.
 */
interface ThreadSchedulers
