/*
 * Extends SourceHolder with an IndexNode target, so implementers expose both.
 */
package provider

import app.di.lookup.IndexNode

interface TargetHolder : SourceHolder {
    val target: IndexNode
}
