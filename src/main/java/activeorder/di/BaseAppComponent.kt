/*
 * Declares no members of its own, so a subclass must implement what ComponentDependency,
 * Dependencies and Continuation2 require.
 */
package activeorder.di

import routing2.Dependencies
import app.di26.ComponentDependency

abstract class BaseAppComponent : ComponentDependency, Dependencies, Continuation2
