/*
 * A Dependencies implementation that declares no members or state of its own.
 */
package app.stub

import app.injection.Dependencies

internal class EmptyDependencies : Dependencies
