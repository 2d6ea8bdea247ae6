/*
 * An ActionAdapter holding a UiStateStore; it declares no members of its own.
 */
package app.data

import app.state.UiStateStore

class ScreenStateHolder(val dependencies: UiStateStore) : ActionAdapter
