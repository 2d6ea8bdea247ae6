package app.ui

import android.content.Context

/**
 * What app.di16.DependencyProvider kind 1 builds from the application's context; nothing in the tree reads a member
 * of it, nor builds that kind.
 */
class App(@JvmField val context: Context)
