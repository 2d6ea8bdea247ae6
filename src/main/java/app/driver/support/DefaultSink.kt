/*
 * One shared PreferenceStore instance that adds no members of its own.
 */
package app.driver.support

import app.data.PreferenceStore

object DefaultSink : PreferenceStore
