/*
 * Abstract base that makes cache components a ComponentDependency and adds no members.
 */
package app.player.cache

import app.di26.ComponentDependency

abstract class AbstractCacheComponent : ComponentDependency
