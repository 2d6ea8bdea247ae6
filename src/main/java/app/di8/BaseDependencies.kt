/*
 * Abstract base implementing SourceProvider and adding no members; concrete subclasses supply what
 * SourceProvider requires.
 */
package app.di8

import app.di2.SourceProvider

abstract class BaseDependencies : SourceProvider
