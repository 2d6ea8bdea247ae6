/*
 * Keeps index nodes by id and a set of active entries. It starts with a persistent root node that
 * is registered in both.
 */
package app.routing.index

import app.di.lookup.IndexNode
import app.modules.AppBootstrap
import app.value.IndexEntry
import app.value.StringValue
import java.util.concurrent.ConcurrentHashMap

class RouteIndexRegistry(val bootstrap: AppBootstrap) {

	/**
	 * A concurrent map for lookup by id, while activeKeys is a plain HashSet.
	 */
	val indexByName = ConcurrentHashMap<String, IndexNode>()
	val activeKeys  = hashSetOf<IndexEntry>()
	val rootIndex   = IndexNode(rootQualifier, rootKey, persistent = true, bootstrap)

	/**
	 * Runs after the field initializers above, so rootIndex is already built when it is
	 * registered.
	 */
	init {
		activeKeys.add(rootIndex.entry)
		indexByName[rootIndex.id] = rootIndex
	}

	companion object {
		private const val rootKey = "_"

		@JvmField
		val rootQualifier = StringValue(rootKey)
	}
}
